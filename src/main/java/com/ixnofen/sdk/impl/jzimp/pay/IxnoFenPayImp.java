/*
 * Handles the pay server's two requests. payDefaultChannel sends sdkappid, pf and orderID as a GET
 * request and maps a literal "ok" reply to DefaultCallback.onSuccess, with anything else or a
 * network failure going to onFailed. createOrderId builds the same order fields twice: a flat
 * string map that is signed, and a typed JSON body that carries that signature. It then
 * AES-encrypts the body, posts it, and parses the reply into JZOrder on the main thread. A
 * progress dialog covers the order request and is dismissed when the server answers or fails.
 */
package com.ixnofen.sdk.impl.jzimp.pay;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.impl.jzimp.game.NetConstants;
import com.ixnofen.sdk.impl.jzsdk.da.tools.AESUtils;
import com.ixnofen.sdk.impl.jzsdk.da.tools.DataSdkUtils;
import com.ixnofen.sdk.impl.jzsdk.da.tools.SignUtils;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.HttpRequestPresenter;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ICallback;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ModelCallback;
import com.ixnofen.sdk.notifier.DefaultCallback;
import com.ixnofen.sdk.order.JZOrder;
import com.ixnofen.sdk.utils.LogUtils;
import com.ixnofen.sdk.utils.ProgressDialogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用于统一调用九尊服务器支付相关内容.
 */
public class IxnoFenPayImp {
    private static final String TAG = "IxnoFenPay";
    /**
     * Initialised to true, so debug logs the order JSON and its encrypted form.
     */
    private boolean ISDUBG = true;
    private volatile static IxnoFenPayImp instance_ = null;

    /**
     * 获取单例
     *
     * @return
     */
    public static IxnoFenPayImp getInstance() {
        if (instance_ == null) {
            synchronized (IxnoFenPayImp.class) {
                if (instance_ == null) {
                    instance_ = new IxnoFenPayImp();
                }
            }
        }
        return instance_;
    }

    public void debug(String text) {
        if (ISDUBG) {
            LogUtils.i(TAG, text);
        }
    }

