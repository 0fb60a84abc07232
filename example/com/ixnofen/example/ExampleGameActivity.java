package com.ixnofen.example;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.notifier.ExitNotifier;
import com.ixnofen.sdk.notifier.InitNotifier;
import com.ixnofen.sdk.notifier.LoginNotifier;
import com.ixnofen.sdk.notifier.LogoutNotifier;
import com.ixnofen.sdk.notifier.PayNofitier;
import com.ixnofen.sdk.notifier.SwitchAccountNotifier;
import com.ixnofen.sdk.notifier.VerifiedNotifier;
import com.ixnofen.sdk.plugin.JZPay;
import com.ixnofen.sdk.plugin.JZRole;
import com.ixnofen.sdk.plugin.JZUser;
import com.ixnofen.sdk.user.UserInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 示例游戏的 Activity：只做游戏接入 JZSDK 要做的事
 */
public class ExampleGameActivity extends Activity {
    /** 收到的 SDK 回调 */
    public final List<String> callbacks = new CopyOnWriteArrayList<>();

    private void print(String callback) {
        callbacks.add(callback);
        System.out.println("[game] " + callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JZSDK sdk = JZSDK.getInstance();
        sdk.init(this);
        sdk.setInitNotifier(new InitNotifier() {
            public void onSuccess() { print("init onSuccess"); }
            public void onFailed(String message, String trace) { print("init onFailed " + message + " " + trace); }
        });
        sdk.setLoginNotifier(new LoginNotifier() {
            public void onSuccess(UserInfo userInfo) { print("login onSuccess " + userInfo); }
            public void onCancel() { print("login onCancel"); }
            public void onFailed(String message, String trace) { print("login onFailed " + message + " " + trace); }
        });
        sdk.setSwitchAccountNotifier(new SwitchAccountNotifier() {
            public void onSuccess(UserInfo userInfo) { print("switchAccount onSuccess " + userInfo); }
            public void onFailed(String message, String trace) { print("switchAccount onFailed " + message); }
            public void onCancel() { print("switchAccount onCancel"); }
        });
        sdk.setLogoutNotifier(new LogoutNotifier() {
            public void onSuccess() { print("logout onSuccess"); }
            public void onFailed(String message, String trace) { print("logout onFailed " + message); }
        });
        sdk.setPayNotifier(new PayNofitier() {
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) { print("pay onSuccess " + cpOrderID); }
            public void onFailed(String cpOrderID, String message, String trace) { print("pay onFailed " + cpOrderID + " " + message + " " + trace); }
            public void onCancel(String cpOrderID) { print("pay onCancel " + cpOrderID); }
        });
        sdk.setExitNotifier(new ExitNotifier() {
            public void onSuccess() { print("exit onSuccess"); }
            public void onFailed(String message, String trace) { print("exit onFailed " + message); }
        });
        sdk.setVerifiedNotifier(new VerifiedNotifier() {
            public void onSuccess(boolean isAuth, int age, String userid) { print("verified " + isAuth + " " + age + " " + userid); }
        });
        sdk.onCreate();
    }

    public void login() {
        JZUser.getInstance().login();
    }

    public void submitRole() {
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setRoletype(RoleInfo.TYPE_CREATE_ROLE);
        roleInfo.setServerID("1");
        roleInfo.setServerName("一区");
        roleInfo.setGameRoleID("role-1");
        roleInfo.setGameRoleName("勇者");
        roleInfo.setGameRoleLevel("1");
        JZRole.getInstance().submitGameRoleInfo(roleInfo);
    }

    public void pay() {
        PayParams payParams = new PayParams();
        payParams.setOrderID("cp-" + System.currentTimeMillis());
        payParams.setProductId("gem60");
        payParams.setProductName("60钻石");
        payParams.setProductDesc("60钻石");
        payParams.setPrice(6);
        payParams.setBuyNum(1);
        payParams.setCoinNum(0);
        payParams.setServerId("1");
        payParams.setServerName("一区");
        payParams.setRoleId("role-1");
        payParams.setRoleName("勇者");
        payParams.setRoleLevel(1);
        payParams.setVip("0");
        JZPay.getInstance().pay(payParams);
    }

    public void exit() {
        JZUser.getInstance().exit();
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        JZSDK.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        JZSDK.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JZSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZSDK.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        JZSDK.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JZSDK.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        JZSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JZSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        JZSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        JZSDK.getInstance().onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        JZSDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        JZSDK.getInstance().onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        JZSDK.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return JZSDK.getInstance().onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        JZSDK.getInstance().onWindowFocusChanged(hasFocus);
    }
}
