/*
 * Process-wide store of string settings keyed by the int constants PF and IS_CHANGE, reached
 * through a lazily created singleton whose reads and writes lock on the instance. The IS_CHANGE
 * value feeds the helpers: isChange is false only for unset or "0", isChangedForAll matches only
 * "1" and isChangeForHalf only "2". getCurrentPf swaps the stored PF for the manifest meta-data
 * "PF" only for a LOGIN action when the value is "2".
 */
package com.ixnofen.sdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.SDKTools;

public class ConfigWrapper {

    public static final int PF = 1;
    public static final int IS_CHANGE = 2;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ConfigWrapper _instance;
    private static final String TAG = ConfigWrapper.class.getSimpleName();
    private SparseArray<String> _ids;

    public ConfigWrapper() {
        _ids = new SparseArray<>();
    }

    public static ConfigWrapper getInstance() {
        if (_instance == null)
            synchronized (ConfigWrapper.class) {
                if (_instance == null) {
                    _instance = new ConfigWrapper();
                }
            }

        return _instance;
    }

    public void put(int keyInt, String value) {
        synchronized (this) {
            // Null and empty values are both stored as "", so get returns null only for keys that
            // were never put.
            if (TextUtils.isEmpty(value)) {
                _ids.put(keyInt, "");
            } else {
                _ids.put(keyInt, value);
            }
        }
    }

    public String get(int keyInt) {
        synchronized (this) {
            return _ids.get(keyInt);
        }
    }

    public String getCurrentPf(Action... actions) {
        String pf = get(PF);
        // Only the first action is examined; with no actions the stored PF is returned unchanged.
        if (actions.length != 0 && actions[0].equals(Action.LOGIN)) {//半切
            if (isChangeForHalf()) {
                pf = getMetaDataPf(JZSDK.getInstance().getContext());
            }
        }
        return pf;
    }

    public boolean isChange() {
        String is_change = getChangeVal();
        // Any non-empty value other than "0" counts, so both "1" and "2" return true.
        if (TextUtils.isEmpty(is_change) || "0".equalsIgnoreCase(is_change)) {//未切量
            return false;
        } else {//切量
            return true;
        }
    }

    public String getChangeVal() {
        String is_change = get(ConfigWrapper.IS_CHANGE);
        if (TextUtils.isEmpty(is_change)) {
            is_change = "0";//兼容处理
        }
        return is_change;
    }

    public boolean isChangeForHalf() {
        String is_change = getChangeVal();
        if ("2".equals(is_change)) {//半切量
            return true;
        } else {
            return false;
        }
    }

    public boolean isChangedForAll() {
        String is_change = getChangeVal();
        if ("1".equals(is_change)) {//全切量
            return true;
        } else {
            return false;
        }
    }

    public String getMetaDataPf(Context context) {
        return SDKTools.getMetaData(context, "PF");
    }

    public enum Action {
        INIT,
        LOGIN,
        SWITCH_LOGIN,
        LOGOUT,
        PAY,
        SUBMIT_ROLE_INFO,
        EXIT,
        OTHER
    }
}
