package com.ixnonia.publiclib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.ixnonia.publiclib";
  public static final String BUILD_TYPE = "release";
  public static final boolean isTest = false;
  public static final String hostAddressTest = "http://203.0.113.10:7001";
  public static final String hostAddressFormal = "https://admin.host.example/api";
  public static final String htmlAddressTest = "http://203.0.113.10:9007";
  public static final String htmlAddressFormal = "http://html.host.example";
}
