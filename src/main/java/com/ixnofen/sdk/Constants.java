package com.ixnofen.sdk;

public class Constants {
    //PLUGIN_TYPE
    //基础层
    public static final int PLUGIN_TYPE_USER = 1;
    public static final int PLUGIN_TYPE_PAY = 2;
    public static final int PLUGIN_TYPE_PUSH = 3;
    public static final int PLUGIN_TYPE_SHARE = 4;
    public static final int PLUGIN_TYPE_ANALYTICS = 5;
    public static final int PLUGIN_TYPE_DOWNLOAD = 6;
    public static final int PLUGIN_TYPE_ROLD = 7;

    public static final int PLUGIN_TYPE_JIUZUNSDK = 8;

    //新的渠道数据统计
    public static final int PLUGIN_TYPE_ANALYTICS2 = 9;

    //隐私协议打开状态，0为关闭，1为开启
    public static final int OPEN_AGREEMENT = 1;
    public static final int CLOSE_AGREEMENT = 0;
    //隐私协议,对应key
    public static final String SP_KEY_PRIVACY_IS_AGREE = "isAgree";
    //隐私协议、用户协议开启状态,对应key
    public static final String SP_KEY_PRIVACY_STATUS = "privacyStatus";
    //隐私协议地址,对应key
    public static final String SP_KEY_PRIVACY_URL = "privacyUrl";

    /**
     * 判断是否换包的值，用于封装KEY名
     */
    public static final String IS_CHANGE = "Is_Change";

    /**
     * 用于封装KEY名
     */
    public static final String PF = "PF";
}
