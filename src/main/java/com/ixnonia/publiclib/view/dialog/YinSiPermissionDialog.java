/*
 * Shows a privacy-consent dialog that neither the back button nor an outside tap can close, so the
 * user has to press one of its two buttons. The constructor inflates the binding and wires the
 * buttons through setListener, and each button calls its registered listener if present and
 * otherwise dismisses. onCreate builds the message, colouring the two agreement titles taken from
 * string resources and making them clickable spans. The span offsets are computed from the lengths
 * of those titles.
 */
package com.ixnonia.publiclib.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixnonia.publiclib.R;
import com.ixnonia.publiclib.databinding.PublicDialogYinsiBinding;

public class YinSiPermissionDialog extends Dialog {

    PublicDialogYinsiBinding vb;

    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;

    public YinSiPermissionDialog(Context context) {
        super(context);
        vb = PublicDialogYinsiBinding.inflate(getLayoutInflater());

        setContentView(vb.getRoot());

        setListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(false);
        // With both cancel paths turned off, the dialog closes only through a button that has no
        // listener or whose listener dismisses it.
        setCancelable(false);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ConvertUtils.dp2px(300);
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        String yhxy = StringUtils.getString(R.string.public_yhxy);
        String yszc = StringUtils.getString(R.string.public_yszc);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("为了更好的保护您的权益," +
                "请您务必阅读、充分理解" + yhxy + "和" +
                yszc + "各条款,包括但不限于:" +
                " 为向您提供基本服务,我们可能会基于您的授权进行收集和使用您的位置信息和设备信息。" +
                "您可以对上述信息进行访问、更正、删除并管理您的权限。如您同意,请点击\"同意\"开始接受我们的服务。");
        // 23 is the length of the text before the first agreement title
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(ColorUtils.getColor(R.color.ui_main)),
                23, 23 + yhxy.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            // Overriding without calling super skips the default link colour and underline, so the
            // ForegroundColorSpan colour shows and no underline is drawn.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 23, 23 + yhxy.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The second title starts one character after the first ends, which skips the single
        // connecting character between them. For example, a 6-character first title spans 23 to 29
        // and the second begins at 30. If the prefix or the connector text changes, these offsets
        // must change with it.
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(ColorUtils.getColor(R.color.ui_main)),
                23 + yhxy.length() + 1, 23 + yhxy.length() +
                        1 + yszc.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 23 + yhxy.length() + 1, 23 + yhxy.length() + 1 + yszc.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        vb.contentTv.setText(spannableStringBuilder);
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it they never
        // receive clicks.
        vb.contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a tapped title from flashing a background colour.
        vb.contentTv.setHighlightColor(
                getContext().getResources().getColor(android.R.color.transparent));
    }

    public void setOnLeftClickListener(View.OnClickListener leftListener) {
        this.leftListener = leftListener;
    }

    public void setOnRightClickListener(View.OnClickListener rightListener) {
        this.rightListener = rightListener;
    }

    /**
     * Called from the constructor. The lambdas read the listener fields at click time, so
     * listeners can be set before or after this runs.
     */
    public void setListener() {
        vb.leftTv.setOnClickListener(v -> {
            if (null == leftListener) {
                this.dismiss();
            } else {
                leftListener.onClick(v);
            }
        });

        vb.rightTv.setOnClickListener(v -> {
            if (null == rightListener) {
                this.dismiss();
            } else {
                rightListener.onClick(v);
            }
        });
    }
}
