package com.ixnofen.sdk.notifier;

/**
 * 九尊服务器初始化上报回调
 */
public interface JzInitNotifier {

    void onSuccess(String objectJson);

    void onFailed();
}
