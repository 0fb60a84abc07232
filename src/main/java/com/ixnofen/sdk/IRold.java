package com.ixnofen.sdk;

public interface IRold extends IPlugin {

    int PLUGIN_TYPE = Constants.PLUGIN_TYPE_ROLD;

    // 上传角色信息
    void submitGameRoleInfo(RoleInfo roleInfo);
}
