/*
 * Central singleton that the game and channel plugins go through. It keeps the current Activity,
 * the Application, SDK params and manifest meta-data. It passes Application lifecycle calls to
 * listener classes named in meta-data, and passes Activity lifecycle calls to every registered
 * callback, bumping a SimpleRecord counter each time. onAppAttachBaseContext must run first to
 * load params and build the listeners, and init(Activity) must run before anything that calls
 * getContext. Plugins report results through the on* methods, which forward to the last notifier
 * set for that kind, or drop the event when none is set.
 */
package com.ixnofen.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.ixnofen.sdk.impl.SimpleRecord;
import com.ixnofen.sdk.notifier.ExitNotifier;
import com.ixnofen.sdk.notifier.InitNotifier;
import com.ixnofen.sdk.notifier.LoginNotifier;
import com.ixnofen.sdk.notifier.LogoutNotifier;
import com.ixnofen.sdk.notifier.PayNofitier;
import com.ixnofen.sdk.notifier.SwitchAccountNotifier;
import com.ixnofen.sdk.notifier.VerifiedNotifier;
import com.ixnofen.sdk.plugin.JZAnalytics;
import com.ixnofen.sdk.plugin.JZAnalytics2;
import com.ixnofen.sdk.plugin.JZDownload;
import com.ixnofen.sdk.plugin.JZGameManager;
import com.ixnofen.sdk.plugin.JZPay;
import com.ixnofen.sdk.plugin.JZPush;
import com.ixnofen.sdk.plugin.JZRole;
import com.ixnofen.sdk.plugin.JZShare;
import com.ixnofen.sdk.plugin.JZUser;
import com.ixnofen.sdk.user.UserInfo;
import com.ixnofen.sdk.utils.ConfigWrapper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JZSDK {
    private static final String TAG = JZSDK.class.getSimpleName();

    private static final String JZ_HOST = "JZ_HOST";
    private static final String AD_PREFIX= "ad_";
    private static final String LOGIC_CHANNEL_PREFIX= "jzchannel_";
    private static final String APP_GAME_NAME="JZ_Game_Application";
    private static final String APP_PROXY_NAME="JZ_APPLICATION_PROXY_NAME";
    @Deprecated
    private static final String JZ_DOMAIN = "JZ_DOMAIN";
    private static final String JZ_ENABLE_LOG = "JZ_ENABLE_LOG";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile JZSDK instance;
    public static final String PORTRAIT = "portrait";
    public static final String LANDSCAPE = "landscape";
    private static final String DEFAULT_PKG_NAME="com.ixnofen.sdk";
    /**
     * Cache for getLogicChannel, where 0 means not resolved yet; a channel that resolves to 0 is
     * therefore looked up again on every call.
     */
    private int channel;
    private int adchannel;
    private Activity mActivity;
    private Application application;
    private SDKParams developInfo;
    private Bundle metaData;
    /**
     * Bound to the main looper when the object is built, so runnables posted here run on the UI
     * thread whatever thread posts them.
     */
    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    private InitNotifier mInitNotifier;
    private LoginNotifier mLoginNotifier;
    private LogoutNotifier mLogoutNotifier;
    private PayNofitier mPayNotifier;
    private ExitNotifier mExitNotifier;
    private SwitchAccountNotifier mSwitchAccountNotifier;
    private VerifiedNotifier mVerifiedNotifier;
    /**
     * Copy-on-write lists, so registering a callback or listener while a dispatch loop is running
     * does not throw ConcurrentModificationException; the running loop keeps iterating its old
     * snapshot.
     */
    private List<IActivityCallback> activityCallbacks = new CopyOnWriteArrayList<>();
    private List<IApplicationListener> applicationListeners = new CopyOnWriteArrayList<>();

    private JZSDK() {

    }

    /**
     * The first null check skips the lock once the instance exists; the second, inside the lock,
     * stops two racing threads from both constructing one.
     */
    public static JZSDK getInstance() {
        if (instance == null) {
            synchronized (JZSDK.class) {
                if (instance == null)
                    instance = new JZSDK();
            }
        }

        return instance;
    }

    /**
     * 常量
     */
    public SDKParams getSDKParams() {
        return developInfo;
    }

    /**
     * manifest meta-data
     */
    public Bundle getMetaData() {
        return metaData;
    }

    /**
     * Parses the channel string that SDKTools finds for the "jzchannel_" prefix and caches it; for
     * example "12" gives 12 on this call and on later calls. Needs application to be set by
     * onAppAttachBaseContext. A non-numeric string makes Integer.valueOf throw
     * NumberFormatException.
     */
    public int getLogicChannel() {
        if (channel > 0) {
            return channel;
        }
        String chStr = SDKTools.getLogicChannel(application, LOGIC_CHANNEL_PREFIX);
        if (!TextUtils.isEmpty(chStr)) {
            channel = Integer.valueOf(chStr);
        } else {
            channel = 0;
        }
        return channel;
    }
    //推广渠道
    public int getADChannel() {
        // Same lazy caching as getLogicChannel, using the "ad_" prefix; a result of 0 is not
        // cached, so it is looked up again next time.
        if (adchannel > 0) {
            return adchannel;
        }
        String adStr = SDKTools.getAdChannel(application, AD_PREFIX);
        System.out.println("adStr值："+adStr);
        if (!TextUtils.isEmpty(adStr)) {
            adchannel = Integer.valueOf(adStr);
        } else {
            adchannel = 0;
        }
        return adchannel;
    }

    public int getCurrChannel(){
        // developInfo is null until onAppAttachBaseContext has run, and in that case this returns
        // 0, like a missing key.
        if(developInfo != null && developInfo.contains("JZ_Channel")){
            return developInfo.getInt("JZ_Channel");
        }

        return 0;
    }

    public String getAppID() {
        if (developInfo != null && developInfo.contains("JZ_APPID")) {
            return developInfo.getString("JZ_APPID");
        }
        return "";
    }

    public String getAppKey() {
        if (developInfo != null && developInfo.contains("JZ_APPKEY")) {
            return developInfo.getString("JZ_APPKEY");
        }
        return "";
    }

    public boolean enableLog() {
        if (developInfo != null && developInfo.contains(JZ_ENABLE_LOG)) {
            // Only the exact value 1 turns logging on; 0, 2 or any other stored value gives false.
            switch (developInfo.getInt(JZ_ENABLE_LOG)) {
                case 1:
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    @Deprecated
    public boolean getDomain() {
        if (developInfo != null && developInfo.contains(JZ_DOMAIN)) {
            switch (developInfo.getInt(JZ_DOMAIN)) {
                case 1:
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    public int getSubId() {
        // Reads through getContext, so this throws before init(Activity); a "SubId" value that is
        // not an integer makes parseInt throw NumberFormatException.
        String SubId = SDKTools.getMetaData(JZSDK.getInstance().getContext(), "SubId");
        return SubId != null ? Integer.parseInt(SubId) : 0;
    }

    public boolean isAuth() {
        // True only when the "JZ_AUTH_URL" meta-data lookup returns non-null; it goes through
        // getContext, so it throws before init.
        return getAuthURL() != null;
    }

    public String getOrientation() {
        // Falls back to LANDSCAPE when params are missing or have no orientation key.
        if (developInfo != null && developInfo.contains("JZ_ORIENTATION")) {

            return developInfo.getString("JZ_ORIENTATION");
        }
        return LANDSCAPE;
    }

    public String getSDKVersionCode() {
        if (developInfo != null && developInfo.contains("JZ_SDK_VERSION_CODE")) {

            return developInfo.getString("JZ_SDK_VERSION_CODE");
        }
        return "";
    }

    public String getHost() {
        // Unlike the other param getters, this has no default: a missing host throws
        // NullPointerException.
        if (developInfo != null && developInfo.contains(JZ_HOST)) {
            return developInfo.getString(JZ_HOST);
        }
        throw new NullPointerException("url is null");
    }

    public int getVersionCode() {
        int versionCode = 0;
        // Reads the app's own package info; if the lookup fails, the trace is printed and 0 is
        // returned.
        PackageManager pm = getContext().getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(getContext().getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public void setActivityCallback(IActivityCallback callback) {
        // Null and already-registered callbacks are ignored. Nothing in this class removes one, so
        // a callback stays registered for the life of the singleton.
        if (!activityCallbacks.contains(callback) && callback != null)
            activityCallbacks.add(callback);
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Application中的代理。
     */
    public void onAppCreate(Application application) {
        //回调顺序和onAppAttachBaseContext一致
        for (IApplicationListener lis : applicationListeners) {
            // Runs in the same order as the attach dispatch: proxy listeners in meta-data order,
            // then the game application listener.
            lis.onProxyCreate();
        }
    }

    /**
     * 根据metadata获取所有JZ SDK 需要用到的application.
     * SDK 中调用的顺序遵循metadata中的顺序调用.
     */
    public void onAppAttachBaseContext(Application application, Context context) {
        // Stored before anything else so getLogicChannel and getADChannel can use it.
        this.application = application;
        Log.d(TAG, "onAppAttachBaseContext");
        // Clearing first keeps a repeated attach from registering every listener twice.
        applicationListeners.clear();
        //读取插件信息、SDK参数和meta-data
        PluginFactory.getInstance().loadPluginInfo(context);
        developInfo = PluginFactory.getInstance().getSDKParams(context);
        metaData = PluginFactory.getInstance().getMetaData(context);
        // metaData is dereferenced directly, so getMetaData must not return null here.
        if (metaData.containsKey(APP_PROXY_NAME)) {
            // The list is comma-separated and its entries are not trimmed, so ".A,,com.x.B" gives
            // ".A", "" and "com.x.B". The empty entry is skipped, and ".A" resolves to
            // com.ixnofen.sdk.A. A space after a comma stays part of the class name.
            String[] proxyApps = metaData.getString(APP_PROXY_NAME).split(",");

            for (String proxy : proxyApps) {
                if (TextUtils.isEmpty(proxy)) {
                    continue;
                }
                Log.d(TAG, "add a new application listener:" + proxy);
                IApplicationListener listener = newApplicationInstance(application, proxy);
                if (listener != null) {
                    applicationListeners.add(listener);
                }
            }
        }
        //游戏Application处理
        if (metaData.containsKey(APP_GAME_NAME)) {
            // Added after all proxy listeners, so the game application gets each callback last.
            String gameAppName = metaData.getString(APP_GAME_NAME);
            IApplicationListener listener = newApplicationInstance(application, gameAppName);
            if (listener != null) {
                Log.e(TAG, "add a game application listener:" + gameAppName);
                applicationListeners.add(listener);
            }
        }
        //回调
        for (IApplicationListener lis : applicationListeners) {
            lis.onProxyAttachBaseContext(context);
        }
    }

    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
        for (IApplicationListener lis : applicationListeners) {
            lis.onProxyConfigurationChanged(newConfig);
        }
    }

    public void onTerminate(Application application) {
        for (IApplicationListener lis : applicationListeners) {
            lis.onTerminate();
        }
    }

    /**
     * Turns a class name into a listener through its public no-arg constructor; a leading "." is
     * prefixed with the default SDK package. A missing class or a failed instantiation prints the
     * trace and returns null, which callers skip. A class that does not implement
     * IApplicationListener throws ClassCastException, and nothing here catches it.
     */
    private IApplicationListener newApplicationInstance(Application application, String proxyAppName) {
        IApplicationListener listener = null;
        if (proxyAppName == null || SDKTools.isNullOrEmpty(proxyAppName))
            return null;

        if (proxyAppName.startsWith("."))
            proxyAppName = DEFAULT_PKG_NAME + proxyAppName;
        try {
            Class<?> clazz = Class.forName(proxyAppName);
            listener = (IApplicationListener) clazz.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return listener;
    }

    /**************************************************
     * Initialization
     **************************************************/
    public void init(Activity activity) {
        // Set before the plugin inits, so any getContext call made during them finds the Activity.
        mActivity = activity;
        try {
            // All plugin inits share one try block: an exception in one skips every plugin after
            // it in this list, and the init counter is still incremented.
            JZUser.getInstance().init();
            JZPay.getInstance().init();
            JZPush.getInstance().init();
            JZShare.getInstance().init();
            JZAnalytics.getInstance().init();
            JZAnalytics2.getInstance().init();
            JZDownload.getInstance().init();
            JZRole.getInstance().init();
            JZGameManager.getInstance().init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleRecord.init += 1;
    }

    /**
     * UI thread.
     * 所有回调方法，最好使用主线程管理.
     */
    public void runOnMainThread(Runnable runnable) {
        if (mainThreadHandler != null) {
            // post always queues, even when called from the main thread, so the runnable runs on a
            // later loop turn rather than inline.
            mainThreadHandler.post(runnable);
        } else if (getContext() != null) {
            getContext().runOnUiThread(runnable);
        }
    }

    /**
     * Normal SDK API
     */
    public Activity getContext() {
        // Throws instead of returning null, so every getter that reads meta-data through
        // getContext fails until init(Activity) has been called.
        if (mActivity == null)
            throw new NullPointerException("Activity is null");
        return mActivity;
    }

    //------------------------------------------------------
    //
    //   Internal API
    //
    //------------------------------------------------------

    /**
     * Initialized success.
     */
    public void onInitSuccess() {
        // Each on* result method below follows this pattern: if no notifier of that kind is set,
        // the event is silently dropped.
        if (mInitNotifier != null)
            mInitNotifier.onSuccess();
    }

    /**
     * Initialized failed.
     */
    public void onInitFailed(String message, String trace) {
        if (mInitNotifier != null)
            mInitNotifier.onFailed(message,trace);
    }

    /**
     * Set initialized listener.
     */
    public void setInitNotifier(InitNotifier initNotifier) {
        // Only one notifier per kind is held; setting a new one replaces the old one, and passing
        // null stops delivery.
        mInitNotifier = initNotifier;
    }

    /**
     * 登录成功回调.
     */
    public void onLoginSuccess(UserInfo userInfo) {
        if (mLoginNotifier != null)
            mLoginNotifier.onSuccess(userInfo);
    }

    /**
     * cancel login.
     */
    public void onLoginCancel() {
        if (mLoginNotifier != null)
            mLoginNotifier.onCancel();
    }

    /**
     * 登录失败.
     */
    public void onLoginFailed(String message, String trace) {
        if (mLoginNotifier != null)
            mLoginNotifier.onFailed(message,trace);
    }

    /**
     * Set login result listener.
     */
    public void setLoginNotifier(LoginNotifier loginNotifier) {
        mLoginNotifier = loginNotifier;
    }

    /**
     * 登出成功
     */
    public void onLogoutSuccess() {
        if (mLogoutNotifier != null)
            mLogoutNotifier.onSuccess();
    }

    /**
     * 登出失败
     */
    public void onLogoutFailed(String message, String trace) {
        if (mLogoutNotifier != null)
            mLogoutNotifier.onFailed(message,trace);
    }

    /**
     * 登出结果响应
     */
    public void setLogoutNotifier(LogoutNotifier logoutNotifier) {
        mLogoutNotifier = logoutNotifier;
    }

    /**
     * 切换账号成功
     */
    public void onSwitchAccountSuccess(UserInfo userInfo) {
        if (mSwitchAccountNotifier != null)
            mSwitchAccountNotifier.onSuccess(userInfo);
    }

    /**
     * 切换账号失败
     */
    public void onSwitchAccountFailed(String message, String trace) {
        if (mSwitchAccountNotifier != null)
            mSwitchAccountNotifier.onFailed(message,trace);
    }

    /**
     * 切换账号 CANCLE
     */
    public void onSwitchAccountCancle() {
        if (mSwitchAccountNotifier != null) {
            mSwitchAccountNotifier.onCancel();
        }
    }

    /**
     * 切换账号结果响应
     */
    public void setSwitchAccountNotifier(SwitchAccountNotifier switchAccountNotifier) {
        mSwitchAccountNotifier = switchAccountNotifier;
    }

    /**
     * Callback for pay success.
     */
    public void onPaySuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
        // The SDK order id, the game-side order id and the extras are passed through unchanged.
        if (mPayNotifier != null)
            mPayNotifier.onSuccess(sdkOrderID, cpOrderID,extrasParams);
    }

    /**
     * Callback for pay failed.
     */
    public void onPayFailed(String cpOrderID, String message, String trace) {
        if (mPayNotifier != null)
            mPayNotifier.onFailed(cpOrderID,message,trace);
    }

    /**
     * Callback for pay cancel.
     */
    public void onPayCancle(String cpOrderID) {
        if (mPayNotifier != null)
            mPayNotifier.onCancel(cpOrderID);
    }

    /**
     * Set pay result listener.
     */
    public void setPayNotifier(PayNofitier payNofitier) {
        mPayNotifier = payNofitier;
    }

    public void onExitSuccess() {
        if (mExitNotifier != null)
            mExitNotifier.onSuccess();
    }

    public void onExitFailed(String message, String trace) {
        if (mExitNotifier != null)
            mExitNotifier.onFailed(message,trace);
    }

    public void setExitNotifier(ExitNotifier exitNotifier) {
        mExitNotifier = exitNotifier;
    }

    public void onVerifiedSuccess(boolean isAuth, int age, String userid) {
        if (mVerifiedNotifier != null) {
            // Only a success path exists for verification; there is no failure or cancel forward.
            mVerifiedNotifier.onSuccess(isAuth, age, userid);
        }
    }

    public void setVerifiedNotifier(VerifiedNotifier verifiedNotifier) {
        mVerifiedNotifier = verifiedNotifier;
    }

    /**
     * You need to add these functions in the activity.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (activityCallbacks != null)
            for (IActivityCallback iActivityCallback : activityCallbacks) {
                // Callbacks run in registration order, and the counter is bumped only after all of
                // them return; an exception in one skips the rest and the counter.
                iActivityCallback.onActivityResult(requestCode, resultCode, data);
            }
        SimpleRecord.onActivityResult += 1;
    }

    public void onBackPressed() {
        if (activityCallbacks != null)
            for (IActivityCallback iActivityCallback : activityCallbacks) {
                iActivityCallback.onBackPressed();
            }
        SimpleRecord.onBackPressed += 1;
    }

    public void onCreate() {
        if (activityCallbacks != null)
            for (IActivityCallback iActivityCallback : activityCallbacks) {
                iActivityCallback.onCreate();
            }
        SimpleRecord.onCreate += 1;
    }

    public void onStart() {
        if (activityCallbacks != null)
            for (IActivityCallback iActivityCallback : activityCallbacks) {
                iActivityCallback.onStart();
            }
        SimpleRecord.onStart += 1;
    }

    public void onPause() {
        if (activityCallbacks != null)
            for (IActivityCallback iActivityCallback : activityCallbacks) {
                iActivityCallback.onPause();
            }
        SimpleRecord.onPause += 1;
    }

    public void onResume() {
        if (activityCallbacks != null)
            for (IActivityCallback iActivityCallback : activityCallbacks) {
                iActivityCallback.onResume();
            }
        SimpleRecord.onResume += 1;
    }

    public void onNewIntent(Intent newIntent) {
        if (activityCallbacks != null)
            for (IActivityCallback iActivityCallback : activityCallbacks) {
                iActivityCallback.onNewIntent(newIntent);
            }
        SimpleRecord.onNewIntent += 1;
    }

    public void onStop() {
        if (activityCallbacks != null)
            for (IActivityCallback iActivityCallback : activityCallbacks) {
                iActivityCallback.onStop();
            }
        SimpleRecord.onStop += 1;
    }

    public void onDestroy() {
        if (activityCallbacks != null)
            for (IActivityCallback iActivityCallback : activityCallbacks) {
                iActivityCallback.onDestroy();
            }
        SimpleRecord.onDestroy += 1;
    }

    public void onRestart() {
        if (activityCallbacks != null)
            for (IActivityCallback iActivityCallback : activityCallbacks) {
                iActivityCallback.onRestart();
            }
        SimpleRecord.onRestart += 1;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (activityCallbacks != null)
            for (IActivityCallback iActivityCallback : activityCallbacks) {
                iActivityCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        SimpleRecord.onRequestPermissionsResult += 1;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (activityCallbacks != null)
            for (IActivityCallback iActivityCallback : activityCallbacks) {
                iActivityCallback.onConfigurationChanged(newConfig);
            }
        SimpleRecord.onConfigurationChanged += 1;
    }

    public void onSaveInstanceState(Bundle bundle) {
        if (activityCallbacks != null)
            for (IActivityCallback iActivityCallback : activityCallbacks) {
                iActivityCallback.onSaveInstanceState(bundle);
            }
        SimpleRecord.onSaveInstanceState += 1;
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (activityCallbacks != null)
            for (IActivityCallback iActivityCallback : activityCallbacks) {
                iActivityCallback.onRestoreInstanceState(savedInstanceState);
            }
        SimpleRecord.onRestoreInstanceState += 1;
    }

    /**
     * Only the first registered callback handles the key event.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Counted before dispatch, so a key press is recorded even with no callbacks registered.
        SimpleRecord.onKeyDown += 1;
        for (IActivityCallback iActivityCallback : activityCallbacks) {
            // Returns inside the first iteration, so only the earliest registered callback sees
            // the event and decides the result; with no callbacks the result is false.
            return iActivityCallback.onKeyDown(keyCode, event);
        }
        return false;
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        for (IActivityCallback iActivityCallback : activityCallbacks) {
            // Unlike the other lifecycle forwards, this one has no null check on the list before
            // the loop.
            iActivityCallback.onWindowFocusChanged(hasFocus);
        }
        SimpleRecord.onWindowFocusChanged += 1;
    }

    public String getSdkAppId() {
        // Meta-data lookup through getContext, so it throws before init(Activity).
        return SDKTools.getMetaData(JZSDK.getInstance().getContext(), "SDKAPPID");
    }

    @Deprecated
    public String getPf() {
        // When the change value is "0", pf comes from manifest meta-data; any other value reads
        // the stored PF entry from ConfigWrapper.
        return ConfigWrapper.getInstance().getChangeVal().equals("0") ? ConfigWrapper.getInstance().getMetaDataPf(JZSDK.getInstance().getContext())
                : ConfigWrapper.getInstance().get(ConfigWrapper.PF);
    }

    public String getPf(ConfigWrapper.Action... action) {
        // Same "0" switch as the old getPf, but the non-meta-data branch passes the given actions
        // to getCurrentPf instead of reading a fixed key.
        return ConfigWrapper.getInstance().getChangeVal().equals("0") ? ConfigWrapper.getInstance().getMetaDataPf(JZSDK.getInstance().getContext())
                : ConfigWrapper.getInstance().getCurrentPf(action);
    }

    public String getAuthURL() {
        return SDKTools.getMetaData(JZSDK.getInstance().getContext(), "JZ_AUTH_URL");
    }

    public String getOrderURL() {
        return SDKTools.getMetaData(JZSDK.getInstance().getContext(), "JZ_ORDER_URL");
    }

    /**
     * Constant SDK version; getSDKVersionCode returns the separately configured
     * JZ_SDK_VERSION_CODE param, which can differ.
     */
    public static final String SDK_VERSION_CODE = "103";
    public static final String SDK_VERSION_NAME = "1.0.3";
}
