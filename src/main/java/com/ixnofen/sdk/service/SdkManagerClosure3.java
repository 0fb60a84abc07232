package com.ixnofen.sdk.service;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ModelCallback;
import com.ixnofen.sdk.notifier.CreateOrderIdNotifier;
import com.ixnofen.sdk.order.JZOrder;

class SdkManagerClosure3 extends ModelCallback {

    final SdkManager manager;
    final CreateOrderIdNotifier notifier;

    SdkManagerClosure3(SdkManager sdkManager, CreateOrderIdNotifier notifier) {
        this.manager = sdkManager;
        this.notifier = notifier;
    }

    public void handleSuccess(final JZOrder jzOrder) {
        JZSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                notifier.onSuccess(jzOrder);
            }
        });
    }

    @Override
    public void onFailure(final int code, final Throwable t) {
        JZSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                notifier.onFailed(code, t);
            }
        });
    }

    @Override
    public void onSuccess(Object o) {
        handleSuccess((JZOrder) o);
    }
}
