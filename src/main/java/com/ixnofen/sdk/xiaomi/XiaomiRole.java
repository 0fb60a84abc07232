/*
 * Role adapter that sends game role data to JZGameManager rather than to the channel SDK; it does
 * not keep the Activity it is given.
 */
package com.ixnofen.sdk.xiaomi;

import android.app.Activity;

import com.ixnofen.sdk.IRold;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.plugin.JZGameManager;
import com.ixnofen.sdk.utils.Arrays;

public class XiaomiRole implements IRold {

    private static final String TAG = "XiaomiRole";

    public XiaomiRole(Activity context) {
    }

    /**
     * 支持的方法
     */
    private String[] supportedMethods = {
            "submitGameRoleInfo",
    };

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }


    /**
     * 记录游戏角色信息
     */
    @Override
    public void submitGameRoleInfo(RoleInfo data) {
        // Uploads the role data through JZGameManager.
        JZGameManager.getInstance().uploadRoleInfo(data);
    }

}
