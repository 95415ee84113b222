/*
 * Shows a 300dp-wide dialog with two buttons, whose title and message stay hidden until setTitle
 * or setContent supplies text. The constructor builds the view so the setters work before show(),
 * and onCreate sizes the window and wires both buttons. Each button runs its registered listener
 * if one is set and otherwise dismisses the dialog. A registered listener replaces the dismissal,
 * so it must close the dialog itself.
 */
package com.ixnonia.publiclib.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.ixnonia.publiclib.R;
import com.ixnonia.publiclib.databinding.PublicDialogDoubleButtonBinding;

public class DoubleButtonDialog extends Dialog {

    PublicDialogDoubleButtonBinding vb;

    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;

    public DoubleButtonDialog(Context context) {
        super(context);

        // Inflated in the constructor rather than in onCreate so the text setters can run before
        // the dialog is shown.
        vb = PublicDialogDoubleButtonBinding.inflate(getLayoutInflater());

        setContentView(vb.getRoot());

        vb.titleTv.setVisibility(View.GONE);
        vb.contentTv.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Outside touches are ignored, but the back button still cancels because setCancelable is
        // left at its default.
        setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ConvertUtils.dp2px(300);
        getWindow().setAttributes(params);
        // A transparent window background lets the layout's own shape show in place of the default
        // dialog frame.
        getWindow().setBackgroundDrawableResource(R.color.ui_transparent);

        vb.leftSb.setOnClickListener(v -> {
            if (null == leftListener) {
                this.dismiss();
            } else {
                leftListener.onClick(v);
            }
        });

        vb.rightSb.setOnClickListener(v -> {
            if (null == rightListener) {
                this.dismiss();
            } else {
                rightListener.onClick(v);
            }
        });
    }

    public void setTitle(String title) {
        vb.titleTv.setVisibility(View.VISIBLE);
        vb.titleTv.setText(title);
    }

    public void setContent(String content) {
        vb.contentTv.setVisibility(View.VISIBLE);
        vb.contentTv.setText(content);
    }

    public void setLeftText(String leftText) {
        vb.leftSb.setText(leftText);
    }

    public void setRightText(String rightText) {
        vb.rightSb.setText(rightText);
    }

    public void setOnLeftClickListener(View.OnClickListener leftListener) {
        this.leftListener = leftListener;
    }

    public void setOnRightClickListener(View.OnClickListener rightListener) {
        this.rightListener = rightListener;
    }
}
