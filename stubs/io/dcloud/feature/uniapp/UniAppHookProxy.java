/* Stand-in for the uni-app runtime's application hook (DCloud SDK, not served): the hooksClass the host runs. */
package io.dcloud.feature.uniapp;

import android.app.Application;

public interface UniAppHookProxy {

    void onCreate(Application application);

    void onSubProcessCreate(Application application);
}
