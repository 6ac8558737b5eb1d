/*
 * Requests runtime permissions. When the system reports that the user has declined before, an
 * explanation dialog is shown first.
 */
package com.alviria.study.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * 运行时权限申请。结果回到 activity 的 onRequestPermissionsResult。
 */
public class PermissionsUtils {

    public static final String TAG = "PermissionsUtils";

    public static void explainAndRequestPermission(Activity activity, String permission, int requestCode,
                                                   int titleRes, int explanationRes) {
        explainAndRequestPermissions(activity, new String[]{permission}, requestCode, titleRes, explanationRes);
    }

    /**
     * 用户拒绝过时先弹框说明用途，点确定再申请；否则直接申请。
     * 已经授予的权限再申请时系统直接回调授予结果。
     */
    public static void explainAndRequestPermissions(final Activity activity, final String[] permissions,
                                                    final int requestCode, int titleRes, int explanationRes) {
        boolean explain = false;
        // One permission that needs a rationale is enough to explain the whole group.
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                explain = true;
            }
        }
        if (!explain) {
            // No rationale is needed either on a first request or after the user chose not to be
            // asked again; in the second case the system reports a denial without showing a
            // prompt.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
            return;
        }
        // Cancel has no listener: the dialog closes, no request is made, and
        // onRequestPermissionsResult is not called for that attempt.
        new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setMessage(explanationRes)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, permissions, requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
