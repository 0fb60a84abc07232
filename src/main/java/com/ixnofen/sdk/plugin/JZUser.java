/*
 * User-account bridge: a lazily created singleton loads an IUser plugin in init(), or a
 * SimpleDefaultUser when none is found and PF matches the checked value. It relays login, custom
 * login, account switching, account-centre show and hide, logout, exit, gift codes and
 * verification to that plugin. Most calls are posted to the main thread via JZSDK.runOnMainThread.
 * Login, switch and logout also bump counters in SimpleRecord and write an info log first. Every
 * call is dropped silently while the plugin is null, so init() has to run first.
 */
package com.ixnofen.sdk.plugin;

import com.ixnofen.sdk.Constants;
import com.ixnofen.sdk.IUser;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PluginFactory;
import com.ixnofen.sdk.impl.SimpleDefaultUser;
import com.ixnofen.sdk.impl.SimpleRecord;
import com.ixnofen.sdk.utils.LogUtils;

/**
 * 用户
 *
 */
public class JZUser {

    private static final String TAG = JZUser.class.getSimpleName();

    /**
     * volatile so that the double-checked locking in getInstance publishes the instance safely.
     */
    private static volatile JZUser instance = null;
    private IUser userPlugin;

    public void init() {
        userPlugin = (IUser) PluginFactory.getInstance().initPlugin(Constants.PLUGIN_TYPE_USER);
        
        // A missing PF leaves the fallback off, since the comparison is null-safe.
        String pf = JZSDK.getInstance().getMetaData().getString("PF");
        
      //未加载到用户插件且为默认渠道时，采用默认的用户实现
        if(userPlugin == null && "MRQD1224".equals(pf)) {
        	userPlugin = new SimpleDefaultUser(JZSDK.getInstance().getContext());
        }
    }

    public static JZUser getInstance() {
        if (instance == null) {
            synchronized (JZUser.class) {
                if (instance == null) {
                    instance = new JZUser();
                }
            }
        }
        return instance;
    }

    public boolean isSupport(String funcName) {
        if (userPlugin == null) {
            return false;
        } else {
            return userPlugin.isSupportMethod(funcName);
        }
    }

    /**
     * 登陆接口
     */
    public void login() {
        if (userPlugin != null) {
            // The counter and log run on the caller's thread before posting, so they record
            // requests, not completed logins.
            SimpleRecord.login++;
            LogUtils.i(TAG, "login()");
            JZSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    userPlugin.login();
                }
            });
        }
    }

    /**
     * 带自定义数据的登陆接口
     *
     * @param customData 自定义数据
     */
    public void login(final String customData) {
        if (userPlugin != null) {
            // Shares the login counter with the no-argument login, so SimpleRecord does not tell
            // the two overloads apart; the plugin receives the data through loginCustom.
            SimpleRecord.login++;
            LogUtils.i(TAG, "loginCustom()");
            JZSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    userPlugin.loginCustom(customData);
                }
            });
        }
    }

    /**
     * 切换账户登陆接口
     */
    public void switchLogin() {
        if (userPlugin != null) {
            SimpleRecord.switchAccount++;
            LogUtils.i(TAG, "switchLogin()");
            JZSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    userPlugin.switchLogin();
                }
            });
        }
    }

    public void showAccountCenter() {//展示联运SDK账号中心
        if (userPlugin != null) {
            JZSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    userPlugin.showAccountCenter();
                }
            });
        }
    }

    public void hideAccountCenter() {//隐藏联运SDK账号中心
        if (userPlugin != null) {
            JZSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    userPlugin.hideAccountCenter();
                }
            });
        }
    }

    /**
     * 登出接口
     */
    public void logout() {
        if (userPlugin != null) {
            SimpleRecord.logout++;
            LogUtils.i(TAG, "logout()");
            JZSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    userPlugin.logout();
                }
            });
        }
    }

    /**
     * 退出游戏
     */
    public void exit() {
        // Unlike logout, exit updates no SimpleRecord counter.
        if (userPlugin != null) {
            LogUtils.i(TAG, "exit()");
            JZSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    userPlugin.exit();
                }
            });
        }
    }

    /**
     * 绑定礼品码
     */
    public void postGiftCode(final String code) {
        if (userPlugin != null) {
            // Called directly on the caller's thread instead of being posted to the main thread
            // like the methods above.
            userPlugin.postGiftCode(code);
        }
    }
    
    
    public void isVerified() {
        if (userPlugin != null) {
        	// Also invoked directly on the caller's thread, and returns nothing to the caller.
        	userPlugin.isVerified();
        }
    }
}
