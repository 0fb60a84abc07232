package com.ixnofen.sdk.notifier;

/**
 * 实名认证结果回调
 */
public interface VerifiedNotifier {

    void onSuccess(boolean isAuth, int age, String userid);
}
