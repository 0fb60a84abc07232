/*
 * Tracks whether the floating overlay may be shown and walks the host through the overlay
 * permission. requestOverlayPermission stores the listener in a static field. It then either opens
 * the system overlay settings for this package, or, when the permission is already held or the
 * device is below Android M, marks the overlay allowed and calls onCanLogin at once. The host
 * Activity must forward its onActivityResult here so the settings round trip can finish. The
 * listener and flag are static, so the most recent request's listener receives every later
 * callback.
 */
package com.ixnofen.sdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class FloatTool {
    private static final String TAG = "FloatTool";
    private static final int REQUEST_OVERLAY = 0x1005;
    /**
     * Starts false; set to true on any grant and back to false only when the settings round trip
     * comes back refused.
     */
    private static boolean canShowFloat = false;
    private static onFloatToolListener mListener;

    /**
     * 是否可以加载悬浮按钮
     */
    public static boolean canShowFloat() {
        return canShowFloat;
    }

    /**
     * 请求悬浮权限
     */
    public static void requestOverlayPermission(Activity activity, onFloatToolListener listener) {
        // Saved before branching because onActivityResult reads it later, after the settings
        // screen returns.
        mListener = listener;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivityForResult(intent, REQUEST_OVERLAY);
        } else {
            canShowFloat = true;
            if (mListener != null) {
                LogUtils.i(TAG, "requestOverlayPermission onCanLogin");
                mListener.onCanLogin();
            }
        }
    }

    /**
     * activity 请求悬浮权限的回调
     */
    public static void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
        LogUtils.i(TAG, "onActivityResult requestCode==" + requestCode + " ,resultCode==" + resultCode);
        // Results for other request codes are ignored, so the host may forward all of its results
        // here.
        if (requestCode == REQUEST_OVERLAY) {
            // 设置界面不一定返回 RESULT_OK，以是否已能显示悬浮窗为准
            if (resultCode == Activity.RESULT_OK || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
                canShowFloat = true;
                if (mListener != null) {
                    LogUtils.i(TAG, "onActivityResult onCanLogin");
                    mListener.onCanLogin();
                }
            } else {
                // Reached only when the result is not OK, the device is M or newer and overlays
                // are still refused. The dialog below just reports the user's choice to the
                // listener and does not reopen the settings itself.
                canShowFloat = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setCancelable(false);
                    builder.setTitle("悬浮窗权限未授权");
                    builder.setMessage("应用需要悬浮窗权限，以展示浮标");
                    builder.setPositiveButton("去添加权限", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            if (mListener != null) {
                                mListener.onAddPermission();
                            }
                        }
                    });
                    builder.setNegativeButton("拒绝则无法使用浮标功能", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            if (mListener != null) {
                                mListener.onRefusedAddPermission();
                            }
                        }
                    });
                    builder.show();
                }
            }
        }
    }


    /**
     * onCanLogin signals the overlay can be used; the other two report which button was chosen in
     * the denial dialog.
     */
    public interface onFloatToolListener {
        void onAddPermission();
        void onRefusedAddPermission();
        void onCanLogin();
    }


}
