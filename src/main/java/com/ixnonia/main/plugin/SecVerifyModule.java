/*
 * Weex module that drives the SecVerify one-tap phone login for JavaScript. initMob sets up the
 * auth page's look, adds an "other login" text and a full-screen loading overlay, registers a
 * page-open hook, and then starts verification. Every outcome reaches JS on the one shared
 * callback as an action code: 1 other auth page opened, 2 failure, 3 user cancelled, 4 verified
 * with tokens, 5 other login chosen. Auto-finish is off, so the page stays open after action 4
 * until JS calls loginCallback with its server result. That call closes the page and dismisses the
 * waiting dialog that onComplete stored in the shared loginDialog field.
 */
package com.ixnonia.main.plugin;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnonia.main.R;
import com.ixnonia.main.util.MobSecVerifyUtil;
import com.ixnonia.ui.view.dialog.qmui_dialog.TipDialog;
import com.mob.secverify.CustomUIRegister;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.utils.AutoSizeUtils;

public class SecVerifyModule extends WXModule {

    /**
     * Set in onComplete and dismissed in loginCallback; it stays null until a verification
     * completes, so loginCallback must only follow action 4.
     */
    private TipDialog loginDialog;

    @JSMethod(uiThread = true)
    public void initMob(JSCallback jsCallback) {
        // Density is adjusted first, before the UI settings and custom views below resolve
        // dimension resources and dp values.
        AutoSizeCompat.autoConvertDensityOfGlobal(mWXSDKInstance.getContext().getResources());
        // The UI, custom views and page callback are all registered before secVerify starts the
        // flow, so they apply to the page it opens.
        setSecVerifyUi();
        setCustomUi(jsCallback);
        setOtherOauthPageCallback(jsCallback);
        // This hides the SDK's own loading indicator; setCustomUi has already registered the
        // full-screen overlay used in its place.
        CustomUIRegister.setLoadingViewHidden(true);
        secVerify(jsCallback);
    }


    @JSMethod(uiThread = true)
    public void loginCallback(JSONObject jsonObject) {
        // success and msg must both be present. parseBoolean treats any text other than "true" as
        // failure, and only a failure shows msg as a toast.
        boolean success = Boolean.parseBoolean(jsonObject.get("success").toString());
        String msg = jsonObject.get("msg").toString();

        // The page must be closed here because setSecVerifyUi turned auto-finish off.
        SecVerify.finishOAuthPage();
        loginDialog.dismiss();
        if (!success) {
            ToastUtils.showShort(msg);
        }
    }


    /**
     * 设置号码掩码等按钮属性
     */
    private void setSecVerifyUi() {
        // With auto-finish off, the auth page stays open after a successful verify until
        // loginCallback, the other-login click or onFailure closes it.
        SecVerify.autoFinishOAuthPage(false);
        // Sizes and offsets are passed as R.dimen ids, and the agreement color as an R.color id.
        // The number, slogan, button-text and base agreement colors are passed as ARGB ints from
        // Color.parseColor or Color.WHITE.
        SecVerify.setUiSettings(new UiSettings.Builder()
                //页面进入退出动画
                .setStartActivityTransitionAnim(R.anim.ui_slide_bottom_in_anim, R.anim.ui_slide_top_out_anim)
                .setFinishActivityTransitionAnim(R.anim.ui_slide_top_in_anim, R.anim.ui_slide_bottom_out_anim)
                //status 主题修改
                .setImmersiveTheme(true)
                .setImmersiveStatusTextColorBlack(true)
                // 关闭按钮
                .setNavCloseImgId(R.mipmap.main_secverify_close_black)
                .setNavCloseImgOffsetX(R.dimen.main_secverify_navcloseimgoffsetx)
                //logo
                .setLogoImgId(R.drawable.main_secverify_logo)
                .setLogoWidth(R.dimen.main_secverify_logowidth)
                .setLogoHeight(R.dimen.main_secverify_logoheight)
                .setLogoOffsetY(R.dimen.main_secverify_logooffsety)
                // 设置号码框样式
                .setNumberColorId(Color.parseColor("#050505"))
                .setNumberSizeId(R.dimen.main_secverify_numbersizeid)
                .setNumberOffsetY(R.dimen.main_secverify_numberoffsety)
                // slogan
                .setSloganOffsetY(R.dimen.main_secverify_sloganoffsety)
                .setSloganTextColor(Color.parseColor("#999999"))
                .setSloganTextSize(R.dimen.main_secverify_slogantextsize)
                // 登录按钮
                .setLoginBtnOffsetY(R.dimen.main_secverify_loginbtnoffsety)
                .setLoginBtnImgId(R.drawable.main_shape_verify_bg)
                .setLoginBtnWidth(R.dimen.main_secverify_loginbtnwidth)
                .setLoginBtnHeight(R.dimen.main_secverify_loginbtnheight)
                .setLoginBtnTextId("本机号码一键登录")
                .setLoginBtnTextColorId(Color.WHITE)
                //换一种登录方式可用配置
                .setSwitchAccHidden(true)
                // 隐私协议复选框
                .setAgreementOffsetBottomY(R.dimen.main_secverify_agreementoffsetbottomy)
                .setCheckboxHidden(true)
                .setAgreementColorId(R.color.ui_main)
                .setAgreementTextSize(R.dimen.main_secverify_agreementtextsize)
                .setAgreementBaseTextColorId(Color.parseColor("#999999"))
                .setAgreementText(MobSecVerifyUtil.getInstance().buildSpanString())
                .build());
    }

