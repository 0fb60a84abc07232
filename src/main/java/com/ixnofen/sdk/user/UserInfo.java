/*
 * Plain holder for a user's fields, all kept as strings, with getters, setters and a toString that
 * renders the fields as a JSON object.
 */
package com.ixnofen.sdk.user;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    /**
     * Stays "-1" for objects built with the no-argument constructor; the six-argument constructor
     * overwrites it.
     */
    private String resultCode = "-1";

    private String userid;//用户唯一标志符

    private String useraccount;

    private String extension;

    private String token;

    private String isnew;
    private String realuserid;

    public UserInfo() {
    }

    /**
     * Leaves isnew unset, so it stays null until setIsnew is called.
     */
    public UserInfo(String resultCode, String userid, String useraccount, String extension, String token, String realuserid) {
        this.resultCode = resultCode;
        this.userid = userid;
        this.useraccount = useraccount;
        this.extension = extension;
        this.token = token;
        this.realuserid = realuserid;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUseraccount() {
        return useraccount;
    }

    public void setUseraccount(String useraccount) {
        this.useraccount = useraccount;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setIsnew(String isnew) {
        this.isnew = isnew;
    }

    public String getIsnew() {
        return isnew;
    }

    public String getRealuserid() {
        return realuserid;
    }

    public void setRealuserid(String realuserid) {
        this.realuserid = realuserid;
    }

    @Override
    public String toString() {
        // Android's JSONObject.put removes a key whose value is null, so unset fields are omitted.
        // For example, a user built with the no-argument constructor plus setUserid("42") prints
        // {"resultCode":"-1","userid":"42"}.
        JSONObject obj = new JSONObject();

        try {
            obj.put("resultCode", resultCode);
            obj.put("userid", userid);
            obj.put("useraccount", useraccount);
            obj.put("extension", extension);
            obj.put("token", token);
            obj.put("isnew", isnew);
            obj.put("realuserid", realuserid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj.toString();
    }
}
