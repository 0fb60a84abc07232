/*
 * Handles a pay request by first asking JZGameManager to create a server order for the PayParams,
 * then either showing SimplePayDialog with the returned JZOrder or reporting failure. A result
 * code of "0" is the only path to the dialog. Any other code reports onPayFailed to JZSDK and
 * shows a message mapped from that code, while a null order only shows a message. Messages appear
 * as long Toasts posted through JZSDK.runOnMainThread.
 */
package com.ixnofen.sdk.impl;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.ixnofen.sdk.IPay;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.impl.dialog.SimpleDialog;
import com.ixnofen.sdk.impl.dialog.SimplePayDialog;
import com.ixnofen.sdk.notifier.CreateOrderIdNotifier;
import com.ixnofen.sdk.order.JZOrder;
import com.ixnofen.sdk.plugin.JZGameManager;

public class SimpleDefaultPay implements IPay {
    private SimplePayDialog simplePayDialog;

    public SimpleDefaultPay(Activity activity) {
        // The pay dialog is built once per instance from the given Activity and reused for every
        // order.
        this.simplePayDialog = new SimplePayDialog(activity, SimpleDialog.PAY_TITLE);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Claims support for every method name.
        return true;
    }

    @Override
    public String getOrderExtension() {
        // No extension data is supplied for orders.
        return null;
    }

    @Override
    public void pay(final PayParams data) {
        JZGameManager.getInstance().createOrderId(JZSDK.getInstance().getContext(), data, new CreateOrderIdNotifier() {
            @Override
            public void onSuccess(JZOrder jzOrder) {
                // A null order shows a message but, unlike a non-zero code, does not call
                // onPayFailed.
                if (jzOrder == null) {
                    makeToast("服务器返回异常,JZOrder 为空");
                    return;
                }
                // getResultCode must not return null here, since equals is called on its result.
                if (!jzOrder.getResultCode().equals("0")) {
                    // Failure is reported before the message is chosen, so codes that fall to the
                    // default branch still fail the payment, just without a Toast.
                    JZSDK.getInstance().onPayFailed(data.getOrderID(), "", "");
                    Log.e("JZSDK", "jzOrder:" + jzOrder.toString());
                    switch (jzOrder.getResultCode()) {
                        case "2001":
                            makeToast("请求数据为空");
                            break;
                        case "2002":
                            makeToast("Sdkappid/pf/userId/amount/serverId/roleId为空");
                            break;
                        case "2003":
                            makeToast("验签失败");
                            break;
                        case "2004":
                            makeToast("Sdkappid/pf错误，无法找到游戏");
                            break;
                        case "2005":
                            makeToast("未开启支付");
                            break;
                        case "2006":
                            makeToast("支付金额与商品id不一致");
                            break;
                        case "2007":
                            makeToast("未找到该笔订单");
                            break;
                        case "2008":
                            makeToast("订单号/登录Token为空");
                            break;
                        case "1":
                            makeToast("游戏上线中不能测这个功能");
                            break;
                        case "2010":
                            makeToast("渠道验证失败");
                            break;
                        case "2011":
                            makeToast("游戏未上线");
                            break;
                        default:
                            break;
                    }
                    return;
                }
                simplePayDialog.show(data, jzOrder);
            }

            @Override
            public void onFailed(int code, Throwable t) {
                // Request failure: unlike a bad result code, this passes explicit message strings
                // to onPayFailed and ignores code and t.
                makeToast("创建订单失败");
                Log.e("JZSDK", "创建订单失败");
                JZSDK.getInstance().onPayFailed(data.getOrderID(), "支付失败", "创建订单失败");

            }
        });
    }

    /**
     * Wraps the Toast in a Runnable for runOnMainThread, so the order callbacks above can call it
     * directly.
     */
    private void makeToast(final String string) {
        JZSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(JZSDK.getInstance().getContext(), string, Toast.LENGTH_LONG).show();
            }
        });
    }
}