    /**
     * 自定义布局 设置其它按钮
     */
    private void setCustomUi(JSCallback jsCallback) {
        TextView tvOtherLogin = new TextView(mWXSDKInstance.getContext());
        // The fixed id lets the shared click handler below recognize this view.
        tvOtherLogin.setId(R.id.main_other_login);
        tvOtherLogin.setText("其它方式登录");
        tvOtherLogin.setTextSize(12);
        tvOtherLogin.setTextColor(Color.parseColor("#999999"));

        //centerHorizontal
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The top margin of 362 dp is converted to pixels with AutoSize, so the text sits that far
        // below the top of the parent.
        params.topMargin = AutoSizeUtils.dp2px(mWXSDKInstance.getContext(), 362);
        tvOtherLogin.setLayoutParams(params);

        List<View> views = new ArrayList<>();
        views.add(tvOtherLogin);

        // 设置自定义按钮和点击事件回调
        CustomUIRegister.addCustomizedUi(views, view -> {
            // Action 5 uses invoke, which in Weex is single-use, so after it this callback
            // delivers nothing more; the page is then closed by hand.
            if (view.getId() == R.id.main_other_login) {
                JSONObject data = new JSONObject();
                data.put("action", "5");
                jsCallback.invoke(data);
                SecVerify.finishOAuthPage();
            }
        });

        // The overlay is inflated with no parent, so its layout params are set by hand. Making it
        // clickable lets it consume taps, so touches do not reach the page under it while it is
        // shown.
        View loginV = LayoutInflater.from(mWXSDKInstance.getContext()).inflate(R.layout.main_dialog_sec_verify_login, null);
        loginV.setClickable(true);
        RelativeLayout.LayoutParams loginPa = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        loginPa.addRule(RelativeLayout.CENTER_IN_PARENT);
        loginV.setLayoutParams(loginPa);
        // 添加自定义loading覆盖view，全屏
        CustomUIRegister.setCustomizeLoadingView(loginV);
    }


    /**
     * OtherOAuthPage界面打开的回调
     */
    public void setOtherOauthPageCallback(JSCallback jsCallback) {
        // Action 1 is sent each time the other auth page opens. invokeAndKeepAlive leaves the
        // shared callback usable for the later actions.
        SecVerify.OtherOAuthPageCallBack(eventCallback -> {
            eventCallback.pageOpenCallback(() -> {
                JSONObject data = new JSONObject();
                data.put("action", "1");
                jsCallback.invokeAndKeepAlive(data);
            });
        });
    }


    /**
     * 一键登录
     */
    public void secVerify(JSCallback jsCallback) {
        // 调用接口
        SecVerify.verify(new VerifyCallback() { // 设置结果回调
            @Override
            public void onOtherLogin() {

            }

            @Override
            public void onUserCanceled() {
                // Cancellation sends action 3 with a single-use invoke, which ends delivery on
                // this callback.
                JSONObject data = new JSONObject();
                data.put("action", "3");
                jsCallback.invoke(data);
            }

            @Override
            public void onComplete(VerifyResult data) {
                LogUtils.e("用户点击秒验一键登录");

                // A waiting dialog is shown on the current top activity and kept for loginCallback
                // to dismiss once JS finishes the server login.
                loginDialog = new TipDialog.Builder(ActivityUtils.getTopActivity())
                        .setIconType(1)
                        .create();
                loginDialog.show();

                // Action 4 carries token, opToken and operator for JS to finish the login. It is
                // kept alive so the callback still works for later actions.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("action", "4");
                jsonObject.put("token", data.getToken());
                jsonObject.put("opToken", data.getOpToken());
                jsonObject.put("operator", data.getOperator());
                jsCallback.invokeAndKeepAlive(jsonObject);
            }

            @Override
            public void onFailure(VerifyException e) {
                // Failure sends action 2 with a single-use invoke and closes the page by hand,
                // because auto-finish is off.
                LogUtils.e("一键登录失败:" + e.toString());
                JSONObject data = new JSONObject();
                data.put("action", "2");
                jsCallback.invoke(data);
                SecVerify.finishOAuthPage();
            }
        });
    }

}
