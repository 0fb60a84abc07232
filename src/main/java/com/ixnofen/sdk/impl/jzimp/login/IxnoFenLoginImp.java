/*
 * Logs the player in against the login server and keeps the returned account on the device.
 * authIxnoFenService builds a JSON body from base device data, Base64-encoded channel info and a
 * signature, then AES-encrypts and posts it. The reply is parsed into UserInfo and routed by
 * result code. For "0", a privacy-agreement check runs on the main thread before onLoginSuccess
 * stores the user in memory and under "userInfo" in SPUtil and reports success; "1999" reports
 * failure and shows a blocking ban dialog. getUserInfo and isLogin read that stored record back,
 * and the progress dialog shown at the start is dismissed on every server outcome.
 */
package com.ixnofen.sdk.impl.jzimp.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.ixnofen.sdk.Constants;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.impl.dialog.SimpleAgreementDialog;
import com.ixnofen.sdk.impl.dialog.SimpleDialog;
import com.ixnofen.sdk.impl.jzimp.game.IxnoFenGameImp;
import com.ixnofen.sdk.impl.jzimp.game.NetConstants;
import com.ixnofen.sdk.impl.jzsdk.da.tools.AESUtils;
import com.ixnofen.sdk.impl.jzsdk.da.tools.DataSdkUtils;
import com.ixnofen.sdk.impl.jzsdk.da.tools.SignUtils;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.HttpRequestPresenter;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ICallback;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ModelCallback;
import com.ixnofen.sdk.user.UserInfo;
import com.ixnofen.sdk.utils.Base64;
import com.ixnofen.sdk.utils.ConfigWrapper;
import com.ixnofen.sdk.utils.LogUtils;
import com.ixnofen.sdk.utils.ProgressDialogUtils;
import com.ixnofen.sdk.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于统一调用九尊服务器登录验证相关.
 */
public class IxnoFenLoginImp {
    private static final String TAG = "IxnoFenLogin";
    private static final String KEY_USERINFO = "userInfo";
    /**
     * Constant true, so debug always writes through LogUtils, including both the plain and the
     * AES-encrypted login payloads.
     */
    private final boolean ISDUBUG = true;
    /**
     * 单实例
     */
    private volatile static IxnoFenLoginImp instance_ = null;
    /**
     * In-memory copy of the stored account, filled lazily by getUserInfo and replaced by
     * setUserInfo after a successful login.
     */
    private UserInfo mUserInfo;

    public IxnoFenLoginImp() {

    }

    /**
     * 若有保存的用户信息则代表已经登录
     * @param activity
     * @return
     */
    public boolean isLogin(Context activity){
         // getUserInfo never returns null, so only the user id decides: null or "" means not
         // logged in, and any other id means a login has been stored.
         return  getUserInfo(activity).getUserid() != null && !"".equals(getUserInfo(activity).getUserid());
    }

    /**
     * 获取单例
     *
     * @return
     */
    public static IxnoFenLoginImp getInstance() {
        // Double-checked lazy creation: the volatile field lets other threads see the finished
        // instance, and the second null check inside the lock stops two racing callers from each
        // building one.
        if (instance_ == null) {
            synchronized (IxnoFenGameImp.class) {
                if (instance_ == null) {
                    instance_ = new IxnoFenLoginImp();
                }
            }
        }
        return instance_;
    }

    /**
     * When nothing is saved, a fresh empty UserInfo is returned without caching it, so mUserInfo
     * stays null and the next call reads SPUtil again and can pick up a later save.
     */
    public UserInfo getUserInfo(Context context) {
        if (mUserInfo == null) {
            String userInfoString = (String) SPUtil.get(KEY_USERINFO, "");
            if (userInfoString == null || "".equals(userInfoString)) {
                return new UserInfo();
            }else {
                Gson gson = new Gson();
                mUserInfo = gson.fromJson(userInfoString, UserInfo.class);
            }
        }
        // Catches a null result from Gson; the empty UserInfo created here is cached, so later
        // calls skip SPUtil until setUserInfo replaces it.
        if (mUserInfo == null){
            mUserInfo = new UserInfo();
        }
        return mUserInfo;
    }