    /**
     * The reply match is exact and case-sensitive: "ok" succeeds, while "OK", "ok\n" or an empty
     * string all go to onFailed.
     */
    public void payDefaultChannel(String sdkappid, String pf, String orderID, final DefaultCallback defaultCallback) {
        final Map<String, String> map = new HashMap<>();
        map.put("sdkappid", sdkappid);
        map.put("pf", pf);
        map.put("orderID", orderID);
        Log.i("JZSDK", "sdkappid:" + sdkappid);
        Log.i("JZSDK", "pf:" + pf);
        Log.i("JZSDK", "orderID:" + orderID);
        HttpRequestPresenter.getInstance().get(NetConstants.getUrl(NetConstants.Action.NET_PAY_DEFAULT),
                map,
                new ICallback() {
                    @Override
                    public void onSuccess(String result) {
                        Log.i("JZSDK", "result:" + result);
                        if (result.equals("ok")) {
                            defaultCallback.onSuccess();
                        } else {
                            defaultCallback.onFailed();
                        }

                    }

                    @Override
                    public void onFailure(int code, Throwable e) {
                        defaultCallback.onFailed();
                    }
                });

    }
    /**
     * The order is built from PayParams plus the given userID. orderResult.onSuccess receives the
     * parsed JZOrder, and onFailure receives -1 for local or parse errors or the network code.
     */
    public void createOrderId(final Activity activity, final PayParams data, String userID,final ModelCallback<JZOrder> orderResult) {
        ProgressDialogUtils.getInstance().show(activity, "创建订单", "正在请求应用服务器,请稍候...");
        HashMap<String, String> baseParameter = DataSdkUtils.getBaseParameter(activity);
        baseParameter.put("userId", userID);
        baseParameter.put("serverId", data.getServerId());
        baseParameter.put("serverName", data.getServerName());
        baseParameter.put("roleId", data.getRoleId());
        baseParameter.put("roleName", data.getRoleName());
        // The signed map needs strings, so numbers pass through String.valueOf here, while the
        // JSON body below carries the same fields as numbers.
        baseParameter.put("roleLevel", String.valueOf(data.getRoleLevel()));
        baseParameter.put("vipLevel", data.getVip());
        baseParameter.put("gameBalance", String.valueOf(data.getCoinNum()));
        baseParameter.put("cpOrderId", data.getOrderID());
        baseParameter.put("goodsId", data.getProductId());
        baseParameter.put("goodsName", data.getProductName());
        baseParameter.put("count", String.valueOf(data.getBuyNum()));
        // The total is unit price times quantity; for example, price 6 and buyNum 3 give 18.
        baseParameter.put("amount", String.valueOf(data.getPrice() * data.getBuyNum()));
        baseParameter.put("extrasParams", data.getExtension());
        // Signing happens before the JSON is assembled, and sign is added only to the body.
        String ixnofenSign = SignUtils.getIxnofenSign(baseParameter, "YOUR_APP_KEY");
        JSONObject baseJSONObject = DataSdkUtils.getBaseJSONObject(activity);
        try {
            baseJSONObject.put("userId",userID);
            baseJSONObject.put("serverId", data.getServerId());
            baseJSONObject.put("serverName", data.getServerName());
            baseJSONObject.put("roleId", data.getRoleId());
            baseJSONObject.put("roleName", data.getRoleName());
            baseJSONObject.put("roleLevel", data.getRoleLevel());
            baseJSONObject.put("vipLevel", data.getVip());
            baseJSONObject.put("gameBalance", data.getCoinNum());
            baseJSONObject.put("cpOrderId", data.getOrderID());
            baseJSONObject.put("goodsId", data.getProductId());
            baseJSONObject.put("goodsName", data.getProductName());
            baseJSONObject.put("count", data.getBuyNum());
            baseJSONObject.put("amount", data.getPrice() * data.getBuyNum());
            baseJSONObject.put("extrasParams", data.getExtension());
            baseJSONObject.put("sign", ixnofenSign);
        } catch (Exception e) {
            e.printStackTrace();
            orderResult.onFailure(-1,e);
            ProgressDialogUtils.getInstance().dismiss(activity);
        }
        debug("createOrderId json = " + baseJSONObject.toString());
        debug("createOrderId aes json = " + AESUtils.getEncryptedString(baseJSONObject.toString()));
        // The body is the AES-encrypted JSON string posted to the NET_GET_ORDER URL.
        HttpRequestPresenter.getInstance().post(NetConstants.getUrl(NetConstants.Action.NET_GET_ORDER), AESUtils.getEncryptedString(baseJSONObject.toString()), new ICallback() {
            @Override
            public void onSuccess(final String result) {
                // The dialog is dismissed on the callback thread before the result moves to the
                // main thread.
                ProgressDialogUtils.getInstance().dismiss(activity);
                debug("createOrderId result=" + result);
                //回到主线程处理订单结果
                JZSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty reply fails with a toast. A non-empty reply is parsed,
                        // and a parse error fails without a toast; the parsed order's fields are
                        // not checked here.
                        if (null != result && !"".equals(result)) {
                            Gson gson = new Gson();
                            try {
                                JZOrder jzOrder = gson.fromJson(result, JZOrder.class);
                                orderResult.onSuccess(jzOrder);
                            }catch (Exception e){
                                e.printStackTrace();
                                orderResult.onFailure(-1,e);
                            }
                        } else {
                            orderResult.onFailure(-1,new RuntimeException("Sdk_orderid == null"));
                            makeToast(activity, "购买失败，创建订单失败");
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, Throwable e) {
                ProgressDialogUtils.getInstance().dismiss(activity);
                debug("createOrderId code=" +code+ e.getMessage());
                orderResult.onFailure(code, e);
            }
        });
    }

    /**
     * The toast is posted through runOnUiThread, so makeToast can be called from any thread.
     */
    private void makeToast(final Activity activity,final String text){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               Toast.makeText(activity,text, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
