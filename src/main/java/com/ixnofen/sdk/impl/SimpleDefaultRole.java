/*
 * Reports role data by showing the RoleInfo's toString text as a long Toast on the main thread;
 * the constructor ignores its Activity, and isSupportMethod accepts every name.
 */
package com.ixnofen.sdk.impl;

import android.app.Activity;
import android.widget.Toast;

import com.ixnofen.sdk.IRold;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.RoleInfo;

public class SimpleDefaultRole implements IRold {

    public SimpleDefaultRole(Activity activity) {
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return true;
    }

    @Override
    public void submitGameRoleInfo(final RoleInfo roleInfo) {
        JZSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Because toString reads roletype directly, an unset type shows here as null.
                Toast.makeText(JZSDK.getInstance().getContext(),
                        roleInfo.toString(),
                        Toast.LENGTH_LONG).show();
            }
        });
    }

}
