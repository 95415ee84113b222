/* Stand-in for SuperTextView's ShapeLinearLayout (not served): a plain LinearLayout, inflatable from XML. */
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShapeLinearLayout extends LinearLayout {

    /**
     * Shape attributes from XML are ignored here, unlike ShapeLinearLayout.
     */
    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
