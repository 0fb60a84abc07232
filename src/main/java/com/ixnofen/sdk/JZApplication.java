package com.ixnofen.sdk;

import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import com.ixnofen.sdk.application.ChannelApplication;
import com.ixnofen.sdk.utils.SystemUtil;

public class JZApplication extends ChannelApplication {
    private boolean isMainProcess;//是否为主进程

    @Override
    public void onCreate() {
        super.onCreate();
        // sdk init
        if (isMainProcess) {
            JZSDK.getInstance().onAppCreate(this);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        isMainProcess = isMainProcess(base);
        if (isMainProcess) {
            // multi dex install
            if (!SystemUtil.isVMMultidexCapable()) {
                MultiDex.install(this);
            }
            JZSDK.getInstance().onAppAttachBaseContext(this, base);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isMainProcess) {
            JZSDK.getInstance().onAppConfigurationChanged(this, newConfig);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (isMainProcess) {
            JZSDK.getInstance().onTerminate(this);
        }
    }

    private boolean isMainProcess(Context context) {
        String currProcessName = SystemUtil.getProcessName(context);
        String packName = context.getPackageName();
        return packName.equals(currProcessName);
    }
}
