package com.ixnofen.sdk;

import android.os.Bundle;

import com.ixnofen.sdk.notifier.ICallBackListener;

public class Analytics2CallbackAdapter implements IAnalytics2 {
    @Override
    public void openGame(Bundle args,ICallBackListener listener) {

    }

    @Override
    public void login(Bundle args,String username) {

    }

    @Override
    public void pay(Bundle bundle,PayParams params, double currentMoney) {

    }

    @Override
    public void submitRoleInfo(Bundle bundle,RoleInfo roleInfo) {

    }

    @Override
    public void logout(Bundle bundle) {

    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return false;
    }

}
