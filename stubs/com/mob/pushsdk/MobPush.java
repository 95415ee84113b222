/* Stand-in for MobPush (not served): the registration id is this install's own, and pushes arrive through
   deliverNotification, the stand-in's push channel. */
package com.mob.pushsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobPush {

    private static final List<MobPushReceiver> RECEIVERS = new CopyOnWriteArrayList<>();

    public static void addPushReceiver(MobPushReceiver receiver) {
        RECEIVERS.add(receiver);
    }

    /** Answers this install's id: a random UUID made once and kept in the app's preferences. */
    public static void getRegistrationId(MobPushCallback<String> callback) {
        SharedPreferences sp = Utils.getApp().getSharedPreferences("mobpush", Context.MODE_PRIVATE);
        String id = sp.getString("registrationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("registrationId", id).apply();
        }
        callback.onCallback(id);
    }

    /**
     * The push channel: where the push service would deliver an arriving notification. It reaches every
     * added receiver's onNotifyMessageReceive on the main thread.
     */
    public static void deliverNotification(Context context, MobPushNotifyMessage message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (MobPushReceiver receiver : RECEIVERS) {
                receiver.onNotifyMessageReceive(context, message);
            }
        });
    }
}
