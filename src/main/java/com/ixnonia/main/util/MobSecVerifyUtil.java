/*
 * Builds the consent sentence for one-tap phone-number login. One shared instance picks the
 * carrier's terms title and URL from the cellular operator type. It then colors two parts of the
 * sentence in the main color and makes them open the /main/webActivity route with a title and URL.
 * The chosen title and URL are kept on the instance, so a call that matches an operator replaces
 * the previous choice.
 */
package com.ixnonia.main.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.ixnonia.main.R;
import com.ixnonia.publiclib.constant.HttpHtmlContant;

public class MobSecVerifyUtil {

    private static MobSecVerifyUtil instance;
    private String operatorText = "";
    private String operatorUrl = "";

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static MobSecVerifyUtil getInstance() {
        if (null == instance) {
            synchronized (MobSecVerifyUtil.class) {
                if (null == instance) {
                    instance = new MobSecVerifyUtil();
                }
            }
        }
        return instance;
    }

    public SpannableString buildSpanString() {
        // Types other than 1, 2 or 3 match no branch, so the title and URL keep the values from
        // the last matching call, or the field initializers on the first call.
        if (OperatorUtils.getCellularOperatorType() == 1) {
            operatorText = "《中国移动认证服务条款》";
            operatorUrl = "https://wap.cmpassport.com/resources/html/contract.html";
        } else if (OperatorUtils.getCellularOperatorType() == 2) {
            operatorText = "《中国联通认证服务条款》";
            operatorUrl = "https://ms.zzx9.cn/html/oauth/protocol2.html";
        } else if (OperatorUtils.getCellularOperatorType() == 3) {
            operatorText = "《中国电信认证服务条款》";
            operatorUrl = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl=";
        }
        SpannableString spanString = new SpannableString("登录即代表您已阅读并同意" + operatorText + "和《示例商家版隐私和服务协议》并使用本机号码登录");

        // Offset 12 is the length of the fixed prefix before the carrier title, so with the
        // 12-character type-1 title this span covers indexes 12 to 24.
        spanString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.ui_main)), 12, 12 + operatorText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ClickableSpan cs1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                // operatorUrl is read when the span is tapped, not when it is built, so a later
                // buildSpanString call that picks another operator also changes where this older
                // span navigates.
                ARouter.getInstance().build("/main/webActivity").withString("title", "服务与隐私协议").withString("url", operatorUrl).navigation();
            }
        };
        spanString.setSpan(cs1, 12, 12 + operatorText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // The +1 skips the single joining character and 14 is the length of the bracketed
        // agreement title; with the 12-character type-1 title this span runs from 25 to 39.
        spanString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.ui_main)), 12 + operatorText.length() + 1, 12 + operatorText.length() + 1 + 14, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ClickableSpan cs2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/main/webActivity").withString("title", "《示例商家版隐私和服务协议》").withString("url", HttpHtmlContant.YSZC).navigation();
            }
        };
        spanString.setSpan(cs2, 12 + operatorText.length() + 1, 12 + operatorText.length() + 1 + 14, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spanString;
    }

}
