// Stand-in for Xiaomi's game SDK (com.xiaomi.gamecenter.sdk), Xiaomi's sign-in and billing service,
// which cannot be had here and is not rebuilt. Login answers with a local account; pay answers unpaid
// (-18003) unless a test's own call sets another code.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.ArrayList;
import java.util.UUID;

public class MiCommplatform {
    public static final int PAY_UNPAID = -18003;

    private static MiCommplatform instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    // 本机账号
    private final String uid = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()) % 100000000L);
    private MiAppInfo appInfo;
    private Activity mainActivity;
    private MiBuyInfo lastBuyInfo;
    private int loginCode = 0;
    private int payCode = PAY_UNPAID;

    public static void Init(Application application, MiAppInfo appInfo, final OnInitProcessListener listener) {
        instance = new MiCommplatform();
        instance.appInfo = appInfo;
        instance.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.finishInitProcess(new ArrayList<String>(), 0);
                listener.onMiSplashEnd();
            }
        });
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        final int code = loginCode;
        final MiAccountInfo account = code == 0
                ? new MiAccountInfo(uid, UUID.randomUUID().toString(), "mi_" + uid) : null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.finishLoginProcess(code, account);
            }
        });
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, final OnPayProcessListener listener) {
        lastBuyInfo = buyInfo;
        final int code = payCode;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.finishPayProcess(code);
            }
        });
    }

    public void onMainActivityCreate(Activity activity) {
        mainActivity = activity;
    }

    public void onMainActivityDestory() {
        mainActivity = null;
    }

    // ---- 以下供测试读取与设定 ----

    public MiAppInfo getAppInfo() {
        return appInfo;
    }

    public Activity getMainActivity() {
        return mainActivity;
    }

    public MiBuyInfo getLastBuyInfo() {
        return lastBuyInfo;
    }

    public void setLoginCode(int loginCode) {
        this.loginCode = loginCode;
    }

    public void setPayCode(int payCode) {
        this.payCode = payCode;
    }
}
