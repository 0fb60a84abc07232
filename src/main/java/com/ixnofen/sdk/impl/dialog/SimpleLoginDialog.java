package com.ixnofen.sdk.impl.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.impl.jzsdk.da.tools.DataSdkUtils;
import com.ixnofen.sdk.notifier.AuthLoginNotifier;
import com.ixnofen.sdk.plugin.JZGameManager;
import com.ixnofen.sdk.user.UserInfo;
import com.ixnofen.sdk.utils.ConfigWrapper;
import com.ixnofen.sdk.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 默认渠道的登录界面，代替渠道的登录：成功后到九尊服务器登录验证
 */
public class SimpleLoginDialog extends SimpleDialog {
    private static final String TAG = "SimpleLoginDialog";

    public interface LoginCallback {
        void onSuccess();
    }

    public interface SwitchLoginCallback {
        void onSuccess(UserInfo userInfo);
    }

    private Activity activity;
    private boolean isSwitch;
    private LoginCallback loginCallback;
    private SwitchLoginCallback switchLoginCallback;

    public SimpleLoginDialog(Activity activity, String title) {
        super(activity, title);
        this.activity = activity;
    }

    public void setLoginCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public void setSwitchLoginCallback(SwitchLoginCallback switchLoginCallback) {
        this.switchLoginCallback = switchLoginCallback;
    }

    public void login() {
        isSwitch = false;
        show();
    }

    public void switchLogin() {
        isSwitch = true;
        show();
    }

    @Override
    void initContent(Context context, LinearLayout linearLayout) {
        TextView textView = new TextView(context);
        textView.setText("默认渠道账号：" + DataSdkUtils.getDeviceId(context));
        textView.setTextColor(Color.BLACK);
        textView.setPadding(dp * 10, dp * 10, dp * 10, dp * 10);
        linearLayout.addView(textView);
    }

    @Override
    void clickBtnSuccess() {
        final boolean switchLogin = isSwitch;
        Map<String, String> channelParams = new HashMap<>();
        channelParams.put("uid", DataSdkUtils.getDeviceId(activity));
        JZGameManager.getInstance().authIxnoFenService(activity, channelParams, new AuthLoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (switchLogin) {
                    switchLoginCallback.onSuccess(userInfo);
                } else {
                    JZSDK.getInstance().onLoginSuccess(userInfo);
                    loginCallback.onSuccess();
                }
            }

            @Override
            public void onFailed(int code, Throwable t) {
                LogUtils.e(TAG, "auth login failed code=" + code);
                loginFailed(switchLogin);
            }
        }, switchLogin ? ConfigWrapper.Action.SWITCH_LOGIN : ConfigWrapper.Action.LOGIN);
    }

    @Override
    void clickBtnFailed() {
        loginFailed(isSwitch);
    }

    @Override
    void clickBtnCancel() {
        if (isSwitch) {
            JZSDK.getInstance().onSwitchAccountCancle();
        } else {
            JZSDK.getInstance().onLoginCancel();
        }
    }

    private void loginFailed(boolean switchLogin) {
        if (switchLogin) {
            JZSDK.getInstance().onSwitchAccountFailed("切换账号失败", "default channel login failed");
        } else {
            JZSDK.getInstance().onLoginFailed("登录失败", "default channel login failed");
        }
    }
}
