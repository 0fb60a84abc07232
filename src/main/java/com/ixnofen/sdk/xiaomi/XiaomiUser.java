/*
 * User adapter that initializes XiaomiSDK when it is built and forwards login to the channel login
 * flow.
 */
package com.ixnofen.sdk.xiaomi;

import android.app.Activity;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.JZUserAdapter;
import com.ixnofen.sdk.utils.Arrays;

public class XiaomiUser extends JZUserAdapter {

    private Activity context;

    public XiaomiUser(Activity context) {
        this.context = context;
        // Initializing in the constructor registers the activity callbacks as soon as this adapter
        // exists, using the SDK params held by JZSDK.
        XiaomiSDK.getInstance().initSDK(this.context,JZSDK.getInstance().getSDKParams());
    }

    // 支持的方法
    private String[] supportedMethods = {
            "login"
    };

    @Override
    public boolean isSupportMethod(String methodName){
        // Only "login" is listed as supported.
        return Arrays.contain(supportedMethods,methodName);
    }


    @Override
    public void login(){
        // Uses the Activity kept from construction.
        XiaomiSDK.getInstance().login(context);
    }
}
