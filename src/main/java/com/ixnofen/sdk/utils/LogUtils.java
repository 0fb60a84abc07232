/*
 * Thin wrapper over android.util.Log that prefixes every message with "#*", a doubled level letter
 * and ": ", so LogUtils.i("Net", "ok") logs "#*II: ok" at info level under the tag Net. The debug_
 * variants log only when JZSDK.getInstance().enableLog() returns true at call time. The short v,
 * d, i, w and e methods always log, whatever that switch says.
 */
package com.ixnofen.sdk.utils;

import android.util.Log;

import com.ixnofen.sdk.JZSDK;

/**
 * 封装调试输出
 */
public class LogUtils {

    public static void debug_d(String TAG, String messString) {

        // Checked on every call, so toggling enableLog takes effect immediately, and the message
        // is built only when logging is on.
        if (JZSDK.getInstance().enableLog()) {
            StringBuilder sb = new StringBuilder();
            sb.append("#*");
            sb.append("DD").append(": ");
            sb.append(messString);
            Log.d(TAG, sb.toString());
        }
    }

    public static void debug_i(String TAG, String messString) {
        if (JZSDK.getInstance().enableLog()) {
            StringBuilder sb = new StringBuilder();
            sb.append("#*");
            sb.append("II").append(": ");
            sb.append(messString);
            Log.i(TAG, sb.toString());
        }
    }

    public static void debug_w(String TAG,String messString) {
        if (JZSDK.getInstance().enableLog()) {
            StringBuilder sb = new StringBuilder();
            sb.append("#*");
            sb.append("WW").append(": ");
            sb.append(messString);
            Log.w(TAG, sb.toString());
        }
    }

    public static void debug_e(String TAG,String messString) {
        if (JZSDK.getInstance().enableLog()) {
            StringBuilder sb = new StringBuilder();
            sb.append("#*");
            sb.append("EE").append(": ");
            sb.append(messString);
            Log.e(TAG, sb.toString());
        }
    }

    public static void debug_v(String TAG,String messString) {
        if (JZSDK.getInstance().enableLog()) {
            StringBuilder sb = new StringBuilder();
            sb.append("#*");
            sb.append("VV").append(": ");
            sb.append(messString);
            Log.v(TAG, sb.toString());
        }
    }

    /**
     * Same format as debug_v but with no enableLog check, so this writes regardless of the SDK log
     * switch.
     */
    public static void v(String TAG,String messString) {
        StringBuilder sb = new StringBuilder();
        sb.append("#*");
        sb.append("VV").append(": ");
        sb.append(messString);
        Log.v(TAG, sb.toString());

    }

    public static void d(String TAG,String messString) {
        StringBuilder sb = new StringBuilder();
        sb.append("#*");
        sb.append("DD").append(": ");
        sb.append(messString);
        Log.d(TAG, sb.toString());

    }

    public static void i(String TAG,String messString) {
        StringBuilder sb = new StringBuilder();
        sb.append("#*");
        sb.append("II").append(": ");
        sb.append(messString);
        Log.i(TAG, sb.toString());
    }

    public static void w(String TAG,String messString) {
        StringBuilder sb = new StringBuilder();
        sb.append("#*");
        sb.append("WW").append(": ");
        sb.append(messString);
        Log.w(TAG, sb.toString());
    }

    /**
     * Same format as debug_e, logged unconditionally at error level.
     */
    public static void e(String TAG,String messString) {
        StringBuilder sb = new StringBuilder();
        sb.append("#*");
        sb.append("EE").append(": ");
        sb.append(messString);
        Log.e(TAG, sb.toString());
    }

}
