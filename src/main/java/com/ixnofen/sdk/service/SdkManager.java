/*
 * Implements the Ijzsdk interface as a facade that forwards each call to the singleton
 * IxnoFenGameImp, IxnoFenLoginImp and IxnoFenPayImp helpers. It uses the Activity given at
 * construction unless the method takes its own. Login and order creation are asynchronous: their
 * ModelCallback results are reposted through JZSDK.runOnMainThread before the caller's notifier
 * runs. A successful login also saves the UserInfo under the key "userInfo" through SPUtil. Order
 * creation, the pay-state report and the exit report look up the current user id from
 * IxnoFenLoginImp at call time rather than keeping it here.
 */
package com.ixnofen.sdk.service;

import android.app.Activity;
import android.util.Log;

import com.ixnofen.sdk.Ijzsdk;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.impl.jzimp.game.IxnoFenGameImp;
import com.ixnofen.sdk.impl.jzimp.login.IxnoFenLoginImp;
import com.ixnofen.sdk.impl.jzimp.pay.IxnoFenPayImp;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ModelCallback;
import com.ixnofen.sdk.notifier.AuthLoginNotifier;
import com.ixnofen.sdk.notifier.CreateOrderIdNotifier;
import com.ixnofen.sdk.notifier.DefaultCallback;
import com.ixnofen.sdk.notifier.InitCheckNotifier;
import com.ixnofen.sdk.notifier.JzInitNotifier;
import com.ixnofen.sdk.order.JZOrder;
import com.ixnofen.sdk.user.UserInfo;
import com.ixnofen.sdk.utils.Arrays;
import com.ixnofen.sdk.utils.ConfigWrapper;
import com.ixnofen.sdk.utils.SPUtil;

import java.util.Map;

public class SdkManager implements Ijzsdk {

    /**
     * Compile-time true, so debug() always writes to Logcat.
     */
    private static final boolean ISDEBUG = true;

    private static final int REQUEST_BASE = 0xFF0E;
    private static final int REQUEST_NECESSARY = REQUEST_BASE + 1;

    private static final String TAG = SdkManager.class.getSimpleName();

    /**
     * Context for the methods without an Activity parameter: initCheck, the report methods,
     * uploadRoleInfo and initService; createOrderId and authIxnoFenService use their own argument
     * instead.
     */
    private Activity mActivity;

    /**
     * Holds the notifier last passed to initService; it is null after the deprecated no-argument
     * initService().
     */
    private JzInitNotifier jzInitNotifier;

    private void debug(String msg) {
        if (ISDEBUG) {
            Log.d(TAG, msg);
        }
    }

    /**
     * Names answered by isSupportMethod; matching uses String.equals, so it is exact and
     * case-sensitive and "initservice" gives false.
     */
    private String[] supportedMethods = new String[]{"initService", "createOrderId", "reportPayState", "uploadRoleInfo", "reportExitGame"};

    public SdkManager(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public boolean isSupportMethod(String method) {
        return Arrays.contain(supportedMethods, method);
    }

    @Override
    public void initCheck(InitCheckNotifier notifier) {
        debug("initCheck");
        IxnoFenGameImp.getInstance().InitCheck(mActivity, notifier);
    }

    @Deprecated
    @Override
    public void initService() {
        debug("initService");
        // Delegates with a null notifier, which is also the value initService then stores in
        // jzInitNotifier.
        initService(null);
    }

    @Override
    public void authIxnoFenService(final Activity activity, Map<String, String> extra, final AuthLoginNotifier authLoginNotifier,
                                  ConfigWrapper.Action... action) {
        // The varargs action array is passed on unchanged to the login helper; the callback below
        // only adapts its result for the caller.
        IxnoFenLoginImp.getInstance().authIxnoFenService(activity, extra, new ModelCallback<UserInfo>() {
            @Override
            public void onSuccess(final UserInfo userInfo) {
                // Saved before the notifier is posted to the main thread; the failure path stores
                // nothing.
                SPUtil.put("userInfo", userInfo);
                JZSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        authLoginNotifier.onSuccess(userInfo);
                    }
                });
            }

            @Override
            public void onFailure(final int code, final Throwable t) {
                JZSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        authLoginNotifier.onFailed(code, t);
                    }
                });
            }
        }, action);
    }

    @Override
    public void createOrderId(Activity activity, PayParams ser, final CreateOrderIdNotifier createOrderIdNotifier) {
        debug("createOrderId");
        // The user id is read synchronously from the login helper while the call is being built,
        // before the order request starts; results are reposted to the main thread like the login
        // callbacks.
        IxnoFenPayImp.getInstance().createOrderId(activity, ser,
                IxnoFenLoginImp.getInstance().getUserInfo
                        (activity).getUserid(), new ModelCallback<JZOrder>() {
                    @Override
                    public void onSuccess(final JZOrder jzOrder) {
                        JZSDK.getInstance().runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                createOrderIdNotifier.onSuccess(jzOrder);
                            }
                        });

                    }

                    @Override
                    public void onFailure(final int code, final Throwable t) {
                        JZSDK.getInstance().runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                createOrderIdNotifier.onFailed(code, t);
                            }
                        });
                    }
                });
    }

    @Override
    public void reportPayState(String orderID, String payact) {
        debug("reportPayState");
        // Uses mActivity rather than a caller Activity, and looks up the current user id afresh
        // for each report.
        IxnoFenGameImp.getInstance().reportPayState(mActivity,
                IxnoFenLoginImp.getInstance().getUserInfo
                        (mActivity).getUserid(), orderID, payact);
    }

    @Override
    public void uploadRoleInfo(RoleInfo dataEntry) {
        debug("uploadRoleInfo");
        IxnoFenGameImp.getInstance().uploadRoleInfo(mActivity, dataEntry);
    }

    @Override
    public void reportExitGame() {
        debug("reportExitGame");
        IxnoFenGameImp.getInstance().reportExitGame(mActivity,
                IxnoFenLoginImp.getInstance().getUserInfo
                        (mActivity).getUserid());
    }

    @Override
    public void initService(JzInitNotifier jzinit) {
        this.jzInitNotifier = jzinit;
        // Only this overload reaches the game helper's init; the notifier is both stored and
        // forwarded.
        IxnoFenGameImp.getInstance().InitIxnoFenService(this.mActivity, jzinit);
    }

    @Deprecated
    @Override
    public void authIxnoFenService(Activity activity, Map<String, String> extra, AuthLoginNotifier authLoginNotifier) {
        // An empty Action array is the same as calling the varargs overload with no actions.
        authIxnoFenService(activity, extra, authLoginNotifier, new ConfigWrapper.Action[0]);
    }

    @Override
    public void payDefaultChannel(String sdkappid, String pf, String orderID, DefaultCallback defaultCallback) {
        debug("payDefaultChannle");
        // The callback goes straight to the pay helper with no runOnMainThread repost here, unlike
        // login and order creation.
        IxnoFenPayImp.getInstance().payDefaultChannel(sdkappid, pf, orderID, defaultCallback);

    }
}
