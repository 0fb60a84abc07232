package com.ixnofen.sdk.plugin;

import com.ixnofen.sdk.Constants;
import com.ixnofen.sdk.IPlugin;
import com.ixnofen.sdk.PluginFactory;

/**
 * 分享
 */
public class JZShare {

	private static volatile JZShare instance = null;

	private IPlugin sharePlugin;

	private JZShare() {
	}

	public static JZShare getInstance() {
		if (instance == null) {
			synchronized (JZShare.class) {
				if (instance == null) {
					instance = new JZShare();
				}
			}
		}
		return instance;
	}

	public void init() {
		this.sharePlugin = (IPlugin) PluginFactory.getInstance().initPlugin(Constants.PLUGIN_TYPE_SHARE);
	}
}
