/*
 * Sends the SDK's init, init-check, pay state, role info and logout reports to a server, and turns
 * the two init replies into notifier callbacks. Each request starts from DataSdkUtils' base JSON
 * object and adds its own fields plus a sign. SignUtils computes that sign over the base parameter
 * map holding the same fields. Every request goes through baseNet, which AES-encrypts the JSON and
 * posts it with HttpRequestPresenter. The init replies are JSON whose extension field is
 * Base64-encoded text, while the report calls only log their replies; one lazily created instance
 * is shared through getInstance.
 */
package com.ixnofen.sdk.impl.jzimp.game;

import android.app.Activity;
import android.util.Base64;

import com.ixnofen.sdk.Constants;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.impl.jzimp.login.IxnoFenLoginImp;
import com.ixnofen.sdk.impl.jzsdk.da.tools.AESUtils;
import com.ixnofen.sdk.impl.jzsdk.da.tools.DataSdkUtils;
import com.ixnofen.sdk.impl.jzsdk.da.tools.SignUtils;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.HttpRequestPresenter;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ICallback;
import com.ixnofen.sdk.notifier.InitCheckNotifier;
import com.ixnofen.sdk.notifier.JzInitNotifier;
import com.ixnofen.sdk.utils.ConfigWrapper;
import com.ixnofen.sdk.utils.LogUtils;
import com.ixnofen.sdk.utils.SPUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class IxnoFenGameImp {
    private final static String TAG = IxnoFenGameImp.class.getSimpleName();
    private static int OPEN_AGREEMENT = 1;
    private static volatile IxnoFenGameImp instance_;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one. Publishing the built
     * object safely relies on instance_ being volatile.
     */
    public static IxnoFenGameImp getInstance() {
        if (instance_ == null) {
            synchronized (IxnoFenGameImp.class) {
                if (instance_ == null) {
                    instance_ = new IxnoFenGameImp();
                }
            }
        }
        return instance_;
    }

    /**
     * Gates debug. With the value true set here, baseNet logs every request's plain and encrypted
     * body.
     */
    private boolean ISDUBUG = true;

    private void debug(String v) {
        if (ISDUBUG) {
            LogUtils.i(TAG, v);
        }
    }

    /**
     * 判断当前渠道是否调整
     *
     * @param activity
     * @param initCheckNotifier
     */
    public void InitCheck(final Activity activity, final InitCheckNotifier initCheckNotifier) {

        // InitCheck adds no fields besides sign, so it signs only the base parameter map. The sign
        // is then put into the JSON body, so it is not part of its own input.
        JSONObject jsonObject = DataSdkUtils.getBaseJSONObject(activity);
        String sign = SignUtils.getIxnofenSign(DataSdkUtils.getBaseParameter(activity), NetConstants.SNIGKEY);
        try {
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        baseNet("InitCheck", NetConstants.getUrl(NetConstants.Action.NET_INIT_CHECK), jsonObject.toString(), new ICallback() {
            @Override
            public void onSuccess(String result) {
                debug("InitCheck onSuccess result=" + result);
                try {
                    JSONObject resultJSON = new JSONObject(result);
                    // msg holds resultCode, where "0" means the check succeeded.
                    String msg = resultJSON.optString("resultCode");
                    String decode = resultJSON.optString("extension");
                    // The extension is decoded and parsed before resultCode is checked. Malformed
                    // extension JSON therefore ends in unChange through the catch, whatever the
                    // resultCode.
                    String extension = new String(Base64.decode(decode, Base64.DEFAULT));
                    debug("InitCheck onSuccess decode extension=" + extension);
                    JSONObject extensionJSON = new JSONObject(extension);
                    String IsChange = extensionJSON.optString("IsChange");
                    String Change_pf = extensionJSON.optString("Change_pf");
                    if (!"0".equals(msg)) {
                        initCheckNotifier.unChange();
                    } else {
                        // On "0", the new pf and change flag are stored in ConfigWrapper before
                        // its isChangedForAll and isChangeForHalf checks run. If neither check
                        // holds, no notifier method is called.
                        ConfigWrapper.getInstance().put(ConfigWrapper.PF, Change_pf);
                        ConfigWrapper.getInstance().put(ConfigWrapper.IS_CHANGE, IsChange);
                        if (ConfigWrapper.getInstance().isChangedForAll()) {
                            initCheckNotifier.ChangedForAll();
                        } else if (ConfigWrapper.getInstance().isChangeForHalf()) {
                            initCheckNotifier.ChangedForHalf();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    initCheckNotifier.unChange();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable t) {
                debug("InitCheck onFailure result=" + t.getMessage());
                // Any network failure is treated as no change.
                initCheckNotifier.unChange();
            }
        });
    }

    /**
     * Passes a null notifier, so the reply is only logged and no outcome is reported to anyone.
     */
    @Deprecated
    public void InitIxnoFenService(final Activity activity) {
        InitIxnoFenService(activity, null);
    }

    public void InitIxnoFenService(final Activity activity, final JzInitNotifier jzInitNotifier) {
        JSONObject jsonObject = DataSdkUtils.getBaseJSONObject(activity);
        String sign = SignUtils.getIxnofenSign(DataSdkUtils.getBaseParameter(activity), NetConstants.SNIGKEY);
        try {
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        baseNet("InitIxnoFenService", NetConstants.getUrl(NetConstants.Action.NET_INIT), jsonObject.toString(), new ICallback() {
            @Override
            public void onSuccess(final String result) {
                debug("InitIxnoFenService onSuccess result=" + result);
                // Parsing and the notifier calls are posted through JZSDK.runOnMainThread. The
                // onFailure path below calls the notifier directly, on whatever thread delivers
                // onFailure.
                JZSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject obj;
                        try {
                            if (jzInitNotifier != null) {
                                obj = new JSONObject(result);
                                // Success needs resultCode to be present, not JSON null, and equal
                                // to "0". Anything else, including a missing code, leads to
                                // onFailed.
                                if (!obj.isNull("resultCode") && "0".equals(obj.getString("resultCode"))) {
                                    String encrypSring = obj.optString("extension", "");
                                    String extension = new String(Base64.decode(encrypSring, Base64.DEFAULT));
                                    debug("InitIxnoFenService onSuccess decode extension=" + extension);

                                    // privacyStatus and privacyUrl come from the top-level reply,
                                    // not from the decoded extension. When they are absent, optInt
                                    // gives 0 and optString gives an empty string.
                                    int privacyStatus = obj.optInt("privacyStatus");//是否打开隐私政策
                                    String privacyUrl = obj.optString("privacyUrl");//隐私政策打开地址
                                    debug("privacyStatus=" + privacyStatus);
                                    // Both values are saved to SPUtil before onSuccess, so code
                                    // run from the notifier can already read them.
                                    SPUtil.put(Constants.SP_KEY_PRIVACY_STATUS, privacyStatus);
                                    SPUtil.put(Constants.SP_KEY_PRIVACY_URL, privacyUrl);
                                    // The notifier receives the decoded extension as text, not as
                                    // parsed JSON.
                                    jzInitNotifier.onSuccess(extension);
                                } else {
                                    jzInitNotifier.onFailed();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // jzInitNotifier is non-null here, because the only code that can
                            // throw sits inside the null check.
                            jzInitNotifier.onFailed();
                        }
                    }
                });

            }

            @Override
            public void onFailure(int statusCode, Throwable t) {
                debug("InitIxnoFenService onFailure Throwable=" + t.getMessage());
                if (jzInitNotifier != null) {
                    jzInitNotifier.onFailed();
                }
            }
        });
    }

    /**
     * Each field goes both into the signed map and into the JSON body under the same key. The sign
     * is computed from the map, so a field added only to the JSON would not be covered by it.
     */
    public void reportPayState(Activity activity, String userid, String orderid, String payact) {
        HashMap<String, String> parameter = DataSdkUtils.getBaseParameter(activity);
        parameter.put("userId", userid);
        parameter.put("orderId", orderid);
        parameter.put("payAct", payact);
        String sign = SignUtils.getIxnofenSign(parameter, NetConstants.SNIGKEY);

        JSONObject jsonObject = DataSdkUtils.getBaseJSONObject(activity);
        try {
            jsonObject.put("userId", userid);
            jsonObject.put("orderId", orderid);
            jsonObject.put("payAct", payact);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        baseNet("reportPayState", NetConstants.getUrl(NetConstants.Action.NET_REPORTPAYSTATE), jsonObject.toString(), new ICallback() {
            @Override
            public void onSuccess(String result) {
                debug("reportPayState onSuccess result=" + result);
            }

            @Override
            public void onFailure(int statusCode, Throwable t) {
                debug("reportPayState onFailure t=" + t.getMessage());
            }
        });
    }

    public void uploadRoleInfo(Activity activity, RoleInfo roleInfo) {
        // Follows the same sign-then-body pattern as reportPayState with 18 role fields. The user
        // id is looked up through IxnoFenLoginImp twice, once for the map and once for the JSON.
        HashMap<String, String> parameter = DataSdkUtils.getBaseParameter(activity);
        parameter.put("roletype", roleInfo.getRoletype());
        parameter.put("userId", IxnoFenLoginImp.getInstance().getUserInfo(activity).getUserid());
        parameter.put("serverId", roleInfo.getServerID());
        parameter.put("serverName", roleInfo.getServerName());
        parameter.put("roleId", roleInfo.getGameRoleID());
        parameter.put("roleName", roleInfo.getGameRoleName());
        parameter.put("roleLevel", roleInfo.getGameRoleLevel());
        parameter.put("roleGender", roleInfo.getGameRoleGender());
        parameter.put("rolePower", roleInfo.getGameRolePower());
        parameter.put("roleBalance", roleInfo.getGameRoleBalance());
        parameter.put("vipLevel", roleInfo.getVipLevel());
        parameter.put("partyId", roleInfo.getPartyId());
        parameter.put("partyName", roleInfo.getPartyName());

        parameter.put("partyRoleId", roleInfo.getPartyRoleId());
        parameter.put("partyRoleName", roleInfo.getPartyRoleName());
        parameter.put("proFessionId", roleInfo.getProfessionId());
        parameter.put("proFession", roleInfo.getProfession());
        parameter.put("friendList", roleInfo.getFriendlist());
        // The sign is taken before the JSON is built. Each key put below must match a key here for
        // the body to carry what was signed.
        String sign = SignUtils.getIxnofenSign(parameter, NetConstants.SNIGKEY);
        JSONObject jsonObject = DataSdkUtils.getBaseJSONObject(activity);
        try {
            jsonObject.put("roletype", roleInfo.getRoletype());
            jsonObject.put("userId", IxnoFenLoginImp.getInstance().getUserInfo(activity).getUserid());
            jsonObject.put("serverId", roleInfo.getServerID());
            jsonObject.put("serverName", roleInfo.getServerName());
            jsonObject.put("roleId", roleInfo.getGameRoleID());
            jsonObject.put("roleName", roleInfo.getGameRoleName());
            jsonObject.put("roleLevel", roleInfo.getGameRoleLevel());
            jsonObject.put("roleGender", roleInfo.getGameRoleGender());
            jsonObject.put("rolePower", roleInfo.getGameRolePower());
            jsonObject.put("roleBalance", roleInfo.getGameRoleBalance());
            jsonObject.put("vipLevel", roleInfo.getVipLevel());
            jsonObject.put("partyId", roleInfo.getPartyId());
            jsonObject.put("partyName", roleInfo.getPartyName());
            jsonObject.put("partyRoleId", roleInfo.getPartyRoleId());
            jsonObject.put("partyRoleName", roleInfo.getPartyRoleName());
            jsonObject.put("proFessionId", roleInfo.getProfessionId());
            jsonObject.put("proFession", roleInfo.getProfession());
            jsonObject.put("friendList", roleInfo.getFriendlist());
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is only logged, so callers learn nothing of success or failure.
        baseNet("uploadRoleInfo", NetConstants.getUrl(NetConstants.Action.NET_REPORTROLEINFO), jsonObject.toString(), new ICallback() {
            @Override
            public void onSuccess(String result) {
                debug("uploadRoleInfo onSuccess result = " + result);
            }

            @Override
            public void onFailure(int statusCode, Throwable t) {
                debug("uploadRoleInfo onFailure t = " + t.getMessage());
            }
        });

    }

    public void reportExitGame(Activity activity, String userid) {
        // Skips the report entirely when IxnoFenLoginImp says no user is logged in. The userid
        // argument itself is not checked.
        if (!IxnoFenLoginImp.getInstance().isLogin(activity)) {
            debug("reportExitGame Not called... Not logged in");
            return;
        }
        HashMap<String, String> parameter = DataSdkUtils.getBaseParameter(activity);
        parameter.put("userId", userid);
        String sign = SignUtils.getIxnofenSign(parameter, NetConstants.SNIGKEY);
        JSONObject jsonObject = DataSdkUtils.getBaseJSONObject(activity);
        try {
            jsonObject.put("userId", userid);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseNet("reportExitGame", NetConstants.getUrl(NetConstants.Action.NET_EXITGAME), jsonObject.toString(), new ICallback() {
            @Override
            public void onSuccess(String result) {
                debug("reportExitGame onSuccess result=" + result);
            }

            @Override
            public void onFailure(int statusCode, Throwable t) {
                debug("reportExitGame onFailure t=" + t.getMessage());
            }
        });

    }


    /**
     * optation is only a log label. postJson is encrypted twice, once for the log line and once
     * for the request, and only the ciphertext is posted, with iCallback passed through unchanged.
     */
    private void baseNet(String optation, String url, String postJson, ICallback iCallback) {
        debug(optation + ":url=" + url + ";postJson=" + postJson);
        debug(optation + ":url=" + url + ";aes postJson=" + AESUtils.getEncryptedString(postJson));
        HttpRequestPresenter.getInstance().post(url, AESUtils.getEncryptedString(postJson), iCallback);
    }


}
