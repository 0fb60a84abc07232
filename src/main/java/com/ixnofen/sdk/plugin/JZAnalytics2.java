/*
 * Second analytics bridge, built the same way as the first: a lazily created singleton loads an
 * IAnalytics2 plugin in init() and relays game start, payment, login, logout and role submission
 * to it through JZSDK.runOnMainThread. Every call takes an Android Bundle of extras that this
 * class passes through without reading it. Each call is dropped while no plugin has been loaded.
 */
package com.ixnofen.sdk.plugin;

import android.os.Bundle;

import com.ixnofen.sdk.Constants;
import com.ixnofen.sdk.IAnalytics2;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.PluginFactory;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.notifier.ICallBackListener;

public class JZAnalytics2 {

    /**
     * volatile is required for the double-checked locking in getInstance to publish the instance
     * safely.
     */
    private static volatile JZAnalytics2 instance = null;

    /**
     * Stays null until init() runs, and after it as well if no plugin of this type is found.
     */
    private IAnalytics2 analyticsPlugin;

    private JZAnalytics2() {
    }

    public static JZAnalytics2 getInstance() {
        if (instance == null) {
            synchronized (JZAnalytics2.class) {
                if (instance == null)
                    instance = new JZAnalytics2();
            }
        }

        return instance;
    }

    public void init() {
        this.analyticsPlugin = (IAnalytics2) PluginFactory.getInstance().initPlugin(Constants.PLUGIN_TYPE_ANALYTICS2);
    }

    public boolean isSupport(String funcName) {
        if (analyticsPlugin == null) {
            return false;
        }
        return analyticsPlugin.isSupportMethod(funcName);
    }

    /**
     * 启动游戏
     */
    public void openGame(final Bundle extras, final ICallBackListener callBackListener) {
        if (analyticsPlugin != null) {
            // Exceptions escaping runOnMainThread are printed and swallowed here only; the other
            // calls let them reach the caller.
            try {
                JZSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The callback listener is handed to the plugin unchanged; this class
                        // never invokes it itself.
                        analyticsPlugin.openGame(extras, callBackListener);
                    }
                });
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void pay(final Bundle extras, final PayParams data, final double points) {
        if (analyticsPlugin != null) {
            JZSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // PayParams and points are forwarded together unchanged, so any link between
                    // them is left to the plugin.
                    analyticsPlugin.pay(extras, data, points);
                }
            });
        }
    }

    public void login(final Bundle extras, final String uid) {
        if (analyticsPlugin != null) {
            JZSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    analyticsPlugin.login(extras, uid);
                }
            });
        }
    }

    public void logout(final Bundle extras) {
        if (analyticsPlugin != null) {
            JZSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    analyticsPlugin.logout(extras);
                }
            });
        }
    }

    public void submitRoleInfo(final Bundle extras, final RoleInfo roleInfo) {
        if (analyticsPlugin != null) {
            JZSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    analyticsPlugin.submitRoleInfo(extras, roleInfo);
                }
            });
        }
    }
}
