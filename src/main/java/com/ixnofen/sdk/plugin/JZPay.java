/*
 * Payment bridge: init() loads an IPay plugin and falls back to SimpleDefaultPay when none loads
 * and PF matches the checked value. pay() then counts each request in SimpleRecord and relays it
 * to the plugin on the main thread.
 */
package com.ixnofen.sdk.plugin;

import com.ixnofen.sdk.Constants;
import com.ixnofen.sdk.IPay;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.PluginFactory;
import com.ixnofen.sdk.impl.SimpleDefaultPay;
import com.ixnofen.sdk.impl.SimpleRecord;

/**
 * 充值
 */
public class JZPay {
	
	private static volatile JZPay instance = null;
	private IPay payPlugin;
		
	private JZPay(){					
	}
	
	public static JZPay getInstance(){		
		if(instance == null){
			synchronized (JZPay.class) {
				if(instance == null){
					instance = new JZPay();
				}
			}
		}		
		return instance;
	}	
	
	public void init(){
		this.payPlugin = (IPay)PluginFactory.getInstance().initPlugin(Constants.PLUGIN_TYPE_PAY);


		// A missing PF value is harmless below because equals is called on the literal, so null
		// simply means no fallback.
		String pf = JZSDK.getInstance().getMetaData().getString("PF");

		//未加载到充值插件且为默认渠道时，采用默认的充值实现
		if(payPlugin == null && ("MRQD1224".equals(pf))) {
			payPlugin = new SimpleDefaultPay(JZSDK.getInstance().getContext());
		}
	}

	 public boolean isSupport(String funcName) {
	    	if(payPlugin == null){
	    		return false;
	    	}else {
	    		return payPlugin.isSupportMethod(funcName);
	    	}    	
	  }
	 
	public void pay(final PayParams data){

		if(payPlugin != null){
			// Counted on the caller's thread before posting, so the tally reflects requests sent
			// to a plugin, not completed payments.
			SimpleRecord.pay++;
			JZSDK.getInstance().runOnMainThread(new Runnable() {

				@Override
				public void run() {
					payPlugin.pay(data);
				}

			});
		}
	}

	public String getOrderExtension() {
		// Returns null when neither a loaded plugin nor the default one exists.
		return payPlugin == null ? null : payPlugin.getOrderExtension();
	}
}
