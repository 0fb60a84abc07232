/*
 * Holds the ten string values of the base request payload that DataSdkUtils.getBaseJSONObject
 * fills and turns into JSON through Gson. Gson takes each JSON key from the field name, so
 * renaming a field here renames that key in the payload.
 */
package com.ixnofen.sdk.impl.jzsdk.da.model;

/**
 * 功能：基础的接口类
 */
public class InitInfo {
    private String sdkappid;//分配给游戏的appid
    /**
     * Filled from JZSDK.getInstance().getPf with whatever actions the caller of getBaseJSONObject
     * passed.
     */
    private String pf;
    private String imei;//手机imei码
    /**
     * Filled by DataSdkUtils.getDeviceId, which delegates to getIMEI, so it is obtained the same
     * way as imei.
     */
    private String deviceId;//手机deviceId
    private String osModel;//手机型号
    private String osBrand;//手机品牌
    private String osVersion;//手机系统版本
    /**
     * Filled from NetWorkUtils.getAPNType2(context).
     */
    private String osNetMode;//手机联网模式
    private String gameVersion;//APP版本
    private String gamePackage;//包名

    public String getSdkappid() {
        return sdkappid;
    }

    public void setSdkappid(String sdkappid) {
        this.sdkappid = sdkappid;
    }

    public String getPf() {
        return pf;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getOsModel() {
        return osModel;
    }

    public void setOsModel(String osModel) {
        this.osModel = osModel;
    }

    public String getOsBrand() {
        return osBrand;
    }

    public void setOsBrand(String osBrand) {
        this.osBrand = osBrand;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getOsNetMode() {
        return osNetMode;
    }

    public void setOsNetMode(String osNetMode) {
        this.osNetMode = osNetMode;
    }

    public String getGameVersion() {
        return gameVersion;
    }

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }

    public String getGamePackage() {
        return gamePackage;
    }

    public void setGamePackage(String gamePackage) {
        this.gamePackage = gamePackage;
    }
}
