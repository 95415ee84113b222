/* Stand-in for MobPush (not served): a custom (non-notification) message. */
package com.mob.pushsdk;

public class MobPushCustomMessage {
}
