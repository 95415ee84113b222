/* Stand-in for MobPush (not served): the callback of an asynchronous query. */
package com.mob.pushsdk;

public interface MobPushCallback<T> {

    void onCallback(T data);
}
