/* Stand-in for Mob's one-tap sign-in SDK (SecVerify, not served): checks the SIM's operator and opens a plain
   authorization page (OAuthPageActivity) whose login gives a fresh token. */
package com.mob.secverify;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;

public class SecVerify {

    static UiSettings ui = new UiSettings.Builder().build();
    static boolean autoFinish = true;
    static final OAuthPageEventCallback.PageEvents events = new OAuthPageEventCallback.PageEvents();
    static VerifyCallback callback;
    static String operator;
    static OAuthPageActivity page;

    public static void preVerify(OperationCallback<Void> cb) {
        if (simOperator().isEmpty()) {
            cb.onFailure(new VerifyException("No SIM operator"));
        } else {
            cb.onComplete(null);
        }
    }

    public static void verify(VerifyCallback cb) {
        String sim = simOperator();
        if (sim.isEmpty()) {
            cb.onFailure(new VerifyException("No SIM operator"));
            return;
        }
        callback = cb;
        operator = operatorCode(sim);
        Activity top = ActivityUtils.getTopActivity();
        Context context = top != null ? top : Utils.getApp();
        Intent intent = new Intent(context, OAuthPageActivity.class);
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent, ActivityOptions.makeCustomAnimation(context, ui.startIn, ui.startOut).toBundle());
    }

    public static void finishOAuthPage() {
        if (page != null) {
            page.finish();
        }
    }

    public static void autoFinishOAuthPage(boolean auto) {
        autoFinish = auto;
    }

    public static void setUiSettings(UiSettings settings) {
        ui = settings;
    }

    public static void OtherOAuthPageCallBack(OAuthPageEventCallback cb) {
        cb.initCallback(events);
    }

    private static String simOperator() {
        TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        String sim = tm == null ? null : tm.getSimOperator();
        return sim == null ? "" : sim;
    }

    private static String operatorCode(String mccMnc) {
        switch (mccMnc) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "CMCC";
            case "46001": case "46006": case "46009":
                return "CUCC";
            case "46003": case "46005": case "46011":
                return "CTCC";
            default:
                return mccMnc;
        }
    }
}
