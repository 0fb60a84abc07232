package com.ixnofen.sdk.notifier;

/**
 * 数据统计插件的回调，由游戏传入，SDK 只负责转交
 */
public interface ICallBackListener {
}
