/* Stand-in for SuperTextView's ShapeButton (not served): a plain Button, inflatable from XML. */
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ShapeButton extends Button {

    /**
     * Shape attributes from XML are ignored here, unlike ShapeButton.
     */
    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
