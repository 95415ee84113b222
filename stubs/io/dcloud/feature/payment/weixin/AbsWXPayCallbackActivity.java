/* Stand-in for the uni-app WeChat pay callback screen (WeChat SDK, not served):
   with no WeChat to answer, it reports "unpaid" and finishes. */
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class AbsWXPayCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("WXPayCallback", "unpaid");
        // This stub always cancels and closes, while the SDK screen forwards WeChat's payment
        // reply.
        setResult(RESULT_CANCELED);
        finish();
    }
}
