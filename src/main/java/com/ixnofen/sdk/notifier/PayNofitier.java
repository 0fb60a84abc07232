package com.ixnofen.sdk.notifier;

/**
 * 支付结果回调
 */
public interface PayNofitier {

    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    void onFailed(String cpOrderID, String message, String trace);

    void onCancel(String cpOrderID);
}
