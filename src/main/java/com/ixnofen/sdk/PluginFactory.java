package com.ixnofen.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 插件工厂：读取插件配置、SDK参数和meta-data，按类型创建插件
 */
public class PluginFactory {
    private static final String TAG = PluginFactory.class.getSimpleName();
    private static final String PLUGIN_CONFIG = "plugin_config.properties";
    private static final String DEVELOPER_CONFIG = "developer_config.properties";

    private static volatile PluginFactory instance;
    //插件类型 -> 插件类名
    private Map<Integer, String> supportedPlugins = new HashMap<>();

    private PluginFactory() {

    }

    public static PluginFactory getInstance() {
        if (instance == null) {
            synchronized (PluginFactory.class) {
                if (instance == null)
                    instance = new PluginFactory();
            }
        }
        return instance;
    }

    /**
     * 读取插件配置：每行 插件类型=插件类名
     */
    public void loadPluginInfo(Context context) {
        supportedPlugins.clear();
        for (Map.Entry<String, String> entry : loadAssetProperties(context, PLUGIN_CONFIG).entrySet()) {
            supportedPlugins.put(Integer.parseInt(entry.getKey().trim()), entry.getValue().trim());
        }
    }

    public SDKParams getSDKParams(Context context) {
        return new SDKParams(loadAssetProperties(context, DEVELOPER_CONFIG));
    }

    /**
     * manifest 中 application 的 meta-data，没有时返回空 Bundle
     */
    public Bundle getMetaData(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                return appInfo.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new Bundle();
    }

    /**
     * 创建插件，插件类都有一个 (Activity) 构造方法；未配置或创建失败时返回 null
     */
    public Object initPlugin(int type) {
        String pluginName = supportedPlugins.get(type);
        if (pluginName == null) {
            Log.w(TAG, "The config of the JZSDK is not support plugin type:" + type);
            return null;
        }
        try {
            Class<?> clazz = Class.forName(pluginName);
            return clazz.getDeclaredConstructor(Activity.class).newInstance(JZSDK.getInstance().getContext());
        } catch (Exception e) {
            Log.e(TAG, "init plugin failed:" + pluginName, e);
        }
        return null;
    }

    private Map<String, String> loadAssetProperties(Context context, String fileName) {
        Map<String, String> configs = new HashMap<>();
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(fileName)) {
            properties.load(in);
        } catch (IOException e) {
            Log.e(TAG, "load " + fileName + " failed", e);
        }
        for (String key : properties.stringPropertyNames()) {
            configs.put(key, properties.getProperty(key));
        }
        return configs;
    }
}
