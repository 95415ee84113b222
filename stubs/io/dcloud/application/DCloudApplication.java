/* Stand-in for the uni-app runtime's application class (DCloud SDK, not served): a plain Application. */
package io.dcloud.application;

import android.app.Application;

/**
 * This is a plain Application here, while the DCloud SDK's class sets up the uni-app runtime.
 */
public class DCloudApplication extends Application {
}
