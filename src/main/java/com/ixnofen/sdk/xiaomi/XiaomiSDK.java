/*
 * Connects the JZSDK framework to MiCommplatform. initSDK only registers activity callbacks, and
 * the real initialization runs in onCreate: the JZGameManager service first, then the channel SDK.
 * login runs the channel login, then sends the uid, session and name to JZGameManager for
 * authentication and reports the result to JZSDK. pay creates an order through JZGameManager,
 * decodes its Base64 JSON extension into a MiBuyInfo, starts miUniPay, and turns its result codes
 * into JZSDK callbacks and pay-state reports.
 */
package com.ixnofen.sdk.xiaomi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.ixnofen.sdk.ActivityCallbackAdapter;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.SDKParams;
import com.ixnofen.sdk.notifier.AuthLoginNotifier;
import com.ixnofen.sdk.notifier.CreateOrderIdNotifier;
import com.ixnofen.sdk.notifier.JzInitNotifier;
import com.ixnofen.sdk.order.JZOrder;
import com.ixnofen.sdk.plugin.JZGameManager;
import com.ixnofen.sdk.user.UserInfo;
import com.ixnofen.sdk.utils.LogUtils;
import com.ixnofen.sdk.utils.ProgressDialogUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaomiSDK{

    private static final boolean ISDEBUG = true;

    private static final String TAG = "XiaomiSDK";

    private static volatile XiaomiSDK instance = null;


    public static XiaomiSDK getInstance(){
        if(instance == null){
            synchronized (XiaomiSDK.class){
                if(instance == null){
                    instance = new XiaomiSDK();
                }
            }
        }
        return instance;
    }


    private void debug(String v){
        Log.d(TAG,v);
    }

    private PayParams payParams;



    public void initSDK(final Activity context, SDKParams params) {
        debug("initSDK");
        // No channel call here; the setup waits until the host activity's onCreate reaches
        // activityCallbackAdapter.
        JZSDK.getInstance().setActivityCallback(activityCallbackAdapter);
    }



    public void login(final Activity context) {
        debug("login");
        // The spinner covers the channel login and is dismissed first in the callback, whatever
        // the result code.
        ProgressDialogUtils.getInstance().show(context);
        MiCommplatform.getInstance().miLogin(context, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
                ProgressDialogUtils.getInstance().dismiss(context);
                LogUtils.i(TAG, "#*II: code-->" + code);
                switch (code) {
                    case 0://登录成功
                        // Authentication is posted to the main thread through JZSDK before
                        // loadUserinfo runs.
                        JZSDK.getInstance().runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                loadUserinfo(context, miAccountInfo);
                            }
                        });
                        break;
                    case -18006: //操作正在进行中
                        // An in-progress login sends no JZSDK callback; the earlier attempt is
                        // left to finish.
                        break;
                    case -12: //帐号登录被取消
                        JZSDK.getInstance().onLoginCancel();
                        break;
                    // Any code not matched above, including unknown ones, is reported as a login
                    // failure.
                    default: // 登录失败
                        LogUtils.e(TAG, "#*EE: channel login failed !!! code=>" + code);
                        JZSDK.getInstance().onLoginFailed("登录失败", "channel login failed");
                        break;
                }
            }
        });

    }

    // 获取用户帐号信息并帐号登录
    private void loadUserinfo(final Activity context, MiAccountInfo miAccountInfo) {
        debug("loadUserinfo");
        String uid = miAccountInfo.getUid();
        String session = miAccountInfo.getSessionId();
        String nikename = miAccountInfo.getNikename();
        debug("uid=" + uid);
        // Logs only whether the session is null, never its value.
        debug("session=" + (session == null ? "null" : "***"));
        debug("nikename=" + nikename);

        // Auth parameters use the keys uid, session and name, each URL-encoded as UTF-8.
        Map<String, String> parms = new HashMap<>();
        try {
            parms.put("uid", URLEncoder.encode(uid, "UTF-8"));
            parms.put("session", URLEncoder.encode(session, "UTF-8"));
            parms.put("name", URLEncoder.encode(nikename, "UTF-8"));

        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            e.printStackTrace();
        }
        JZGameManager.getInstance().authIxnoFenService(context, parms, new AuthLoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                LogUtils.i(TAG, "#*II: login success !!!");
                JZSDK.getInstance().onLoginSuccess(userInfo);
            }

            @Override
            public void onFailed(int code, Throwable t) {
                t.printStackTrace();
                // A failed auth is reported with a server-error message whatever the code was.
                JZSDK.getInstance().onLoginFailed("登录失败", "服务器返回异常");
            }
        });


    }


    /**
     * Handles lifecycle events of the host activity once initSDK registers it with JZSDK.
     */
    private ActivityCallbackAdapter activityCallbackAdapter = new ActivityCallbackAdapter() {
        @Override
        public void onCreate() {
            super.onCreate();
            // The channel main-activity setup runs only after JZGameManager init succeeds; if init
            // fails, only onInitFailed is reported.
            JZGameManager.getInstance().initService(new JzInitNotifier() {
                @Override
                public void onSuccess(String objectJson) {
                    MiCommplatform.getInstance().onMainActivityCreate(JZSDK.getInstance().getContext());
                    JZSDK.getInstance().onInitSuccess();
                }

                @Override
                public void onFailed() {
                    JZSDK.getInstance().onInitFailed("初始化失败","channel init failed !!!");
                }
            });
        }


        @Override
        public void onDestroy() {
            super.onDestroy();
            // 退出游戏时上报
            JZGameManager.getInstance().reportExitGame();
            MiCommplatform.getInstance().onMainActivityDestory();
        }
    };

    public void pay(final Activity context, final PayParams params) {
        debug("pay");
        // The order is created first; the channel payment starts only inside its success callback.
        JZGameManager.getInstance().createOrderId(context, params, new CreateOrderIdNotifier() {
            @Override
            public void onSuccess(final JZOrder jzOrder) {
                if(jzOrder == null){
                    // A null order or an empty extension ends the payment here, reporting the
                    // game's order ID with empty message strings.
                    JZSDK.getInstance().onPayFailed(params.getOrderID(),"","");
                    return;
                }

                if(jzOrder.getExtension() == null || "".equals(jzOrder.getExtension())){
                    JZSDK.getInstance().onPayFailed(params.getOrderID(),"","");
                    return;
                }

                // The extension holds Base64-encoded JSON; the bytes are turned into a String with
                // the platform default charset.
                String json = new String(Base64.decode(jzOrder.getExtension(), Base64.DEFAULT));
                debug("json=" + json);

                // The defaults remain wherever parsing stops. If "Balance" is missing, cpOrderId
                // and amount are already filled, getString throws, and Balance and every later
                // field stay "". org.json's getInt also accepts a numeric string, so
                // "amount":"600" gives 600.
                String CpOrderId = "";
                int Amount = 0;
                String Balance = "";
                String GameVip = "";
                String Level = "";
                String PartyName = "";
                String RoleName = "";
                String RoleID = "";
                String ServerName = "";
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    CpOrderId = jsonObject.getString("cpOrderId");
                    Amount = jsonObject.getInt("amount");
                    Balance = jsonObject.getString("Balance");
                    GameVip = jsonObject.getString("GameVip");
                    Level = jsonObject.getString("Level");
                    PartyName = jsonObject.getString("PartyName");
                    RoleName = jsonObject.getString("RoleName");
                    RoleID = jsonObject.getString("RoleID");
                    ServerName = jsonObject.getString("ServerName");
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                debug("CpOrderId=" + CpOrderId);
                debug("Amount=" + Amount);
                debug("Balance=" + Balance);
                debug("GameVip=" + GameVip);
                debug("Level=" + Level);
                debug("PartyName=" + PartyName);
                debug("RoleName=" + RoleName);
                debug("RoleID=" + RoleID);
                debug("ServerName=" + ServerName);


                MiBuyInfo miBuyInfo = new MiBuyInfo();
                miBuyInfo.setCpOrderId(CpOrderId);
                // The pass-through user info is a fixed literal, not per-order data.
                miBuyInfo.setCpUserInfo("cpUserInfo");//透传信息
                miBuyInfo.setAmount(Amount);//价格
                Bundle mBundle = new Bundle();
                // The Bundle keys are lowercase channel names, mapped from the capitalized JSON
                // keys read above.
                mBundle.putString("balance", Balance);// 用户余额
                mBundle.putString("vip", GameVip);//VIP等级
                mBundle.putString("lv", Level);// 角色等级
                mBundle.putString("partyName", PartyName);//工会，帮派
                mBundle.putString("roleName", RoleName);  //角色名称
                mBundle.putString("roleId", RoleID); //角色id
                mBundle.putString("serverName", ServerName);//区服名称
                miBuyInfo.setExtraInfo(mBundle); //设置额外信息
                // A final copy, so the anonymous listener can use the parsed order ID.
                final String finacporderid = CpOrderId;
                MiCommplatform.getInstance().miUniPay(context, miBuyInfo, new OnPayProcessListener() {
                    @Override
                    public void finishPayProcess(int code) {
                        debug("miUniPay finishPayProcess code="+code);
                        switch (code) {
                            // Each final result dismisses the spinner and reports a state to
                            // JZGameManager with the SDK order ID: "2" success, "1" failure, "3"
                            // cancel. Only success passes both order IDs and the still-encoded
                            // extension to JZSDK.
                            case 0:// 购买成功
                                ProgressDialogUtils.getInstance().dismiss(context);
                                JZGameManager.getInstance().reportPayState(jzOrder.getSdk_orderid(),"2");
                                JZSDK.getInstance().onPaySuccess(finacporderid,params.getOrderID(),jzOrder.getExtension());
                                break;
                            case -18003:// 购买失败
                                ProgressDialogUtils.getInstance().dismiss(context);
                                JZSDK.getInstance().onPayFailed(finacporderid,"","");
                                JZGameManager.getInstance().reportPayState(jzOrder.getSdk_orderid(),"1");
                                break;
                            case -18004:  // 取消购买
                                ProgressDialogUtils.getInstance().dismiss(context);
                                JZGameManager.getInstance().reportPayState(jzOrder.getSdk_orderid(),"3");
                                JZSDK.getInstance().onPayCancle(finacporderid);
                                break;
                            case -18006:   // 操作正在进行中
                                // An in-progress code shows the spinner; a later final code
                                // dismisses it. Any other code does nothing.
                                ProgressDialogUtils.getInstance().show(context);
                                break;
                        }
                    }
                });

            }

            @Override
            public void onFailed(int code, Throwable t) {
                t.printStackTrace();
                // A failed order creation is reported with the game's order ID; the channel
                // payment never starts.
                JZSDK.getInstance().onPayFailed(params.getOrderID(),"支付失败","创建订单失败");
            }
        });


    }

}
