/* Stand-in for Mob's one-tap sign-in SDK (SecVerify, not served): the authorization page, built in code from
   UiSettings and the views given to CustomUIRegister. */
package com.mob.secverify;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;

import java.util.UUID;

public class OAuthPageActivity extends Activity {

    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    private VerifyCallback callback;
    private RelativeLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SecVerify.page = this;
        callback = SecVerify.callback;
        UiSettings ui = SecVerify.ui;
        int top = 0;
        if (ui.immersive) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | (ui.statusTextBlack ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
            top = BarUtils.getStatusBarHeight();
        }
        root = new RelativeLayout(this);
        root.setBackgroundColor(Color.WHITE);

        ImageView close = new ImageView(this);
        if (ui.navCloseImgId != 0) {
            close.setImageResource(ui.navCloseImgId);
        }
        close.setOnClickListener(v -> cancel());
        RelativeLayout.LayoutParams closeLp = new RelativeLayout.LayoutParams(WRAP, WRAP);
        closeLp.leftMargin = px(ui.navCloseOffsetX);
        closeLp.topMargin = top;
        root.addView(close, closeLp);

        ImageView logo = new ImageView(this);
        if (ui.logoImgId != 0) {
            logo.setImageResource(ui.logoImgId);
        }
        root.addView(logo, centred(ui.logoWidth, ui.logoHeight, ui.logoOffsetY));

        Button login = new Button(this);
        login.setText(ui.loginBtnText);
        login.setTextColor(ui.loginBtnTextColor);
        if (ui.loginBtnImgId != 0) {
            login.setBackgroundResource(ui.loginBtnImgId);
        }
        login.setOnClickListener(v -> login());
        root.addView(login, centred(ui.loginBtnWidth, ui.loginBtnHeight, ui.loginBtnOffsetY));

        TextView agreement = new TextView(this);
        agreement.setText(ui.agreementText);
        agreement.setTextColor(ui.agreementBaseTextColor);
        if (ui.agreementColorId != 0) {
            agreement.setLinkTextColor(getColor(ui.agreementColorId));
        }
        if (ui.agreementTextSize != 0) {
            agreement.setTextSize(TypedValue.COMPLEX_UNIT_PX, px(ui.agreementTextSize));
        }
        agreement.setGravity(Gravity.CENTER);
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        RelativeLayout.LayoutParams agreementLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WRAP);
        agreementLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        agreementLp.bottomMargin = px(ui.agreementOffsetBottomY);
        root.addView(agreement, agreementLp);

        for (View v : CustomUIRegister.views) {
            add(v);
        }
        if (CustomUIRegister.loadingView != null) {
            CustomUIRegister.loadingView.setVisibility(View.GONE);
            add(CustomUIRegister.loadingView);
        }
        setContentView(root);

        if (SecVerify.events.pageOpen != null) {
            SecVerify.events.pageOpen.run();
        }
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    @Override
    public void finish() {
        super.finish();
        if (SecVerify.page == this) {
            SecVerify.page = null;
        }
        overridePendingTransition(SecVerify.ui.finishIn, SecVerify.ui.finishOut);
    }

    private void cancel() {
        callback.onUserCanceled();
        finish();
    }

    private void login() {
        if (CustomUIRegister.loadingView != null && !CustomUIRegister.loadingHidden) {
            CustomUIRegister.loadingView.setVisibility(View.VISIBLE);
        }
        callback.onComplete(new VerifyResult(UUID.randomUUID().toString(), UUID.randomUUID().toString(),
                SecVerify.operator));
        if (SecVerify.autoFinish) {
            finish();
        }
    }

    /** Adds a caller's view with its own layout params, taking it from a page it was on before. */
    private void add(View v) {
        if (v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        root.addView(v);
    }

    private RelativeLayout.LayoutParams centred(int widthId, int heightId, int topId) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(widthId == 0 ? WRAP : px(widthId),
                heightId == 0 ? WRAP : px(heightId));
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.topMargin = px(topId);
        return lp;
    }

    private int px(int dimenId) {
        return dimenId == 0 ? 0 : getResources().getDimensionPixelSize(dimenId);
    }
}
