/*
 * Application lifecycle listener whose only real work is in onProxyCreate, which installs an
 * OkHttpRequest as the request implementation given to HttpRequestPresenter.init; the other
 * callbacks just log their own name under the class tag.
 */
package com.ixnofen.sdk.service;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.ixnofen.sdk.IApplicationListener;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.HttpRequestPresenter;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.okhttp.OkHttpRequest;

public class ServiceApplication implements IApplicationListener {

    private static final String TAG = ServiceApplication.class.getSimpleName();

    @Override
    public void onProxyCreate() {
        HttpRequestPresenter.init(new OkHttpRequest());
        Log.i(TAG, "onProxyCreate");
    }

    @Override
    public void onProxyAttachBaseContext(Context base) {
        Log.i(TAG, "onProxyAttachBaseContext");
    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {
        Log.i(TAG, "onProxyConfigurationChanged");
    }

    @Override
    public void onTerminate() {
        Log.i(TAG, "onTerminate");
    }
}
