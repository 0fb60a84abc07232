package com.ixnofen.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Application 代理，在 meta-data JZ_APPLICATION_PROXY_NAME 中配置
 */
public interface IApplicationListener {

    void onProxyCreate();

    void onProxyAttachBaseContext(Context base);

    void onProxyConfigurationChanged(Configuration newConfig);

    void onTerminate();
}
