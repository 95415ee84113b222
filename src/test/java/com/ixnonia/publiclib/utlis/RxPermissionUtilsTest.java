/*
 * Runs RxPermissionUtils.requestPermission through Robolectric's permission flow, answering the
 * system request screen by hand. The second array of a request holds display names paired by index
 * with the permissions, and the explanation dialogs build their title and content from them.
 * status writes each callback into log so the order of success, failure and setTag is checked as
 * one string; answer takes the next request, replies all granted or all denied and returns the
 * names asked, and clickRight checks a dialog's texts before pressing its right button.
 */
package com.ixnonia.publiclib.utlis;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

import com.ixnonia.publiclib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RxPermissionUtilsTest {

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final StringBuilder log = new StringBuilder();
    private final RxPermissionUtils.IPermissionStatus status = new RxPermissionUtils.IPermissionStatus() {
        public void onPermissionSuccess() { log.append("success;"); }
        public void onPermissionFailure() { log.append("failure;"); }
        public void onPermissionSetTag() { log.append("setTag;"); }
    };

    /** Answers the system's permission screen as the user would; returns the permissions asked. */
    private String answer(boolean granted) {
        // Each permission request shows up as a started-for-result intent, and answer consumes one
        // per call.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        // 0 is PackageManager.PERMISSION_GRANTED and -1 is PERMISSION_DENIED, applied to every
        // name asked.
        Arrays.fill(results, granted ? 0 : -1);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        return String.join(",", names);
    }

    private Dialog clickRight(String title, String content) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) d.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(content, ((TextView) d.findViewById(R.id.contentTv)).getText().toString());
        d.findViewById(R.id.rightSb).performClick();
        return d;
    }

    @Test
    public void grantedRequestSucceeds() {
        RxPermissionUtils.requestPermission(activity, new String[][]{{CAMERA}, {"照相机"}}, status);
        assertEquals(CAMERA, answer(true));
        assertEquals("success;", log.toString());
    }

    @Test
    public void denialWithRationaleSkipsHeldOnesThenAsksAgainAfterHint() {
        // CAMERA is already held, so only RECORD_AUDIO is requested, as the first answer shows.
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        // A rationale of true after the denial leads to a hint dialog whose right button asks
        // again instead of opening settings.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(RECORD_AUDIO, true);
        RxPermissionUtils.requestPermission(activity, new String[][]{{CAMERA, RECORD_AUDIO}, {"照相机", "录制音频"}}, status);
        assertEquals(RECORD_AUDIO, answer(false));
        Dialog d = clickRight("需要录制音频权限", "请允许使用录制音频权限，否则该功能无法正常使用");
        assertFalse(d.isShowing());
        // Granting the second request logs only success; the earlier denial logged nothing.
        assertEquals(RECORD_AUDIO, answer(true));
        assertEquals("success;", log.toString());
    }

    @Test
    public void deniedForGoodOpensAppSettings() {
        RxPermissionUtils.requestPermission(activity, new String[][]{{CAMERA}, {"照相机"}}, status);
        // With no rationale set, the denial is treated as final and the dialog's right button
        // reads as a settings button.
        answer(false);
        assertEquals("去设置", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.rightSb)).getText().toString());
        clickRight("需要照相机权限", "请允许使用照相机权限，否则该功能无法正常使用");
        // Pressing it calls onPermissionSetTag and opens the app's details page in system
        // settings.
        assertEquals("setTag;", log.toString());
        Intent i = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.getAction());
        assertEquals("package:com.ixnonia.client", i.getDataString());
    }
}
