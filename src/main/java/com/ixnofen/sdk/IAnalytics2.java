package com.ixnofen.sdk;

import android.os.Bundle;

import com.ixnofen.sdk.notifier.ICallBackListener;

public interface IAnalytics2 extends IPlugin {

    int PLUGIN_TYPE = Constants.PLUGIN_TYPE_ANALYTICS2;

    // 打开游戏
    void openGame(Bundle bundle,ICallBackListener listener);

    // 登录
    void login(Bundle loginArgs,String username);

    // 支付
    void pay(Bundle bundle,PayParams uSDKPayParams,double currentMoney);

    // 上传角色信息
    void submitRoleInfo(Bundle roleArgs,RoleInfo roleInfo);

    // 登出
    void logout(Bundle logoutArgs);
}
