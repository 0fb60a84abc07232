/*
 * At process start, reads the appId and appKey entries from JZSDK's SDKParams and wraps them in a
 * MiAppInfo. It then passes that to MiCommplatform.Init together with the application object JZSDK
 * holds; the init listener only logs its two callbacks.
 */
package com.ixnofen.sdk.application;

import android.app.Application;
import android.util.Log;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.SDKParams;
import com.ixnofen.sdk.utils.LogUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class ChannelApplication extends Application {
    private static final String TAG = "XiaomiApplication";

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d(TAG, "onProxyCreate");

        // getSDKParams must return non-null here, because getString is called on its result
        // directly.
        SDKParams sdkParams = JZSDK.getInstance().getSDKParams();
        String appId=sdkParams.getString("appId");
        String appKey=sdkParams.getString("appKey");
        Log.d(TAG, "appId="+appId);


        // 初始化小米SDK，设置appid和appkey
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(appId);
        appInfo.setAppKey(appKey);

        MiCommplatform.Init(JZSDK.getInstance().getApplication(), appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> missionPermissions, int requestCode) {
                Log.i(TAG, "xiaomi init success");

            }

            @Override
            public void onMiSplashEnd() {
                LogUtils.i(TAG, "#*II： onMiSplashEnd");
            }
        });
    }
}
