/*
 * Adds nothing to AbsWXPayCallbackActivity; all of this activity's behaviour comes from that
 * parent class.
 */
package com.ixnonia.client.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity{

}
