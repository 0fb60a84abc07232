package com.ixnofen.sdk;

public interface IPay extends IPlugin {

    int PLUGIN_TYPE = Constants.PLUGIN_TYPE_PAY;

    // 支付
    void pay(PayParams data);

    // CP 扩展字段
    String getOrderExtension();
}
