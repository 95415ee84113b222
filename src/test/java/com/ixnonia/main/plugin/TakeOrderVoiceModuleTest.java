/*
 * Checks the order polling and sound playback of TakeOrderVoiceModule against a local
 * MockWebServer and virtual time. setUp routes RxJava's computation scheduler to a TestScheduler,
 * records every MediaPlayer shadow as it is created, clears the saved order total and queues four
 * totals, 5, 7, 3 and 9, which the server returns in that order. poll advances virtual time and
 * drains the main looper so due polls fire, while assertSaved waits for the HTTP answer to reach
 * SharepreferenceUtil, because that call completes off the test thread. tearDown stops polling and
 * resets RxJava so the test scheduler does not leak into later tests.
 */
package com.ixnonia.main.plugin;

import android.app.Activity;
import android.os.Looper;

import com.ixnonia.host.UniAppHost;
import com.ixnonia.main.util.RxTimerUtil;
import com.ixnonia.publiclib.R;
import com.ixnonia.publiclib.utlis.SharepreferenceUtil;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushNotifyMessage;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TakeOrderVoiceModuleTest {

    /**
     * Every computation-scheduler timer, including those made by RxTimerUtil, fires only when this
     * scheduler is advanced.
     */
    private final TestScheduler time = new TestScheduler();
    private final MockWebServer server = new MockWebServer();
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private Activity activity;
    private UniAppHost host;
    private TakeOrderVoiceModule module;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        // Every data source gets empty media info, so the shadow player can prepare and start
        // without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        // Players are kept in creation order, so index 0 is the first sound the module made.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> players.add(shadow));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new UniAppHost(activity);
        host.runHooks();
        module = (TakeOrderVoiceModule) host.module("TakeOrderVoiceModule");
        // Clearing the saved total first makes the first answer a baseline instead of a growth.
        SharepreferenceUtil.removeKeyValue(SharepreferenceUtil.TOTAL_ORDER_COUNT);
        for (String total : new String[]{"5", "7", "3", "9"}) {
            server.enqueue(new MockResponse().setBody("{\"RST\":{\"total\":\"" + total + "\"}}"));
        }
        // Bound to loopback on any free port; server.url later returns the matching address.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        module.stopTakeOrderVoice();
        RxJavaPlugins.reset();
        server.shutdown();
    }

    /** Runs the polls due in this much virtual time. */
    private void poll(long seconds) {
        // Advancing the scheduler queues the due work, and idling the main looper runs whatever it
        // posted there.
        time.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the answer to the latest poll is handled: the saved total becomes this. */
    private static void assertSaved(String total) throws Exception {
        // Up to 250 rounds of 20 ms, about five seconds, then the assertion reports the last value
        // seen.
        for (int i = 0; i < 250 && !total.equals(saved()); i++) UniAppHost.settle(20);
        assertEquals(total, saved());
    }

    private void start() throws Exception {
        // The poll address and token go in as JSON, and poll(0) runs the poll that is due at once.
        host.call(module, "actualTakeOrderVoice", "{\"url\":\"" + server.url("/total") + "\",\"token\":\"tk\"}");
        poll(0);
    }

    private static String saved() {
        return SharepreferenceUtil.getString(SharepreferenceUtil.TOTAL_ORDER_COUNT);
    }

    @Test
    public void pollsAndPlaysNewOrderOnlyWhenTheTotalGrows() throws Exception {
        start();
        // The token given to actualTakeOrderVoice is sent in the X-token header.
        assertEquals("tk", server.takeRequest(5, TimeUnit.SECONDS).getHeader("X-token"));
        assertSaved("5");
        // The first total, 5, is saved but plays nothing, because no earlier total existed.
        assertTrue(players.isEmpty());

        // Ten more virtual seconds bring the next poll; 7 is above 5, so the new_order sound
        // plays.
        poll(10);
        assertSaved("7");
        assertTrue(module.player.isPlaying());
        assertEquals(R.raw.new_order, players.get(0).getSourceResId());

        // The total drops to 3: it is still saved, but no new player is created, so there are
        // three requests and one player.
        poll(10);
        assertSaved("3");
        assertEquals(3, server.getRequestCount());
        assertEquals(1, players.size());
    }

    @Test
    public void stopEndsPollingAndPlayPlaysNewOrder() throws Exception {
        start();
        server.takeRequest(5, TimeUnit.SECONDS);
        // After stop, 30 virtual seconds plus a 500 ms real wait must produce no request beyond
        // the first.
        host.call(module, "stopTakeOrderVoice", "{}");
        poll(30);
        UniAppHost.settle(500);
        assertEquals(1, server.getRequestCount());

        // playNewOrderVoice plays the sound directly, with polling stopped.
        host.call(module, "playNewOrderVoice", "{}");
        assertTrue(module.player.isPlaying());
        assertEquals(R.raw.new_order, players.get(0).getSourceResId());

        // After two seconds of main-looper time a second play creates a second player, and stop
        // must leave both players in END.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        host.call(module, "playNewOrderVoice", "{}");
        host.call(module, "stopTakeOrderVoice", "{}");
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
    }

    @Test
    public void aTimerEndingLeavesAnIntervalStartedAfterItRunning() {
        List<Long> ticks = new ArrayList<>();
        // A timer with a null callback runs before the interval, and its end must not cancel the
        // interval; over 21 virtual seconds the interval yields exactly the ticks 0, 1 and 2.
        RxTimerUtil.timer(1000, null);
        RxTimerUtil.interval(10, ticks::add);
        poll(1);
        poll(20);
        assertEquals(List.of(0L, 1L, 2L), ticks);
    }

    @Test
    public void pushWithGrabOrderSoundPlaysGrabOrderOthersNothing() throws Exception {
        // Two registration calls must each send a payload, and both must be the same non-null
        // value.
        host.call(module, "sendRegistrationID", "{}");
        host.call(module, "sendRegistrationID", "{}");
        assertEquals(2, host.payloads.size());
        assertNotNull(host.payloads.get(0));
        assertEquals(host.payloads.get(0), host.payloads.get(1));

        // A push whose sound is new_order creates no player; only grab_order plays, using the
        // grab_order raw resource.
        push("{\"sound\":\"new_order\"}");
        assertTrue(players.isEmpty());
        push("{\"sound\":\"grab_order\"}");
        assertEquals(R.raw.grab_order, players.get(players.size() - 1).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
    }

    private void push(String pushData) {
        MobPushNotifyMessage message = new MobPushNotifyMessage();
        // The push body travels as a JSON string under the pushData extra, as the module reads it.
        message.setExtrasMap(new HashMap<>(java.util.Map.of("pushData", pushData)));
        MobPush.deliverNotification(activity, message);
        // Idling runs the main-thread handling of the delivered notification before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
