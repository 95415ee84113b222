/*
 * Gives the app's server and page addresses, chosen by BuildConfig.isTest, plus the disk-cache
 * path and the database file name.
 */
package com.ixnonia.publiclib.constant;

import com.blankj.utilcode.util.Utils;
import com.ixnonia.publiclib.BuildConfig;

import java.io.File;

public class CommonConstant {

    /**
     * The API host: the system property api.host when set, else the test or formal host.
     */
    public static String getHostAddress() {
        // The api.host system property wins over both BuildConfig hosts and is read on every call.
        // This lets a run point requests at another host without a rebuild.
        return System.getProperty("api.host", BuildConfig.isTest ? BuildConfig.hostAddressTest : BuildConfig.hostAddressFormal);
    }

    public static String getHtmlAddress() {
        return BuildConfig.isTest ? BuildConfig.htmlAddressTest : BuildConfig.htmlAddressFormal;
    }

    /**
     * 硬盘缓存目录
     */
    public static String getCacheDiskName() {
        // The directory sits under the app's cache dir, which the system may clear when storage
        // runs low.
        return new File(Utils.getApp().getCacheDir(), "diskCache").getAbsolutePath();
    }

    /**
     * 数据库名
     */
    public static String getDbName() {
        return "ixnonia.db";
    }
}
