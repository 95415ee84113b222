/*
 * Dialog that builds its content in code. The window is transparent and holds a rounded, mostly
 * opaque black box with 24dp padding; icon type 1 adds a centred 40dp spinner. Builder only
 * carries the context and icon type to the constructor. The box itself is built in onCreate, which
 * runs when the dialog is first created or shown.
 */
package com.ixnonia.ui.view.dialog.qmui_dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A tip in a small dark rounded box. Icon type 1 is the loading tip (a spinner).
 */
public class TipDialog extends Dialog {

    /**
     * Only 1 adds the spinner. Any other value, including the Builder's default 0, leaves the box
     * padded but empty.
     */
    private final int iconType;

    public TipDialog(Context context, int iconType) {
        super(context);
        this.iconType = iconType;
        // The platform only accepts window features before content is set, and this runs ahead of
        // onCreate's setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the dialog's default background so only the rounded box shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        float density = getContext().getResources().getDisplayMetrics().density;
        // Converts dp to pixels, with the cast truncating. At density 2.0, 24dp gives 48px; at
        // density 1.33 it gives 31.92, which becomes 31.
        int padding = (int) (24 * density);
        GradientDrawable box = new GradientDrawable();
        // The alpha byte is 0xCC, 204 of 255 or about 80% opaque, over black.
        box.setColor(0xCC000000);
        box.setCornerRadius(12 * density);

        FrameLayout content = new FrameLayout(getContext());
        content.setBackground(box);
        content.setPadding(padding, padding, padding, padding);
        if (iconType == 1) {
            content.addView(new ProgressBar(getContext()), new FrameLayout.LayoutParams(
                    (int) (40 * density), (int) (40 * density), Gravity.CENTER));
        }
        setContentView(content);
    }

    public static class Builder {
        private final Context context;
        /**
         * Starts at 0, so a Builder without setIconType makes a dialog with no spinner.
         */
        private int iconType;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        /**
         * Each call makes a new dialog, so one Builder can be used more than once.
         */
        public TipDialog create() {
            return new TipDialog(context, iconType);
        }
    }
}
