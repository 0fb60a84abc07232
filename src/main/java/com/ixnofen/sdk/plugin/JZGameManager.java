/*
 * Facade over an Ijzsdk plugin covering the service flow: init check, service start-up, account
 * authorisation, order creation, payment-state reporting, role upload, exit reporting and
 * default-channel payment. init() loads the plugin from PluginFactory. Each later call first logs
 * its name through debug. Then, only if the plugin exists, it posts the same call with its
 * arguments to the main thread via JZSDK.runOnMainThread. Results come back only through the
 * notifier or callback objects the caller supplies, which are forwarded untouched.
 */
package com.ixnofen.sdk.plugin;

import android.app.Activity;
import android.util.Log;

import com.ixnofen.sdk.Constants;
import com.ixnofen.sdk.Ijzsdk;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.PluginFactory;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.notifier.AuthLoginNotifier;
import com.ixnofen.sdk.notifier.CreateOrderIdNotifier;
import com.ixnofen.sdk.notifier.DefaultCallback;
import com.ixnofen.sdk.notifier.InitCheckNotifier;
import com.ixnofen.sdk.notifier.JzInitNotifier;
import com.ixnofen.sdk.utils.ConfigWrapper;

import java.util.Map;

public class JZGameManager {
	/**
	 * Compile-time constant fixed to true, so debug() always writes to Logcat.
	 */
	public static final boolean DEBUG = true;
	public static final String TAG = JZGameManager.class.getSimpleName();

	/**
	 * Logs at debug level under the class's simple name.
	 */
	public static void debug(String values) {
		if(DEBUG) {
			Log.d(TAG, values);
		}
	}


	/**
	 * volatile so that the double-checked locking in getInstance hands other threads a fully built
	 * instance.
	 */
	private static volatile JZGameManager instance = null;
	/**
	 * Null until init() runs; while it is null, every call below only logs and then does nothing,
	 * and no notifier is ever called back.
	 */
	private Ijzsdk jzSdkPlugin;

	private JZGameManager() {

	}

	public static JZGameManager getInstance() {
		if (instance == null) {
			synchronized (JZGameManager.class) {
				if (instance == null){
					instance = new JZGameManager();
				}
			}
		}
		return instance;
	}

	public void init() {
        debug("init");
		this.jzSdkPlugin = (Ijzsdk) PluginFactory.getInstance().initPlugin(Constants.PLUGIN_TYPE_JIUZUNSDK);
	}

	public void initCheck(final InitCheckNotifier initCheckNotifier) {
		// The log line is written before the null check, so it appears even when the request is
		// dropped for lack of a plugin.
		debug("initCheck");
        if (jzSdkPlugin != null) {
            JZSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    jzSdkPlugin.initCheck(initCheckNotifier);
                }
            });
        }
    }

	@Deprecated
    public void initService() {
    	debug("initService");
        if (jzSdkPlugin != null) {
            JZSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    jzSdkPlugin.initService();
                }
            });
        }
    }

	/**
	 * Unlike the deprecated overload, this one passes a notifier through to the plugin.
	 */
	public void initService(final JzInitNotifier jzInitNotifier) {
    	debug("initService new ");
		if (jzSdkPlugin != null) {
			JZSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					jzSdkPlugin.initService(jzInitNotifier);
				}
			});
		}
	}

	public void authIxnoFenService(final Activity context, final Map<String, String> params, final AuthLoginNotifier authLoginNotifier, final ConfigWrapper.Action... actions) {
		debug("authIxnoFenService");
        if (jzSdkPlugin != null) {
        	// Logged only inside the null check, so if this line is missing after
        	// "authIxnoFenService" in the log, the plugin was never loaded.
        	debug("jzSdkPlugin not null");
            JZSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                	jzSdkPlugin.authIxnoFenService(context, params, authLoginNotifier, actions);
                }
            });
        }
    }

	public void authIxnoFenService(final Activity context, final Map<String, String> params, final AuthLoginNotifier authLoginNotifier) {
		// Passes a zero-length Action array, so the plugin receives an empty array rather than
		// null on this path.
		authIxnoFenService(context, params, authLoginNotifier, new ConfigWrapper.Action[0]);
	}
    
	  /**
     * 准备订单
     * @param mActivity 当前 Activity
     * @param data 支付参数
     * @param createOrderIdNotifier 创建订单回调
     */
    public void createOrderId(Activity mActivity, final PayParams data, final CreateOrderIdNotifier createOrderIdNotifier) {
    	debug("createOrderId");
    	if (jzSdkPlugin != null) {
            JZSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // mActivity is not declared final but can be captured because it is never
                    // reassigned, which Java 8 and later accept as effectively final.
                    jzSdkPlugin.createOrderId(mActivity, data, createOrderIdNotifier);
                }
            });
        }
    }
    
    public void reportPayState(String orderid, String payact) {
    	debug("reportPayState");
        if (jzSdkPlugin != null) {
            JZSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Both strings reach the plugin unchecked; null or empty order ids are not
                    // filtered here.
                    jzSdkPlugin.reportPayState(orderid, payact);
                }
            });
        }
    }

    /**
     * 上传角色信息
     * @param roleInfo 角色信息
     */
    public void uploadRoleInfo(final RoleInfo roleInfo) {
    	debug("uploadRoleInfo");
        if (jzSdkPlugin != null) {
            JZSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    jzSdkPlugin.uploadRoleInfo(roleInfo);
                }
            });
        }
    }

    /**
     * 退出游戏，统计退出数据
     */
    public void reportExitGame() {
    	debug("reportExitGame");
        if (jzSdkPlugin != null) {
            JZSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    jzSdkPlugin.reportExitGame();
                }
            });
        }
    }

    /**
     * 使用默认渠道支付
     * @param sdkappid 计费点ID
     * @param pf 计费渠道
     * @param orderID 订单号
     * @param defaultCallback 订单支付状态回调
     */
    public void payDefaultChannel(final String sdkappid, final String pf, final String orderID, final DefaultCallback defaultCallback) {
    	debug("payDefaultChannle");
        if (jzSdkPlugin != null) {
            JZSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The outcome of the payment arrives only through defaultCallback, because
                    // this method returns nothing.
                    jzSdkPlugin.payDefaultChannel(sdkappid, pf, orderID, defaultCallback);
                }
            });
        }
    }
}
