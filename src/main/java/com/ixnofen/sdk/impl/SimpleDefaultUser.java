/*
 * Runs a local account flow built from a login dialog, an action dialog and a floating button
 * (SimpleFloatView). login() first goes through FloatTool's overlay-permission check, and its
 * listener opens the login dialog once permission is settled either way. A successful login or
 * account switch sets loginFlag and shows the floating button, and tapping the button opens the
 * action dialog for switching or logging out. loginFlag and isShow are shared by these callbacks
 * and by the lifecycle hooks registered in the constructor, which show or hide the button on
 * resume and pause and start JZGameManager's service on create.
 */
package com.ixnofen.sdk.impl;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.ixnofen.sdk.ActivityCallbackAdapter;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.JZUserAdapter;
import com.ixnofen.sdk.impl.dialog.SimpleActionDialog;
import com.ixnofen.sdk.impl.dialog.SimpleDialog;
import com.ixnofen.sdk.impl.dialog.SimpleLoginDialog;
import com.ixnofen.sdk.notifier.JzInitNotifier;
import com.ixnofen.sdk.plugin.JZGameManager;
import com.ixnofen.sdk.user.UserInfo;
import com.ixnofen.sdk.utils.FloatTool;
import com.ixnofen.sdk.utils.LogUtils;
import com.ixnofen.sdk.utils.PermissionsHelper;

public class SimpleDefaultUser extends JZUserAdapter {
    private static final String TAG = "SimpleDefaultUser";
    /**
     * Set true after a login or switch succeeds and false after logout or when a switch starts;
     * resume and pause toggle the floating button only while it is true.
     */
    private boolean loginFlag = false;
    /**
     * Blocks reopening the action dialog while it is up; the switch, logout and cancel handlers
     * each reset it.
     */
    private boolean isShow = false;
    private static final int REQUEST_PERMISSION = 0x4F0;
    private SimpleLoginDialog simpleLoginDialog;
    private SimpleActionDialog simpleActionDialog;
    /**
     * onAddPermission requests the overlay permission again with this same listener, so the prompt
     * repeats until FloatTool reports onCanLogin or onRefusedAddPermission. Both of those open the
     * login dialog, so a refusal does not block login.
     */
    private FloatTool.onFloatToolListener mOnFloatToolListener = new FloatTool.onFloatToolListener() {
        @Override
        public void onCanLogin() {
            simpleLoginDialog.login();
            LogUtils.i(TAG, "can login");
        }

        @Override
        public void onAddPermission() {
            LogUtils.i(TAG, "add permission again");
            FloatTool.requestOverlayPermission(JZSDK.getInstance().getContext(), mOnFloatToolListener);
        }

        @Override
        public void onRefusedAddPermission() {
            LogUtils.i(TAG, "refuse add permission and login");
            simpleLoginDialog.login();
        }
    };

    public SimpleDefaultUser(Activity activity) {
        Log.e("JZSDK", "default User impl init");
        initLoginDialog(activity);
        initActivityCallback();
        // The result of this request is not acted on, since onRequestPermissionsResult below is
        // empty; the overlay check that gates the login dialog happens later, in login().
        String[] permission = new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW};
        PermissionsHelper.requestSelfPermissions(JZSDK.getInstance().getContext(), permission, REQUEST_PERMISSION);
    }

    private void initLoginDialog(Activity activity) {
        simpleLoginDialog = new SimpleLoginDialog(activity, SimpleDialog.LOGIN_TITLE);
        simpleLoginDialog.setLoginCallback(new SimpleLoginDialog.LoginCallback() {
            @Override
            public void onSuccess() {
                loginFlag = true;
                SimpleFloatView.getInstance().show();
            }
        });
        simpleLoginDialog.setSwitchLoginCallback(new SimpleLoginDialog.SwitchLoginCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                loginFlag = true;
                JZSDK.getInstance().onSwitchAccountSuccess(userInfo);
                SimpleFloatView.getInstance().show();
            }
        });
        simpleActionDialog = new SimpleActionDialog(activity, SimpleDialog.ACTION_TITLE);
        simpleActionDialog.setOnSwitchAccount(new SimpleActionDialog.onSwitchAccount() {
            @Override
            public void onSwitch() {
                // Hides the button and clears both flags before reopening the login dialog in
                // switch mode, so a resume during the switch does not bring the button back.
                SimpleFloatView.getInstance().hide();
                loginFlag = false;
                isShow = false;
                simpleLoginDialog.switchLogin();
            }
        });
        simpleActionDialog.setOnLogoutAccount(new SimpleActionDialog.onLogoutAccount() {
            @Override
            public void onLogout() {
                SimpleFloatView.getInstance().hide();
                loginFlag = false;
                isShow = false;
                JZSDK.getInstance().onLogoutSuccess();
            }
        });
        simpleActionDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                isShow = false;
            }
        });
        SimpleFloatView.getInstance().setClickListener(new SimpleFloatView.ClickListener() {
            @Override
            public void onClick() {
                // Taps while the dialog is already showing are ignored until isShow is cleared.
                if (!isShow) {
                    simpleActionDialog.show();
                    isShow = true;
                }
            }
        });
    }

    private void initActivityCallback() {
        JZSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override
            public void onCreate() {
                // JZSDK's init success or failure is reported from this service callback, started
                // when the host activity is created.
                JZGameManager.getInstance().initService(new JzInitNotifier() {
                    @Override
                    public void onSuccess(String objectJson) {
                        JZSDK.getInstance().onInitSuccess();
                    }

                    @Override
                    public void onFailed() {
                        JZSDK.getInstance().onInitFailed("初始化失败", "");
                    }
                });
            }

            @Override
            public void onResume() {
                if (loginFlag) {
                    SimpleFloatView.getInstance().show();
                }
            }

            @Override
            public void onPause() {
                if (loginFlag) {
                    SimpleFloatView.getInstance().hide();
                }
            }

            @Override
            public void onDestroy() {
                // Destroys the shared floating view whatever the login state.
                SimpleFloatView.getInstance().destroy();
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Passes every activity result to FloatTool without filtering by requestCode.
                FloatTool.onActivityResult(JZSDK.getInstance().getContext(), requestCode, resultCode, data);
            }

            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            }
        });
    }

    /**
     * Opens the per-app overlay-permission settings page on API 23 (M) and later, where that
     * action exists, and the app-details settings page on older releases. FLAG_ACTIVITY_NEW_TASK
     * lets it start from a non-Activity context.
     */
    private void openSetting() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String pkg = JZSDK.getInstance().getContext().getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + pkg));
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", pkg, null));
        }
        JZSDK.getInstance().getContext().startActivity(intent);
    }

    @Override
    public void login() {
        FloatTool.requestOverlayPermission(JZSDK.getInstance().getContext(), mOnFloatToolListener);
    }

    @Override
    public void logout() {
        // Unlike the action dialog's logout handler, this leaves isShow as it is.
        loginFlag = false;
        JZSDK.getInstance().onLogoutSuccess();
        SimpleFloatView.getInstance().hide();
    }

    @Override
    public void exit() {
        // Asks for confirmation. Only the positive button reports onExitSuccess; the negative one
        // just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(JZSDK.getInstance().getContext());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                JZSDK.getInstance().onExitSuccess();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setMessage("是否退出");
        builder.show();
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Accepts every method name.
        return true;
    }

}
