/* Stand-in for the uni-app WeChat sign-in callback screen (WeChat SDK, not served):
   with no WeChat to answer, it reports "not signed in" and finishes. */
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class AbsWXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("WXCallback", "not signed in");
        // This stub always cancels and closes, while the SDK screen forwards WeChat's sign-in
        // reply.
        setResult(RESULT_CANCELED);
        finish();
    }
}
