/*
 * Snapshot of phone and app details, set once through the eight-argument constructor and never
 * changed afterwards. With no getters, outside code cannot read the values directly; a
 * reflection-based serializer such as Gson would use the field names, such as ph_BRAND and
 * GameVersion, as keys.
 */
package com.ixnofen.sdk.impl.jzsdk.da.model;

public class PhoneInfo {
    private String imei;//手机imei码
    private String imsi;//sim卡imsi码
    private String ph_Model;//手机型号
    private String ph_BRAND;//手机品牌
    private String ph_OsVersion;//手机系统版本
    private String ph_NetMode;//手机联网模式
    private String GameVersion;//APP版本
    private String GamePackage;//包名

    public PhoneInfo(String imei, String imsi, String ph_Model, String ph_BRAND, String ph_OsVersion, String ph_NetMode, String gameVersion, String gamePackage) {
        this.imei = imei;
        this.imsi = imsi;
        this.ph_Model = ph_Model;
        this.ph_BRAND = ph_BRAND;
        this.ph_OsVersion = ph_OsVersion;
        this.ph_NetMode = ph_NetMode;
        GameVersion = gameVersion;
        GamePackage = gamePackage;
    }
}
