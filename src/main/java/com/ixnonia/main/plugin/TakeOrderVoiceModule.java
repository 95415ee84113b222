/*
 * Exposes JS methods to a Weex/uni-app page that poll an order endpoint, announce new orders with
 * a sound, stop the polling and sound, and fetch the push registration ID. actualTakeOrderVoice
 * starts a repeating RxTimerUtil interval whose ticks call postHttp. postHttp compares the
 * returned total with the count saved in SharepreferenceUtil and plays the new_order sound when
 * the total has grown. Between polls, the only remembered count is the one saved under
 * TOTAL_ORDER_COUNT.
 */
package com.ixnonia.main.plugin;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.ixnonia.main.util.RxTimerUtil;
import com.ixnonia.publiclib.R;
import com.ixnonia.publiclib.utlis.MobPushUtil;
import com.ixnonia.publiclib.utlis.SharepreferenceUtil;
import com.mob.pushsdk.MobPush;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TakeOrderVoiceModule extends WXModule {

    MediaPlayer player;

    @JSMethod(uiThread = true)
    public void actualTakeOrderVoice(final JSONObject object) {
        // RxTimerUtil keeps one static handle, so the previous subscription is cancelled first;
        // otherwise it would keep polling with no handle left to stop it.
        RxTimerUtil.cancel();
        // Ticks arrive on the main thread, the first immediately and then every 10 seconds, and
        // each tick sends one request.
        RxTimerUtil.interval(10, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                postHttp(object);
            }
        });
    }

    /**
     * The map must hold url and token entries; a missing one makes toString throw before any
     * request is built.
     */
    private void postHttp(JSONObject object) {
        Request request = new Request.Builder()
                .url(object.get("url").toString())
                .addHeader("X-token", object.get("token").toString())
                .build();
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        // enqueue runs the request off the calling thread and delivers the callbacks on an OkHttp
        // worker thread.
        call.enqueue(new Callback() {
            // A failed request is dropped; the interval's next tick retries.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                try {
                    org.json.JSONObject obj = new org.json.JSONObject(str);
                    // The reply must carry RST.total; a missing field or a non-numeric count
                    // throws and is caught below, leaving the saved count unchanged.
                    String total = obj.getJSONObject("RST").getString("total");
                    String order_count = SharepreferenceUtil.getString(SharepreferenceUtil.TOTAL_ORDER_COUNT);
                    if (!TextUtils.isEmpty(total)) {
                        // With no saved count yet, the first total is stored silently, so the
                        // first poll never plays a sound.
                        if (TextUtils.isEmpty(order_count)) {
                            SharepreferenceUtil.saveString(SharepreferenceUtil.TOTAL_ORDER_COUNT, total);
                        } else {
                            // Example: saved 5 and total 7 plays new_order and then saves 7; total
                            // 3 plays nothing but still saves 3, so a later 4 counts as new.
                            if (Integer.parseInt(total) > Integer.parseInt(order_count)) {
                                // The JS calls on the UI thread use the player under the same lock.
                                synchronized (TakeOrderVoiceModule.this) {
                                    // 正在播放时不更新已保存的订单数
                                    if (player != null && player.isPlaying()) {
                                        // Returning here skips the save below, so a later poll
                                        // still compares with the older count and can play again
                                        // once this sound ends.
                                        return;
                                    }
                                    if (player != null) player.release();
                                    player = MediaPlayer.create(Utils.getApp(), R.raw.new_order);
                                    player.start();
                                }
                            }
                            SharepreferenceUtil.saveString(SharepreferenceUtil.TOTAL_ORDER_COUNT, total);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @JSMethod(uiThread = true)
    public synchronized void stopTakeOrderVoice() {
        RxTimerUtil.cancel();
        // A player that has finished is not playing, so it is left in place here and released
        // when the next sound replaces it.
        if (player != null && player.isPlaying()) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Stops any sound in progress and always starts new_order from the beginning.
     */
    @JSMethod(uiThread = true)
    public synchronized void playNewOrderVoice() {
        if (player != null && player.isPlaying()) {
            player.stop();
            player.release();
            player = null;
        }
        // A player that already finished is still non-null here and is released before being
        // replaced.
        if (player != null) player.release();
        player = MediaPlayer.create(Utils.getApp(), R.raw.new_order);
        player.start();
    }

    @JSMethod(uiThread = true)
    public void sendRegistrationID(final JSCallback callback) {
        // Registers the shared MobPushUtil receiver so pushed notifications can play their sounds,
        // then hands the registration ID to the JS callback once MobPush delivers it.
        MobPush.addPushReceiver(MobPushUtil.getInstance().mobPushReceiver);
        MobPush.getRegistrationId(pushId -> {
            System.out.println("pushId==>>" + pushId);
            callback.invoke(pushId);
        });
    }

}
