/* Stand-in for MobSDK (not served): records the user's privacy-policy grant. */
package com.mob;

public class MobSDK {

    private static boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) {
            callback.onComplete(null);
        }
    }

    public static boolean isPolicyGranted() {
        return policyGranted;
    }

    public interface OperationCallback<T> {
        void onComplete(T data);
    }
}
