/* Stand-in for XPopup's BottomPopupView (not served): a dimmed layer over the activity with its content at the
   bottom. Subclasses put their content into bottomPopupContainer during onCreate. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;

public class BottomPopupView extends FrameLayout {

    protected final FrameLayout bottomPopupContainer;
    private boolean created;

    public BottomPopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> dismiss());
        bottomPopupContainer = new FrameLayout(context);
        bottomPopupContainer.setClickable(true);
        addView(bottomPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    /**
     * Attaches at once with no animation, and no content is inflated from getImplLayoutId into the
     * container as XPopup does.
     */
    public BottomPopupView show() {
        if (getParent() == null) {
            Activity activity = getContext() instanceof Activity ? (Activity) getContext() : ActivityUtils.getTopActivity();
            if (!created) {
                created = true;
                onCreate();
            }
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            onDismiss();
        }
    }
}
