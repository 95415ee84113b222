/*
 * Adds nothing to AbsWXCallbackActivity; all of this activity's behaviour comes from that parent
 * class.
 */
package com.ixnonia.client.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {

}
