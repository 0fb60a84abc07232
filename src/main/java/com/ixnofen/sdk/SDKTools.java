package com.ixnofen.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SDKTools {

    /**
     * meta-data 中 key 对应的值，没有时为 null
     */
    public static String getMetaData(Context context, String key) {
        Bundle metaData = PluginFactory.getInstance().getMetaData(context);
        return metaData.containsKey(key) ? String.valueOf(metaData.get(key)) : null;
    }

    public static boolean isNullOrEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * 逻辑渠道号：apk 中 META-INF/jzchannel_N 的 N
     */
    public static String getLogicChannel(Context context, String prefix) {
        return getChannelFromApk(context, prefix);
    }

    /**
     * 推广渠道号：apk 中 META-INF/ad_N 的 N
     */
    public static String getAdChannel(Context context, String prefix) {
        return getChannelFromApk(context, prefix);
    }

    private static String getChannelFromApk(Context context, String prefix) {
        String start = "META-INF/" + prefix;
        try (ZipFile zipFile = new ZipFile(context.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(start)) {
                    return name.substring(start.length());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
