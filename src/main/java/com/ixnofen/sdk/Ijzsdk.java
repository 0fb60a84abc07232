package com.ixnofen.sdk;

import android.app.Activity;

import com.ixnofen.sdk.notifier.AuthLoginNotifier;
import com.ixnofen.sdk.notifier.CreateOrderIdNotifier;
import com.ixnofen.sdk.notifier.DefaultCallback;
import com.ixnofen.sdk.notifier.InitCheckNotifier;
import com.ixnofen.sdk.notifier.JzInitNotifier;
import com.ixnofen.sdk.utils.ConfigWrapper;

import java.util.Map;

/**
 * 九尊服务器接口
 */
public interface Ijzsdk extends IPlugin {

    int PLUGIN_TYPE = Constants.PLUGIN_TYPE_JIUZUNSDK;

    // 判断当前渠道是否调整
    void initCheck(InitCheckNotifier notifier);

    @Deprecated
    void initService();

    // 初始化上报
    void initService(JzInitNotifier jzinit);

    // 登录验证
    void authIxnoFenService(Activity activity, Map<String, String> extra, AuthLoginNotifier authLoginNotifier,
                            ConfigWrapper.Action... action);

    @Deprecated
    void authIxnoFenService(Activity activity, Map<String, String> extra, AuthLoginNotifier authLoginNotifier);

    // 创建订单
    void createOrderId(Activity activity, PayParams ser, CreateOrderIdNotifier createOrderIdNotifier);

    // 上报支付状态
    void reportPayState(String orderID, String payact);

    // 上传角色信息
    void uploadRoleInfo(RoleInfo dataEntry);

    // 退出游戏上报
    void reportExitGame();

    // 默认渠道支付
    void payDefaultChannel(String sdkappid, String pf, String orderID, DefaultCallback defaultCallback);
}
