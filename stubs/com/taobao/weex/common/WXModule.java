/* Stand-in for the uni-app runtime's Weex module base (not served): the host sets the page instance. */
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {

    public WXSDKInstance mWXSDKInstance;
}
