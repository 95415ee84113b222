/*
 * Drives the update module's check call against a MockWebServer that serves the package. A version
 * code above the installed one brings up a prompt, and accepting it downloads the file to the
 * cache dir and starts the installer. The installed code shows nothing, and a non-numeric code
 * throws. A failed download reaches XUpdate's failure listener. Each test gets a fresh server from
 * the rule and its own activity.
 */
package com.ixnonia.main.plugin;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnonia.host.UniAppHost;
import com.taobao.weex.common.WXModule;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateModuleTest {

    /**
     * Built as a field, so each test method gets a new activity along with JUnit's new test
     * instance.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    /**
     * The rule starts the server before each test and shuts it down afterwards; server.url gives
     * its local address.
     */
    @Rule public final MockWebServer server = new MockWebServer();

    private void check(String code) throws Exception {
        UniAppHost host = new UniAppHost(activity);
        WXModule module = host.module("AppUpdateModule");
        // Only VERSIONCODE varies between calls. FORCE and ISIGNOR stay false, and URL points at
        // the mock server's /app.apk.
        host.call(module, "check", "{\"FORCE\":false,\"ISIGNOR\":false,\"VERSIONCODE\":\"" + code
                + "\",\"VERSIONNAME\":\"1.0.02\",\"REMARK\":\"fixes\",\"URL\":\"" + server.url("/app.apk") + "\"}");
    }

    /**
     * Presses the positive button of the newest alert dialog, which is the update prompt. It then
     * settles for a second so the download and what follows can complete.
     */
    private void accept() throws Exception {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        UniAppHost.settle(1000);
    }

    @Test
    public void newerVersionPromptsAndAcceptingDownloadsAndInstalls() throws Exception {
        server.enqueue(new MockResponse().setBody("APK"));
        // 1002 is above the installed 1001, so a prompt appears.
        check("1002");
        accept();
        // takeRequest shows the module fetched exactly the path it was given.
        assertEquals("/app.apk", server.takeRequest().getPath());
        // The served body lands byte for byte as app.apk in the activity's cache dir.
        assertEquals("APK", new String(Files.readAllBytes(new File(activity.getCacheDir(), "app.apk").toPath())));
        // The install starts as an ACTION_VIEW intent with the package-archive MIME type.
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void installedVersionOrNonNumberShowsNoPrompt() throws Exception {
        // 1001 equals the installed code, so no dialog is made at all.
        check("1001");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        try {
            // The code is parsed as a number, so v2 throws NumberFormatException, which reaches
            // this point wrapped by reflection.
            check("v2");
            fail();
        } catch (InvocationTargetException e) {
            assertTrue(e.getCause() instanceof NumberFormatException);
        }
    }

    @Test
    public void failedDownloadReachesFailureListener() throws Exception {
        // A one-slot array lets the lambda store the error it receives.
        UpdateError[] error = new UpdateError[1];
        XUpdate.get().setOnUpdateFailureListener(e -> error[0] = e);
        // A 404 from the server makes the download fail.
        server.enqueue(new MockResponse().setResponseCode(404));
        check("1002");
        accept();
        assertEquals(UpdateError.DOWNLOAD_FAILED, error[0].getCode());
        // After a failed download, no installer is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
