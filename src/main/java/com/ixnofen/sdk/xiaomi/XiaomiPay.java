/*
 * Pay adapter: pay records the params and hands them to the XiaomiSDK singleton, which creates the
 * order and starts the channel payment.
 */
package com.ixnofen.sdk.xiaomi;

import android.app.Activity;

import com.ixnofen.sdk.IPay;
import com.ixnofen.sdk.PayParams;

public class XiaomiPay implements IPay {

    private Activity context;
    private PayParams mPayParams;


    public XiaomiPay(Activity context) {
        this.context = context;
    }

    @Override
    public void pay(PayParams data) {
        mPayParams = data;
        XiaomiSDK.getInstance().pay(context, data);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Reports every method name as supported.
        return true;
    }

    // CP 扩展字段
    @Override
    public String getOrderExtension() {
        // Returns the extension from the params of the most recent pay call.
        return mPayParams.getExtension();
    }
}
