package com.ixnofen.sdk;

public interface IAnalytics extends IPlugin {

    int PLUGIN_TYPE = Constants.PLUGIN_TYPE_ANALYTICS;

    // 启动游戏
    void openGame();

    // 关卡
    void startLevel(String level);

    void failLevel(String level);

    void finishLevel(String level);

    // 任务
    void startTask(String task, String type);

    void failTask(String task);

    void finishTask(String task);

    // 充值
    void pay(double money, int num);

    // 商品
    void buy(String item, int num, double money);

    void use(String item, int num, double money);

    void bonus(String item, int num, double money, int getWay);

    // 用户
    void login(String userID, boolean islogined);

    void logout();

    // 角色升级
    void levelup(RoleInfo roleInfo);

    void levelup(int number);
}
