/*
 * Application startup, all inside Application.onCreate and so before any activity is created. It
 * configures, in order, WebView data directories, the disk cache, shared preferences, logging, a
 * crash handler, the UI library, routing, phone-number pre-verification and in-app updates.
 * getComponent hands the base activities and fragments one lazily built Dagger component.
 */
package com.ixnonia.publiclib.base;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.annotation.CallSuper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.ixnonia.publiclib.base.dagger.BaseComponent;
import com.ixnonia.publiclib.base.dagger.DaggerBaseComponent;
import com.ixnonia.publiclib.constant.CommonConstant;
import com.ixnonia.publiclib.utlis.SharepreferenceUtil;
import com.ixnonia.publiclib.utlis.appupdate.OKHttpUpdateHttpService;
import com.ixnonia.ui.base.UiApplication;
import com.mob.secverify.OperationCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.common.exception.VerifyException;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

import io.dcloud.application.DCloudApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends DCloudApplication {

    private static BaseComponent baseComponent;
    private NotificationManager notificationManager;

    @CallSuper
    @Override
    public void onCreate() {
        super.onCreate();

        //webView
        initWebView();

        //存储硬盘缓存
        CacheDiskStaticUtils.setDefaultCacheDiskUtils(CacheDiskUtils.getInstance(new File(CommonConstant.getCacheDiskName())));
        SharepreferenceUtil.init(this);

        //日志
        initLog();
        initCrash();

        //初始化基础库
        UiApplication.init();

        //ARouter
        initARouter();

        //号码认证
        initMobSecVerify();

        //应用内升级
        initUpdate();

    }

    private void initWebView() {
        webviewSetPath();
    }

    /**
     * On Android 9 and later, processes of one app may not share a WebView data directory. So a
     * process whose name differs from the package name (the main process's default name) gets its
     * own name as a suffix. This has to happen before that process creates a WebView, which is why
     * it is the first step after super.onCreate.
     */
    public void webviewSetPath() {//安卓WebView多进程处理：非主进程设置独立的数据目录后缀
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(Utils.getApp());
            if (!AppUtils.getAppPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Finds the current process by matching its pid against the running app processes; returns
     * null when the context is null or no entry matches.
     */
    public String getProcessName(Context context) {
        if (null == context) return null;
        List<ActivityManager.RunningAppProcessInfo> processInfoList = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        //遍历运行中的进程
        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
            if (info.pid == android.os.Process.myPid()) {//得到当前进程
                return info.processName;//返回进程名
            }
        }
        return null;
    }

    public void initLog() {
        // The config is built through chained setters and its toString is logged once, so the
        // active log settings show up in the log at startup.
        LogUtils.i(LogUtils.getConfig() // 不设置参数则为默认配置
                .setLogSwitch(true)// 设置 log 总开关，包括输出到控制台和文件，默认开
                .setConsoleSwitch(true)// 设置是否输出到控制台开关，默认开
                .setGlobalTag("zzl_log")// 设置 log 全局标签，默认为空
                .setLogHeadSwitch(true)// 设置 log 头信息开关，默认为开
                .setLog2FileSwitch(true)// 打印 log 时是否存到文件的开关，默认关
                .setDir("")// 当自定义路径为空时，写入应用的/cache/log/目录中
                .setFilePrefix("")// 当文件前缀为空时，默认为 "util"，即写入文件为 "util-yyyy-MM-dd.txt"
                .setBorderSwitch(true)// 输出日志是否带边框开关，默认开
                .setSingleTagSwitch(true)// 一条日志仅输出一条，默认开
                .setConsoleFilter(LogUtils.V)// log 的控制台过滤器，和 logcat 过滤器同理，默认 Verbose
                .setFileFilter(LogUtils.V)// log 文件过滤器，和 logcat 过滤器同理，默认 Verbose
                .setStackDeep(1)// log 栈深度，默认为 1
                .setStackOffset(0)// 设置栈偏移，比如二次封装的话就需要设置，默认为 0
                .setSaveDays(3)// 设置日志可保留天数，默认无限时长
                .addFormatter(new LogUtils.IFormatter<ArrayList>() { // 添加类型格式化器
                    @Override
                    public String format(ArrayList list) {
                        return "LogUtils Formatter ArrayList { " + list.toString() + " }";
                    }
                })
                .setFileWriter(null)// 扩展将日志写入文件时的操作，比如说加密
                .toString());
    }

    private void initCrash() {
        // On an uncaught crash the crash info is logged and then the app is exited.
        CrashUtils.init(new CrashUtils.OnCrashListener() {
            @Override
            public void onCrash(CrashUtils.CrashInfo crashInfo) {
                LogUtils.i(crashInfo);
                AppUtils.exitApp();
            }
        });
    }

    private void initARouter() {
        // ARouter's log and debug switches have to be set before ARouter.init, so they come first,
        // and only for debug builds.
        if (AppUtils.isAppDebug()) {//debug下开启路由追踪
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
    }

    private void initMobSecVerify() {
        // Starts the number pre-fetch; its outcome is reported to one of these two callbacks.
        SecVerify.preVerify(new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
                //秒验预取号完成
            }

            @Override
            public void onFailure(VerifyException e) {

            }
        });
    }

    private void initUpdate() {
        XUpdate.get()
                .debug(true)
                .isWifiOnly(false)//不限于wifi下检查版本更新
                .isGet(false)//不使用get请求检查版本
                .isAutoMode(false)//设置是否默认为自动模式，默认为false
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {//设置版本更新出错的监听
                    @Override
                    public void onFailure(UpdateError error) {
                        error.getCode();
                    }
                })
                .supportSilentInstall(false)//设置是否支持静默安装，默认是true
                .setIUpdateHttpService(new OKHttpUpdateHttpService())//这个必须设置！实现网络请求功能。
                .init(this);

    }

    /**
     * Creates the Dagger BaseComponent on the first call and returns that same instance
     * afterwards; BaseActivity and BaseFragment pass it to setupActivityComponent.
     */
    public static BaseComponent getComponent() {
        if (null == baseComponent) baseComponent = DaggerBaseComponent.create();
        return baseComponent;
    }
}
