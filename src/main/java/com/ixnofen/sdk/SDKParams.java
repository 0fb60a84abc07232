package com.ixnofen.sdk;

import java.util.Map;

/**
 * 研发配置参数(assets/developer_config.properties)
 */
public class SDKParams {

    private Map<String, String> configs;

    public SDKParams(Map<String, String> configs) {
        this.configs = configs;
    }

    public boolean contains(String key) {
        return configs.containsKey(key);
    }

    public String getString(String key) {
        return configs.get(key);
    }

    public int getInt(String key) {
        return Integer.parseInt(configs.get(key).trim());
    }
}
