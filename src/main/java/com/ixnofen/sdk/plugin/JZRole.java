/*
 * Role-data bridge: init() loads an IRold plugin, or creates a SimpleDefaultRole when none is
 * found and PF matches the checked value. submitGameRoleInfo counts each request in SimpleRecord
 * before relaying it to the plugin on the main thread.
 */
package com.ixnofen.sdk.plugin;

import com.ixnofen.sdk.Constants;
import com.ixnofen.sdk.IRold;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PluginFactory;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.impl.SimpleDefaultRole;
import com.ixnofen.sdk.impl.SimpleRecord;

/**
 * 角色
 */
public class JZRole {
	    
	private static volatile JZRole instance = null;
	private IRold roldPlugin;

	private JZRole(){					

	}
	
	public void init(){	
		
		roldPlugin = (IRold)PluginFactory.getInstance().initPlugin(Constants.PLUGIN_TYPE_ROLD);

		// A null PF fails the equals test without throwing, so no default role handler is created.
		String pf = JZSDK.getInstance().getMetaData().getString("PF");
		//未加载到角色插件且为默认渠道时，采用默认的角色实现
		if(roldPlugin == null && "MRQD1224".equals(pf))
			roldPlugin = new SimpleDefaultRole(JZSDK.getInstance().getContext());
	}
	
	public static JZRole getInstance(){		
		if(instance == null){
			synchronized (JZRole.class) {
				if(instance == null){
					instance = new JZRole();
				}
			}
		}		
		return instance;	
	}
	
	 public boolean isSupport(String funcName) {
	    	if(roldPlugin == null){
	    		return false;
	    	}else {
	    		return roldPlugin.isSupportMethod(funcName);
	    	}    	
	  }
	 
	public void submitGameRoleInfo(final RoleInfo roleInfo){
		if(roldPlugin != null){
			// Incremented only when a plugin exists, and before posting, so it counts forwarded
			// requests rather than finished submissions.
			SimpleRecord.submitRoleInfo++;
			JZSDK.getInstance().runOnMainThread(new Runnable() {

				@Override
				public void run() {
					roldPlugin.submitGameRoleInfo(roleInfo);				
				}
			});
		}
	}
	

	}
