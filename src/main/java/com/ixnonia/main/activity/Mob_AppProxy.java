/*
 * Hooks the uni-app application start to report an accepted privacy-policy grant to MobSDK;
 * sub-process creation does nothing.
 */
package com.ixnonia.main.activity;

import android.app.Application;

import com.mob.MobSDK;

import io.dcloud.feature.uniapp.UniAppHookProxy;

public class Mob_AppProxy implements UniAppHookProxy {

    @Override
    public void onCreate(Application application) {
        // 提交隐私协议授权结果
        MobSDK.submitPolicyGrantResult(true, null);
    }

    @Override
    public void onSubProcessCreate(Application application) {

    }
}
