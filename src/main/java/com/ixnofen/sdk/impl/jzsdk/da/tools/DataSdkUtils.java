/*
 * Collects device and app details from PackageManager, TelephonyManager, WifiManager and Build,
 * and assembles the base parameter set for requests. getBaseParameter returns the ten values in a
 * HashMap, while getBaseJSONObject fills an InitInfo and converts it to a JSONObject through Gson;
 * both use the same keys. From Android 10 on, the IMEI lookup builds a pseudo ID from Build fields
 * instead of asking TelephonyManager.
 */
package com.ixnofen.sdk.impl.jzsdk.da.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.impl.jzsdk.da.model.InitInfo;
import com.ixnofen.sdk.utils.ConfigWrapper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：collection和控制SDK中工具类
 */
public class DataSdkUtils {

    /**
     * Reads a manifest meta-data entry and converts it with String.valueOf, so an integer entry
     * 100 comes back as "100". Returns null when the key is absent or any step throws; if the app
     * declares no meta-data, appInfo.metaData is null and that exception is caught the same way.
     */
    public static String getMetaData(Context context, String key) {
        String metaData = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = appInfo.metaData.get(key);
            metaData = value == null ? null : String.valueOf(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return metaData;
    }

    /**
     * Maps a null or empty versionName to "", but still returns null if the package lookup throws.
     */
    public static String getAppVersionName(Context context) {
        String versionName = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                versionName = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取应用版本名
     * @param context
     * @return
     */
    public static String getVersionName(Context context){
        // Both base builders use this for gameVersion; unlike getAppVersionName, it returns
        // versionName without replacing null.
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo.versionName;
    }

    /**
     * 获取imei值
     *
     * @param context
     * @return
     */
    public static final String getIMEI(Context context) {
        String imei = "";
        // From Android 10 (Q) the pseudo ID is returned without a permission check; below that,
        // the device ID is read only when READ_PHONE_STATE is granted, and otherwise "" is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            imei = getIMEINew(context);
        }else {
            if (PackageManager.PERMISSION_GRANTED == PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                try {
                    final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    imei = tm.getDeviceId();
                    imei = imei == null ? "" : imei;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return imei;
    }

    public static String getIMEINew(Context context){
        // Builds a 15-character string: "35" followed by 13 digits, each the length of one Build
        // field modulo 10, in this fixed order. For example, a BOARD of length 7 gives 7 and a
        // MODEL of length 12 gives 2. Devices whose field lengths match produce the same value.
        String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) +
                (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) +
                (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
        return m_szDevIDShort;
    }

    /**
     * 获取IMSI值
     *
     * @param context
     * @return
     */
    public static String getIMSI(Activity context) {
        String imsi = "";
        // Returns "" when READ_PHONE_STATE is not granted, when the subscriber ID is null, or when
        // the call throws.
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE)) {
            try {
                final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                imsi = tm.getSubscriberId();
                imsi = imsi == null ? "" : imsi;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return imsi;
    }

    /**
     * 获取系统版本
     *
     * @return
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取手机型号
     *
     * @return
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 获取手机ROM 厂商
     *
     * @return
     */
    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获取手机品牌
     *
     * @return
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 获取设备Id
     *
     * @return
     */
    public static String getDeviceId(Context context) {
        return getIMEI(context);
    }

    /**
     * 获取MAC地址
     * @param activity
     * @return
     */
    public static String getMacAddress(Context activity) {
        WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);

        // Produces the literal string "null", not a Java null, when the Wi-Fi service or its
        // connection info is missing or the reported address is null or empty.
        WifiInfo wifiInfo = (wifiManager == null ? null : wifiManager.getConnectionInfo());
        String macAddress = "";
        if (wifiInfo != null) {
            macAddress = wifiInfo.getMacAddress();
            if (macAddress == null || macAddress.equals("")) {
                macAddress = "null";
            }
        } else {
            macAddress = "null";
        }
        return macAddress;
    }

    /**
     * The varargs action goes unchanged to JZSDK.getPf, so callers may pass none. Values are
     * stored as returned, so a null lookup result becomes a null map value and not a missing key.
     */
    public static HashMap<String, String> getBaseParameter(Context context, ConfigWrapper.Action... action) {
        HashMap<String, String> basemap = new HashMap<>();

        String sdkappid = JZSDK.getInstance().getSdkAppId();
        String pf = JZSDK.getInstance().getPf(action);
        String imei = getIMEI(context);//手机imei码
        String deviceId = getDeviceId(context);//手机deviceId
        String osVersion = getSystemVersion();//手机系统版本
        String osModel = getSystemModel();//手机型号
        String osBrand = DataSdkUtils.getDeviceBrand();//手机品牌
        String osNetMode = NetWorkUtils.getAPNType2(context);//手机联网模式
        String gameVersion = DataSdkUtils.getVersionName(context);//游戏版本
        String gamePackage = context.getPackageName();//包名

        basemap.put("sdkappid", sdkappid);
        basemap.put("pf", pf);
        basemap.put("imei", imei);
        basemap.put("deviceId", deviceId);
        basemap.put("osVersion", osVersion);
        basemap.put("osModel", osModel);
        basemap.put("osBrand", osBrand);
        basemap.put("osNetMode", osNetMode);
        basemap.put("gameVersion", gameVersion);
        basemap.put("gamePackage", gamePackage);
        return basemap;
    }


    /**
     * Gathers the same values as getBaseParameter, but goes through InitInfo and Gson. By default
     * Gson skips null fields, so a null lookup result leaves its key out of the object. Returns
     * null if JSONObject cannot parse the Gson output.
     */
    public static JSONObject getBaseJSONObject(Context context, ConfigWrapper.Action... action) {
        InitInfo initInfo = new InitInfo();
        String sdkappid = JZSDK.getInstance().getSdkAppId();
        String pf = JZSDK.getInstance().getPf(action);
        String imei = getIMEI(context);//手机imei码
        String deviceId = getDeviceId(context);//手机deviceId
        String osModel = getSystemModel();//手机型号
        String osBrand = DataSdkUtils.getDeviceBrand();//手机品牌
        String osVersion = getSystemVersion();//手机系统版本
        String osNetMode = NetWorkUtils.getAPNType2(context);//手机联网模式
        String gameVersion = DataSdkUtils.getVersionName(context);//游戏版本
        String gamePackage = context.getPackageName();//包名

        initInfo.setSdkappid(sdkappid);
        initInfo.setPf(pf);
        initInfo.setImei(imei);
        initInfo.setDeviceId(deviceId);
        initInfo.setOsModel(osModel);
        initInfo.setOsBrand(osBrand);
        initInfo.setOsVersion(osVersion);
        initInfo.setOsNetMode(osNetMode);
        initInfo.setGameVersion(gameVersion);
        initInfo.setGamePackage(gamePackage);

        Gson gson = new Gson();
        String basejson = gson.toJson(initInfo, InitInfo.class);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(basejson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
