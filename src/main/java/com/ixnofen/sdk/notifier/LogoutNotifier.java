package com.ixnofen.sdk.notifier;

/**
 * 登出结果回调
 */
public interface LogoutNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
