package com.ixnofen.sdk.utils;

import android.content.Context;

/**
 * 按名称取资源 id，SDK 资源合并进游戏包后仍可用
 */
public class DynamicResource {

    public static int layout(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
