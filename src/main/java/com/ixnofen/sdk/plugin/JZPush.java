package com.ixnofen.sdk.plugin;

import com.ixnofen.sdk.Constants;
import com.ixnofen.sdk.IPlugin;
import com.ixnofen.sdk.PluginFactory;

/**
 * 推送
 */
public class JZPush {

	private static volatile JZPush instance = null;

	private IPlugin pushPlugin;

	private JZPush() {
	}

	public static JZPush getInstance() {
		if (instance == null) {
			synchronized (JZPush.class) {
				if (instance == null) {
					instance = new JZPush();
				}
			}
		}
		return instance;
	}

	public void init() {
		this.pushPlugin = (IPlugin) PluginFactory.getInstance().initPlugin(Constants.PLUGIN_TYPE_PUSH);
	}
}
