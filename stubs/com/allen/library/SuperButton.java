/* Stand-in for SuperTextView's SuperButton (not served): a plain Button, inflatable from XML. */
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SuperButton extends Button {

    /**
     * Shape attributes from XML are ignored here, unlike SuperButton.
     */
    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
