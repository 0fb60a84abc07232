/*
 * Base class for channel user plugins: every IUser operation defaults to a no-op, so a subclass
 * overrides only the calls its channel handles, while isSupportMethod stays abstract and must be
 * implemented.
 */
package com.ixnofen.sdk;

public abstract class JZUserAdapter implements IUser {

    @Override
    public void login() {

    }

    @Override
    public void loginCustom(String customData) {

    }

    @Override
    public void switchLogin() {

    }

    @Override
    public void showAccountCenter() {

    }

    @Override
    public void hideAccountCenter() {

    }

    @Override
    public void logout() {

    }

    @Override
    public void exit() {

    }

    //渠道是否支持这个方法
    @Override
    public abstract boolean isSupportMethod(String methodName);

    @Override
    public void isVerified() {

    }

    @Override
    public void postGiftCode(String code) {

    }
}
