/*
 * Sets SmartRefreshLayout's static default creators, so one call gives the classic header and
 * footer to every refresh layout built afterwards in the process.
 */
package com.ixnonia.ui.base;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UiApplication {

    /**
     * 初始化 ui 库: 下拉刷新的默认头部和尾部
     */
    public static void init() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }
}
