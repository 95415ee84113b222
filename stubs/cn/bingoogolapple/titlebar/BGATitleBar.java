/* Stand-in for BGATitleBar (not served): a bar with a left "返回" button and a centred title. */
package cn.bingoogolapple.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BGATitleBar extends RelativeLayout {

    private final CheckedTextView leftCtv;
    private final TextView titleTv;

    /**
     * No custom XML attributes are read and the left text is fixed, unlike BGATitleBar, which
     * takes its texts and drawables from attributes.
     */
    public BGATitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setMinimumHeight(4 * pad);
        leftCtv = new CheckedTextView(context);
        leftCtv.setText("‹ 返回");
        leftCtv.setGravity(Gravity.CENTER_VERTICAL);
        leftCtv.setPadding(pad, 0, pad, 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(leftCtv, lp);
        titleTv = new TextView(context);
        titleTv.setTextSize(17);
        titleTv.setSingleLine(true);
        LayoutParams tp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tp.addRule(CENTER_IN_PARENT);
        addView(titleTv, tp);
    }

    public CheckedTextView getLeftCtv() {
        return leftCtv;
    }

    public void setTitleText(CharSequence text) {
        titleTv.setText(text);
    }
}
