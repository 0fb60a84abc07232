package com.ixnofen.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.SdkTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import jzserver.JZServerStub;

/**
 * 示例游戏：在 Robolectric(宿主)中启动 ExampleGameActivity，九尊服务器替身在 JZ_HOST 端口上，
 * 像玩家一样 登录 → 提交角色 → 支付 → 退出，打印每个 SDK 回调和服务器收到的请求
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    private JZServerStub server;

    @Test
    public void play() throws Exception {
        server = JZServerStub.start(JZSDK.getInstance().getHost());
        // 服务器打开隐私条款：玩家第一次登录时会看到协议对话框
        server.setPrivacyStatus(1);
        try {
            ActivityController<ExampleGameActivity> controller = Robolectric.buildActivity(ExampleGameActivity.class).setup();
            ExampleGameActivity game = controller.get();
            waitFor(() -> game.callbacks.size() == 1);
            printReceived("App/Log/ReportInit");

            System.out.println("[player] 登录");
            game.login();
            waitFor(() -> game.callbacks.size() == 2 || agreementShowing());
            if (agreementShowing()) {
                System.out.println("[player] 同意并继续");
                SdkTestCase.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意并继续").performClick();
                waitFor(() -> game.callbacks.size() == 2);
            }
            printReceived("App/Login");

            System.out.println("[player] 提交角色");
            game.submitRole();
            waitFor(() -> !server.received("App/Log/ReportRoleInfo").isEmpty());
            printReceived("App/Log/ReportRoleInfo");

            System.out.println("[player] 支付");
            game.pay();
            waitFor(() -> game.callbacks.size() == 3 && !server.received("App/Log/ReportPayAct").isEmpty());
            printReceived("App/Pay");
            printReceived("App/Log/ReportPayAct");

            System.out.println("[player] 退出");
            game.exit();
            controller.pause().stop().destroy();
            waitFor(() -> !server.received("App/Log/ReportLoginOut").isEmpty());
            printReceived("App/Log/ReportLoginOut");
        } finally {
            server.stop();
        }
    }

    private static boolean agreementShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && SdkTestCase.find(dialog.getWindow().getDecorView(), "同意并继续") != null;
    }

    private void printReceived(String path) {
        System.out.println("[JZ server] " + path + " received " + server.received(path));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("the SDK did not answer in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
