package com.ixnofen.sdk.notifier;

/**
 * 初始化结果回调
 */
public interface InitNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
