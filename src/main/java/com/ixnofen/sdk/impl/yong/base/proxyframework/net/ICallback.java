package com.ixnofen.sdk.impl.yong.base.proxyframework.net;

/**
 * 网络请求回调，在网络线程中回调
 */
public interface ICallback {

    void onSuccess(String result);

    void onFailure(int code, Throwable t);
}
