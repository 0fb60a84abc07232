package com.ixnofen.sdk.notifier;

/**
 * 默认渠道订单支付状态回调
 */
public interface DefaultCallback {

    void onSuccess();

    void onFailed();
}
