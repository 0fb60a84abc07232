package com.ixnofen.sdk.notifier;

/**
 * 退出游戏结果回调
 */
public interface ExitNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
