package com.ixnofen.sdk;

public class AnalyticsCallbackAdapter implements IAnalytics {
    @Override
    public void openGame() {

    }

    @Override
    public void startLevel(String level) {

    }

    @Override
    public void failLevel(String level) {

    }

    @Override
    public void finishLevel(String level) {

    }

    @Override
    public void startTask(String task, String type) {

    }

    @Override
    public void failTask(String task) {

    }

    @Override
    public void finishTask(String task) {

    }

    @Override
    public void pay(double money, int num) {

    }

    @Override
    public void buy(String item, int num, double money) {

    }

    @Override
    public void use(String item, int num, double money) {

    }

    @Override
    public void bonus(String item, int num, double money, int getWay) {

    }

    @Override
    public void login(String userID, boolean islogined) {

    }

    @Override
    public void logout() {

    }

    @Override
    public void levelup(RoleInfo roleInfo) {

    }

    @Override
    public void levelup(int number) {

    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return false;
    }
}
