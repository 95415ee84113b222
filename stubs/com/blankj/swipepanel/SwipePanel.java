/* Stand-in for SwipePanel (not served): wraps a view; a drag from the left edge past twice the edge size is a
   full swipe. The left drawable follows the drag. */
package com.blankj.swipepanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipePanel extends FrameLayout {

    /**
     * Only the left side exists here; the library's panel also offers TOP, RIGHT and BOTTOM.
     */
    public static final int LEFT = 0;

    private final int touchSlop;
    private Drawable leftDrawable;
    private int leftEdgeSize;
    private OnFullSwipeListener listener;
    private boolean tracking;
    private boolean dragging;
    private float downX;
    private float downY;
    private float dragX;

    public SwipePanel(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLeftDrawable(int drawableRes) {
        leftDrawable = getContext().getDrawable(drawableRes);
    }

    public void setLeftEdgeSize(int px) {
        leftEdgeSize = px;
    }

    public void setOnFullSwipeListener(OnFullSwipeListener listener) {
        this.listener = listener;
    }

    public void wrapView(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int index = -1;
        if (parent != null) {
            index = parent.indexOfChild(view);
            parent.removeView(view);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (parent != null) {
            parent.addView(this, index, lp);
        }
    }

    /**
     * The direction argument is ignored: any call drops the current left drag and redraws.
     */
    public void close(int direction) {
        tracking = false;
        dragging = false;
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                tracking = downX <= leftEdgeSize;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (tracking && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!tracking) {
            return false;
        }
        dragX = Math.max(0, ev.getX() - downX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean full = ev.getActionMasked() == MotionEvent.ACTION_UP && dragX >= 2 * leftEdgeSize;
                close(LEFT);
                if (full && listener != null) {
                    listener.onFullSwipe(LEFT);
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragging && leftDrawable != null) {
            int size = leftEdgeSize;
            int left = (int) (Math.min(dragX, 2f * size) / 2) - size;
            int top = (getHeight() - size) / 2;
            leftDrawable.setBounds(left, top, left + size, top + size);
            leftDrawable.draw(canvas);
        }
    }

    public interface OnFullSwipeListener {
        void onFullSwipe(int direction);
    }
}