    private void setUserInfo(Context context, UserInfo userInfo) {
        mUserInfo = userInfo;
        // getUserInfo reads this same key back as a JSON string, so what is stored here must
        // deserialize into UserInfo.
        SPUtil.put(KEY_USERINFO, userInfo);
    }

    private void debug(String text) {
        if (ISDUBUG) {
            LogUtils.i(TAG, text);
        }
    }

    private void showAuthLoginDialog(Activity activity) {
        ProgressDialogUtils.getInstance().show(activity);
    }

    private void hideAuthLogin(Activity activity) {
        ProgressDialogUtils.getInstance().dismiss(activity);
    }

    /**
     * Each entry of channelInfo is copied into a JSON object, and actions are passed to both
     * DataSdkUtils builders so the posted body and the signed map come from the same options.
     * modelCallback.onSuccess fires only after the user is stored, while onFailure receives -1 for
     * local, parse or rejection errors and the network code for transport errors.
     */
    public void authIxnoFenService(final Activity activity,
                                  Map<String, String> channelInfo,
                                  final ModelCallback<UserInfo> modelCallback,
                                  ConfigWrapper.Action... actions) {
        showAuthLoginDialog(activity);
        JSONObject jsonObject = DataSdkUtils.getBaseJSONObject(activity, actions);

        JSONObject jsonChannel = new JSONObject();
        Set<String> keySet = channelInfo.keySet();
        for (String key : keySet) {
            try {
                debug("key:" + key);
                jsonChannel.put(key, channelInfo.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
                modelCallback.onFailure(-1, e);
                hideAuthLogin(activity);
            }
        }
        // The channel JSON is encoded once, and the same Base64 string goes into both the posted
        // body and the signed parameter map. For example, {"a":"b"} becomes the Base64 of those
        // bytes in the platform default charset.
        String jsonChannelBase64 = Base64.encode(jsonChannel.toString().getBytes());
        debug("channelInfo:" + jsonChannel.toString());
        debug("channelInfo base64:" + jsonChannelBase64);
        try {
            jsonObject.put("channelInfo", jsonChannelBase64);
        } catch (JSONException e) {
            e.printStackTrace();
            modelCallback.onFailure(-1, e);
            hideAuthLogin(activity);
        }

        // The signature is computed over this flat string map, not over the JSON body. The
        // resulting sign is then added only to the body, so it never takes part in its own input.
        HashMap<String, String> parameter = DataSdkUtils.getBaseParameter(activity, actions);
        parameter.put("channelInfo", jsonChannelBase64);
        Log.e(TAG,"getChangeVal="+ConfigWrapper.getInstance().getChangeVal() +", pf=" + parameter.get("pf"));
        String ixnofenSign = SignUtils.getIxnofenSign(parameter, "YOUR_APP_KEY");
        try {
            jsonObject.put("sign", ixnofenSign);
        } catch (JSONException e) {
            e.printStackTrace();
            hideAuthLogin(activity);
        }

        debug("auth login string = " + jsonObject.toString());
        debug("auth login aes string = " + AESUtils.getEncryptedString(jsonObject.toString()));
        // The post body is the encrypted JSON string, and the URL comes from the NET_LOGIN action.
        HttpRequestPresenter.getInstance().post(NetConstants.getUrl(NetConstants.Action.NET_LOGIN), AESUtils.getEncryptedString(jsonObject.toString()), new ICallback() {
            @Override
            public void onSuccess(String result) {
                debug("login onSuccess result = " + result);
                final UserInfo userInfo;
                try {
                    Gson gson = new Gson();
                    // A reply that Gson cannot parse is reported as -1 and ends handling here,
                    // before the switch is reached.
                    userInfo = gson.fromJson(result, UserInfo.class);
                } catch (Exception e) {
                    modelCallback.onFailure(-1, e);
                    hideAuthLogin(activity);
                    return;
                }
                switch (userInfo.getResultCode()) {
                    case "0":   //允许登录
                        hideAuthLogin(activity);
                        // The agreement dialog is built and shown inside eventHandle, so the work
                        // is posted to the main thread.
                        JZSDK.getInstance().runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                //隐私协议
                                eventHandle(activity, userInfo, modelCallback);
                            }
                        });
                        break;
                    case "1999":
                        hideAuthLogin(activity);
                        // The failure reaches the caller before the ban dialog appears. Pressing
                        // OK on that dialog finishes the SDK's context activity, and the account
                        // is never stored.
                        modelCallback.onFailure(-1, new RuntimeException("account banned"));
                        JZSDK.getInstance().runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                AlertDialog.Builder builder = new AlertDialog.Builder(JZSDK.getInstance().getContext());
                                builder.setTitle("账号被封停，请联系客服咨询");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        JZSDK.getInstance().getContext().finish();
                                    }
                                });
                                builder.show();
                            }
                        });
                        break;
                    default:    //登录失败
                        // Every code other than "0" and "1999" counts as a failed login, and
                        // nothing is saved.
                        modelCallback.onFailure(-1, new RuntimeException("userinfo not true"));
                        hideAuthLogin(activity);
                        break;
                }
            }

            @Override
            public void onFailure(int code, Throwable e) {
                debug("onSuccess onFailure = " + e.getMessage());
                hideAuthLogin(activity);
                modelCallback.onFailure(code, e);
            }
        });
    }

    /**
     * Agreement is remembered per account as a boolean stored under the user id itself. The dialog
     * appears only when the stored privacy status equals OPEN_AGREEMENT and this id has not
     * agreed; for example, after user "123" agrees, key "123" holds true and the next login goes
     * straight to onLoginSuccess.
     */
    private void eventHandle(final Activity activity, final UserInfo userInfo, final ModelCallback<UserInfo> modelCallback) {
        int privacyStatus= SPUtil.getInt(Constants.SP_KEY_PRIVACY_STATUS,0);
        String privacyUrl= SPUtil.getString(Constants.SP_KEY_PRIVACY_URL,"");
        boolean isAgree= SPUtil.getBoolean(userInfo.getUserid(),false);
        if(Constants.OPEN_AGREEMENT==privacyStatus&&!isAgree) { // 条款开关打开的时候才显示
            SimpleAgreementDialog simpleAgreementDialog=new SimpleAgreementDialog(activity, SimpleDialog.POLICIES,privacyUrl);
            simpleAgreementDialog.setOnSimpleAgreementDialogListener(new SimpleAgreementDialog.OnSimpleAgreementDialogListener() {
                @Override
                public void onClickAgree() {
                    SPUtil.put(userInfo.getUserid(), true);
                    onLoginSuccess(activity,userInfo,modelCallback);
                }

                @Override
                public void onClickNotAgree() {
                    // Declining records false, signals exit and finishes the activity.
                    // modelCallback is never called on this path, so the caller gets neither
                    // success nor failure.
                    SPUtil.put(userInfo.getUserid(), false);
                    JZSDK.getInstance().onExitSuccess();
                    JZSDK.getInstance().getContext().finish();
                }
            });
            // Outside touches are ignored and the key listener consumes every key, back included,
            // so the dialog can close only through its two buttons.
            simpleAgreementDialog.setCanceledOnTouchOutside(false);
            simpleAgreementDialog.setOnKeyListener(new DialogInterface.OnKeyListener(){

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;//拦截back
                }

            });
            simpleAgreementDialog.show();
        }else{
            onLoginSuccess(activity,userInfo,modelCallback);
        }
    }

    private void onLoginSuccess(Activity activity, UserInfo userInfo, ModelCallback<UserInfo> modelCallback) {
        // The account is saved before the callback runs, so isLogin and getUserInfo called from
        // inside onSuccess already see the new user.
        setUserInfo(activity, userInfo);
        modelCallback.onSuccess(userInfo);
    }
}
