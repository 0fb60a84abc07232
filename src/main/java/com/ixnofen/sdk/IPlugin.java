package com.ixnofen.sdk;

/**
 * 插件基础接口
 */
public interface IPlugin {

    // 渠道是否支持这个方法
    boolean isSupportMethod(String methodName);
}
