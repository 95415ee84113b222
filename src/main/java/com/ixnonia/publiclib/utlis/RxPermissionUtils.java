/*
 * Asks for a group of runtime permissions and reports the result through IPermissionStatus. pers
 * is a two-row table: pers[0] holds permission names and pers[1] holds, at the same index, the
 * label formatted into the dialog text. requestPermission first asks for all of them at once. If
 * any is refused, requestSingle walks the list from index 0, skipping granted entries. For the
 * first refused entry it shows a two-button dialog that either requests that permission again or,
 * when no rationale may be shown, opens the app's settings page.
 */
package com.ixnonia.publiclib.utlis;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.ixnonia.publiclib.R;
import com.ixnonia.publiclib.view.dialog.DoubleButtonDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class RxPermissionUtils {

    /**
     * Display labels, not manifest permission names. Only entries of pers[1] are formatted into
     * the dialog text.
     */
    public static final String CAMERA = "照相机";
    public static final String RECORD_AUDIO = "录制音频";
    public static final String ACCESS_FINE_LOCATION = "位置信息";
    public static final String WRITE_EXTERNAL_STORAGE = "存储空间";
    public static final String CALL_PHONE = "拨打电话";

    public static void requestPermission(FragmentActivity activity, String[][] pers, IPermissionStatus iPermissionStatus) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // requestEachCombined emits one combined result, whose granted flag is true only if every
        // permission in pers[0] was granted.
        rxPermissions.requestEachCombined(pers[0]).subscribe(permission -> {
            if (permission.granted) {
                iPermissionStatus.onPermissionSuccess();
            }else {
                // On a partial refusal the walk starts at index 0. Permissions already granted are
                // passed over, so the first dialog shown is for the first refused one.
                requestSingle(activity, pers, 0, iPermissionStatus);
            }
        });
    }

    /**
     * Recursive: position indexes both rows of pers. Each call either advances past a granted
     * permission, finishes, or shows one dialog and resumes from that dialog's callbacks.
     */
    public static void requestSingle(FragmentActivity activity, String[][] pers, int position, IPermissionStatus iPermissionStatus) {
        // 所有权限都已处理完毕
        if (position >= pers[0].length) {
            iPermissionStatus.onPermissionSuccess();
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(activity);
        // isGranted reads the current state without prompting, so granted entries recurse straight
        // to the next index.
        if (rxPermissions.isGranted(pers[0][position])) {
            requestSingle(activity, pers, position + 1, iPermissionStatus);
        }else {
            String permission = pers[0][position];
            String fbMessage = pers[1][position];
            //判断是否需要向用户解释，为什么要申请该权限
            boolean shouldRequest = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            if (shouldRequest) {
                String title = String.format(activity.getResources().getString(R.string.public_permission_hint_title), fbMessage);
                String content = String.format(activity.getResources().getString(R.string.public_permission_hint_content), fbMessage);
                DoubleButtonDialog dialog = new DoubleButtonDialog(activity);
                dialog.setTitle(title);
                dialog.setContent(content);
                // Declining stops the walk: onPermissionFailure fires and later indices are not
                // examined.
                dialog.setOnLeftClickListener(v -> {
                    dialog.dismiss();
                    iPermissionStatus.onPermissionFailure();
                });
                dialog.setOnRightClickListener(v -> {
                    dialog.dismiss();
                    //再次申请权限
                    rxPermissions.request(permission).subscribe(grant -> {
                        if (grant) {
                            // At the last index, success is reported directly. Otherwise the walk
                            // moves on, and the next index is checked in the same way.
                            if (position == pers[0].length -1) {
                                iPermissionStatus.onPermissionSuccess();
                            }else {
                                requestSingle(activity, pers, position + 1, iPermissionStatus);
                            }
                        }else {
                            // Refused again: the same index is retried. This recomputes the
                            // rationale flag, so if the user has now blocked prompts, the settings
                            // dialog is shown instead.
                            requestSingle(activity, pers, position, iPermissionStatus);
                        }
                    });
                });
                dialog.show();
            }else {
                String title = String.format(activity.getResources().getString(R.string.public_permission_hint_title), fbMessage);
                String content = String.format(activity.getResources().getString(R.string.public_permission_hint_content), fbMessage);
                DoubleButtonDialog dialog = new DoubleButtonDialog(activity);
                dialog.setTitle(title);
                dialog.setContent(content);
                // In this branch the right button leads to system settings instead of a new
                // request.
                dialog.setRightText("去设置");
                dialog.setOnLeftClickListener(v -> {
                    dialog.dismiss();
                    iPermissionStatus.onPermissionFailure();
                });
                dialog.setOnRightClickListener(v -> {
                    dialog.dismiss();
                    // This branch ends the walk without reporting success or failure.
                    // onPermissionSetTag fires before settings opens, and any re-check after the
                    // user returns is left to the caller.
                    iPermissionStatus.onPermissionSetTag();
                    // Opens the details settings page for this app's own package.
                    activity.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(AppUtils.getAppPackageName()));
                });
                dialog.show();
            }
        }
    }

    /**
     * Callbacks that end a walk: success once every permission is granted, failure when the left
     * dialog button is pressed, and set-tag just before the settings page opens.
     */
    public interface IPermissionStatus {
        /**
         * 成功
         */
        void onPermissionSuccess();

        /**
         * 失败
         */
        void onPermissionFailure();

        /**
         * “不再提示” 并进入系统设置的赋值标识
         */
        void onPermissionSetTag();
    }

}
