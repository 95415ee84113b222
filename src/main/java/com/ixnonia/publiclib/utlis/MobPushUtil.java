/*
 * Holds one lazily created instance whose MobPushReceiver reacts to MobPush events. Notification
 * messages carrying a pushData extra are parsed with Gson into a PushBean. A sound name containing
 * grab_order plays the grab_order raw sound through the instance's own player, while other events
 * are only logged. This player is separate from the one in TakeOrderVoiceModule.
 */
package com.ixnonia.publiclib.utlis;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.ixnonia.publiclib.R;
import com.ixnonia.publiclib.bean.response.main.PushBean;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;

public class MobPushUtil {

    private static MobPushUtil instance;

    private String thirdPushToken;

    private MediaPlayer player;

    /**
     * Creates the instance on first use, checking again inside the class lock so concurrent first
     * calls create one object.
     */
    public static MobPushUtil getInstance() {
        if (null == instance) {
            synchronized (MobPushUtil.class) {
                if (null == instance) {
                    instance = new MobPushUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Registered with MobPush by TakeOrderVoiceModule.sendRegistrationID.
     */
    public MobPushReceiver mobPushReceiver=new MobPushReceiver(){
        @Override
        public void onCustomMessageReceive(Context context, MobPushCustomMessage message) {
            LogUtils.i("接收自定义消息");
        }

        @Override
        public void onNotifyMessageReceive(Context context, MobPushNotifyMessage message) {
            LogUtils.i("接收通知消息"+message.toString());
            try {
                if (message != null) {
                    // Messages without a pushData extra play nothing.
                    if (message.getExtrasMap().get("pushData") != null) {
                        PushBean pushBean = GsonUtils.fromJson(message.getExtrasMap().get("pushData").toString(), PushBean.class);
                        if (!TextUtils.isEmpty(pushBean.getSound())) {
                            // Zero means no matching sound; only names containing grab_order
                            // select one, so any other sound name is ignored.
                            int soundId = 0;
                            if (pushBean.getSound().contains("grab_order")) {
                                soundId = R.raw.grab_order;
                            }
                            if (soundId != 0) {
                                // The previous sound is stopped and released before it is
                                // replaced, so two sounds never overlap.
                                if (player != null) {
                                    if (player.isPlaying()) {
                                        player.stop();
                                    }
                                    player.release();
                                    player = null;
                                }
                                // The context passed in by MobPush is used to load the raw
                                // resource.
                                player = MediaPlayer.create(context, soundId);
                                player.start();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A malformed pushData payload throws inside the parse and is only logged, so no
                // sound plays.
                LogUtils.e(e);
            }
        }

        @Override
        public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message) {
            LogUtils.i("接收通知消息被点击事件");
            System.out.println("=====onNotifyMessageReceive=====>>" + message.toString());
        }

        @Override
        public void onTagsCallback(Context context, String[] tags, int operation, int errorCode) {
            LogUtils.i("接收tags的增改删查操作");
        }

        @Override
        public void onAliasCallback(Context context, String alias, int operation, int errorCode) {
            LogUtils.i("接收alias的增改删查操作");
        }
    };
}
