/*
 * Holds one game character's data (server, role, guild, profession, progress) as strings, plus a
 * role event type whose three constants mark role creation, login and level-up. Callers fill it
 * either through the no-argument constructor and setters or through the all-arguments constructor,
 * then hand it on, for example to an IRold's submitGameRoleInfo. Every field except roletype
 * starts with a non-null default, and getRoletype falls back to the level-up type when none was
 * set. So a caller that sets only a few fields still produces a complete record.
 */
package com.ixnofen.sdk;

import android.text.TextUtils;

public class RoleInfo {
    /**
     * Event types are kept as decimal strings rather than ints, so "1", "2" and "3" go straight
     * into the string field roletype.
     */
    public static final String TYPE_CREATE_ROLE = "1";
    public static final String TYPE_LOGIN = "2";
    public static final String TYPE_UPGRADE = "3";

    /**
     * Unlike the other fields it has no default; it stays null until set, and getRoletype supplies
     * the fallback.
     */
    private String roletype;

    private String serverID = "";//区服id
    private String serverName = "";//区服名称
    private String gameRoleName = "";//游戏角色名称
    private String gameRoleID = "";//角色ID
    private String gameRoleBalance = "";//余额
    /**
     * vipLevel defaults to "0", while gameRolePower and pointValue default to "1"; every other
     * field starts as the empty string, so an unset field reads as "" rather than null.
     */
    private String vipLevel = "0";//VIP等级
    private String gameRoleLevel = "";//角色等级
    private String partyName = "";//公会名称
    private String roleCreateTime = "";//角色创建时间
    private String partyId = "";//公会ID
    private String gameRoleGender = "";//角色性别
    private String gameRolePower = "1";//角色战力
    private String partyRoleId = "";//公会职位
    private String partyRoleName = "";//公会角色名称
    private String professionId = "";//职业ID
    private String profession = "";//职业名字
    private String friendlist = "";//好友关系列表
    private String chapter = "";//关卡信息
    private String pointValue = "1";//默认值为1

    /**
     * Replaces a null or empty type with TYPE_UPGRADE and writes it back into the field, so this
     * getter changes the object. After one call roletype is "3" and toString shows it too; before
     * any call, toString prints roletype='null' if nothing was set.
     */
    public String getRoletype() {
        // Any of the three checks sends null or "" to the fallback; a string of spaces is not
        // empty and is kept as the type.
        if (roletype == null || roletype == "" || TextUtils.isEmpty(roletype)) {
            roletype = TYPE_UPGRADE;
        }
        return roletype;
    }

    public void setRoletype(String roletype) {
        this.roletype = roletype;
    }

    public RoleInfo() {
    }

    /**
     * Assigns every argument as given, with no null or empty checks. Passing null here therefore
     * replaces the defaults above (vipLevel becomes null instead of "0"); only roletype is later
     * repaired, by its getter.
     */
    public RoleInfo(String roletype, String serverID, String serverName, String gameRoleName, String gameRoleID, String gameRoleBalance, String vipLevel, String gameRoleLevel, String partyName, String roleCreateTime, String partyId, String gameRoleGender, String gameRolePower, String partyRoleId, String partyRoleName, String professionId, String profession, String friendlist, String chapter, String pointValue) {
        this.roletype = roletype;
        this.serverID = serverID;
        this.serverName = serverName;
        this.gameRoleName = gameRoleName;
        this.gameRoleID = gameRoleID;
        this.gameRoleBalance = gameRoleBalance;
        this.vipLevel = vipLevel;
        this.gameRoleLevel = gameRoleLevel;
        this.partyName = partyName;
        this.roleCreateTime = roleCreateTime;
        this.partyId = partyId;
        this.gameRoleGender = gameRoleGender;
        this.gameRolePower = gameRolePower;
        this.partyRoleId = partyRoleId;
        this.partyRoleName = partyRoleName;
        this.professionId = professionId;
        this.profession = profession;
        this.friendlist = friendlist;
        this.chapter = chapter;
        this.pointValue = pointValue;
    }

    public String getServerID() {
        return serverID;
    }

    /**
     * Setters likewise store null or empty values unchanged, overriding the field defaults.
     */
    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getGameRoleName() {
        return gameRoleName;
    }

    public void setGameRoleName(String gameRoleName) {
        this.gameRoleName = gameRoleName;
    }

    public String getGameRoleID() {
        return gameRoleID;
    }

    public void setGameRoleID(String gameRoleID) {
        this.gameRoleID = gameRoleID;
    }

    public String getGameRoleBalance() {
        return gameRoleBalance;
    }

    public void setGameRoleBalance(String gameRoleBalance) {
        this.gameRoleBalance = gameRoleBalance;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getGameRoleLevel() {
        return gameRoleLevel;
    }

    public void setGameRoleLevel(String gameRoleLevel) {
        this.gameRoleLevel = gameRoleLevel;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getGameRoleGender() {
        return gameRoleGender;
    }

    public void setGameRoleGender(String gameRoleGender) {
        this.gameRoleGender = gameRoleGender;
    }

    public String getGameRolePower() {
        return gameRolePower;
    }

    public void setGameRolePower(String gameRolePower) {
        this.gameRolePower = gameRolePower;
    }

    public String getPartyRoleId() {
        return partyRoleId;
    }

    public void setPartyRoleId(String partyRoleId) {
        this.partyRoleId = partyRoleId;
    }

    public String getPartyRoleName() {
        return partyRoleName;
    }

    public void setPartyRoleName(String partyRoleName) {
        this.partyRoleName = partyRoleName;
    }

    public String getProfessionId() {
        return professionId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getFriendlist() {
        return friendlist;
    }

    public void setFriendlist(String friendlist) {
        this.friendlist = friendlist;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getPointValue() {
        return pointValue;
    }

    public void setPointValue(String pointValue) {
        this.pointValue = pointValue;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through getRoletype, so the TYPE_UPGRADE fallback
        // never appears here unless the getter ran first; SimpleDefaultRole shows this text to the
        // user.
        return "RoleInfo{" +
                "roletype='" + roletype + '\'' +
                ", serverID='" + serverID + '\'' +
                ", serverName='" + serverName + '\'' +
                ", gameRoleName='" + gameRoleName + '\'' +
                ", gameRoleID='" + gameRoleID + '\'' +
                ", gameRoleBalance='" + gameRoleBalance + '\'' +
                ", vipLevel='" + vipLevel + '\'' +
                ", gameRoleLevel='" + gameRoleLevel + '\'' +
                ", partyName='" + partyName + '\'' +
                ", roleCreateTime='" + roleCreateTime + '\'' +
                ", partyId='" + partyId + '\'' +
                ", gameRoleGender='" + gameRoleGender + '\'' +
                ", gameRolePower='" + gameRolePower + '\'' +
                ", partyRoleId='" + partyRoleId + '\'' +
                ", partyRoleName='" + partyRoleName + '\'' +
                ", professionId='" + professionId + '\'' +
                ", profession='" + profession + '\'' +
                ", friendlist='" + friendlist + '\'' +
                ", chapter='" + chapter + '\'' +
                ", pointValue='" + pointValue + '\'' +
                '}';
    }
}
