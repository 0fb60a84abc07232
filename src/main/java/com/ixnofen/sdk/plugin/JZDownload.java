package com.ixnofen.sdk.plugin;

import com.ixnofen.sdk.Constants;
import com.ixnofen.sdk.IPlugin;
import com.ixnofen.sdk.PluginFactory;

/**
 * 下载
 */
public class JZDownload {

	private static volatile JZDownload instance = null;

	private IPlugin downloadPlugin;

	private JZDownload() {
	}

	public static JZDownload getInstance() {
		if (instance == null) {
			synchronized (JZDownload.class) {
				if (instance == null) {
					instance = new JZDownload();
				}
			}
		}
		return instance;
	}

	public void init() {
		this.downloadPlugin = (IPlugin) PluginFactory.getInstance().initPlugin(Constants.PLUGIN_TYPE_DOWNLOAD);
	}
}
