/*
 * Shows a 300dp-wide dialog with a single button and the same setup as the two-button dialog. The
 * binding is built in the constructor, and onCreate sizes the window and wires the OK button,
 * which dismisses unless a listener was set. Here the title and content are not hidden at
 * construction, so their visibility comes from the layout until setTitle or setContent makes them
 * visible.
 */
package com.ixnonia.publiclib.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.ixnonia.publiclib.databinding.PublicDialogOneButtonBinding;

public class OneButtonDialog extends Dialog {

    private PublicDialogOneButtonBinding vb;

    private View.OnClickListener okListener;

    public OneButtonDialog(Context context) {
        super(context);

        vb = PublicDialogOneButtonBinding.inflate(getLayoutInflater());

        setContentView(vb.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // dp2px scales by screen density, so 300dp becomes 900px on a 3x screen.
        params.width = ConvertUtils.dp2px(300);
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        vb.okTv.setOnClickListener(v -> {
            if (null == okListener) {
                this.dismiss();
            } else {
                okListener.onClick(v);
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

    public void setOkText(String okText) {
        vb.okTv.setText(okText);
    }

    public void setOnOkClickListener(View.OnClickListener okListener) {
        this.okListener = okListener;
    }
}
