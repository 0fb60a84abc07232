package com.ixnofen.sdk.notifier;

/**
 * 渠道切量检查回调
 */
public interface InitCheckNotifier {

    // 未切量
    void unChange();

    // 全切量
    void ChangedForAll();

    // 半切量
    void ChangedForHalf();
}
