/* Stand-in for the uni-app runtime's Weex JS callback (not served): the host passes each payload to JS. */
package com.taobao.weex.bridge;

public interface JSCallback {

    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
