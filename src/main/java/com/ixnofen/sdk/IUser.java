package com.ixnofen.sdk;

public interface IUser extends IPlugin {

    int PLUGIN_TYPE = Constants.PLUGIN_TYPE_USER;

    // 登录
    void login();

    // 带自定义数据的登录
    void loginCustom(String customData);

    // 切换账号
    void switchLogin();

    // 展示账号中心
    void showAccountCenter();

    // 隐藏账号中心
    void hideAccountCenter();

    // 登出
    void logout();

    // 退出游戏
    void exit();

    // 实名认证
    void isVerified();

    // 绑定礼品码
    void postGiftCode(String code);
}
