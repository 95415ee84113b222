/*
 * Page URLs built on the HTML host; each is computed once, when the class loads.
 */
package com.ixnonia.publiclib.constant;

public class HttpHtmlContant {

    /**
     * 隐私政策
     */
    public static final String YSZC = CommonConstant.getHtmlAddress() + "/privacy.html";
}
