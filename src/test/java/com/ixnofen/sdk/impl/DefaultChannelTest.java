package com.ixnofen.sdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.SdkTestCase;
import com.ixnofen.sdk.impl.dialog.SimpleActionDialog;
import com.ixnofen.sdk.impl.dialog.SimpleAgreementDialog;
import com.ixnofen.sdk.impl.dialog.SimpleLoginDialog;
import com.ixnofen.sdk.impl.dialog.SimplePayDialog;
import com.ixnofen.sdk.plugin.JZPay;
import com.ixnofen.sdk.plugin.JZRole;
import com.ixnofen.sdk.plugin.JZUser;
import com.ixnofen.sdk.utils.CancelAutoLoginDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** 默认渠道(PF=MRQD1224，未配置用户/支付/角色插件)：impl/Simple* 及其对话框 */
public class DefaultChannelTest extends SdkTestCase {
    private static final String CP_ORDER = "cp-1";

    @Before
    public void useDefaultChannel() throws Exception {
        plugins().keySet().removeAll(List.of(1, 2, 7));
        // JZUser/JZPay/JZRole 看 JZSDK 的 meta-data，发给服务器的 pf 从 PackageManager 读
        JZSDK.getInstance().getMetaData().putString("PF", "MRQD1224");
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("PF", "MRQD1224");
        SimpleRecord.login = 0;
    }

    // ---- 登录 ----

    @Test
    public void loginAsksForOverlayThenSignsInAndShowsFloatView() {
        login();
        assertTrue(floatView().isAttachedToWindow());
        assertEquals(View.VISIBLE, floatView().getVisibility());
        assertEquals("MRQD1224", server.received("App/Login").get(0).get("pf").getAsString());
        JZSDK.getInstance().onDestroy();
        idleMainLooper();
        assertFalse(floatView().isAttachedToWindow());
    }

    @Test
    public void loginDialogFailedAndCancelled() {
        click(openLoginDialog(), "失败");
        click(requestLogin(), "取消");
        requestLogin().onBackPressed();   // 返回键关掉也算取消
        await(() -> events.size() == 4);
        assertEquals(List.of("init.onSuccess", "login.onFailed", "login.onCancel", "login.onCancel"), events);
        assertTrue(server.received("App/Login").isEmpty());
    }

    @Test
    public void refusedOverlayPermissionStillShowsLoginDialog() {
        startGame();
        awaitEvent("init.onSuccess");
        JZUser.getInstance().login();
        awaitOverlayRequest();
        JZSDK.getInstance().onActivityResult(0x1005, Activity.RESULT_CANCELED, null);
        Button refuse = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("拒绝则无法使用浮标功能", refuse.getText().toString());
        refuse.performClick();
        await(() -> loginDialogShowing());

        click(ShadowDialog.getLatestDialog(), "成功");
        await(() -> events.size() == 2);
        assertTrue(events.get(1).startsWith("login.onSuccess:"));
        assertFalse(floatView().isAttachedToWindow());
    }

    @Test
    public void overlayGrantedInSettingsWithoutOkResultShowsLoginDialog() {
        startGame();
        awaitEvent("init.onSuccess");
        JZUser.getInstance().login();
        awaitOverlayRequest();
        ShadowSettings.setCanDrawOverlays(true);
        JZSDK.getInstance().onActivityResult(0x1005, Activity.RESULT_CANCELED, null);
        assertTrue(loginDialogShowing());
    }

    // ---- 浮标与账号管理 ----

    @Test
    public void floatViewOpensAccountDialogWhoseSwitchSignsInAgain() {
        String userId = login();
        SimpleActionDialog account = tapFloatView();
        assertTrue(items(account).contains("login=1"));

        click(account, "切换账号");
        assertEquals(View.GONE, floatView().getVisibility());
        await(() -> loginDialogShowing());
        click(ShadowDialog.getLatestDialog(), "成功");
        await(() -> events.size() == 3);
        assertEquals("switch.onSuccess:" + userId, events.get(2));
        assertEquals(2, server.received("App/Login").size());
        assertEquals(View.VISIBLE, floatView().getVisibility());
    }

    @Test
    public void accountDialogLogout() {
        login();
        click(tapFloatView(), "注销账号");
        awaitEvent("logout.onSuccess");
        assertEquals(View.GONE, floatView().getVisibility());
    }

    // ---- 登出、退出 ----

    @Test
    public void logoutReportsAndHidesFloatView() {
        login();
        JZUser.getInstance().logout();
        awaitEvent("logout.onSuccess");
        assertEquals(View.GONE, floatView().getVisibility());
        JZSDK.getInstance().onPause();
        JZSDK.getInstance().onResume();   // 登出后回到游戏，浮标不再出现
        assertEquals(View.GONE, floatView().getVisibility());
    }

    @Test
    public void leavingBeforeLoginDestroysQuietly() {
        startGame();
        awaitEvent("init.onSuccess");
        JZSDK.getInstance().onPause();
        JZSDK.getInstance().onStop();
        JZSDK.getInstance().onDestroy();   // 浮标没加到窗口上，不能抛异常
    }

    @Test
    public void exitAsksBeforeReporting() {
        startGame();
        exitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleMainLooper();
        assertFalse(events.contains("exit.onSuccess"));

        Button ok = exitDialog().getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("确定", ok.getText().toString());
        ok.performClick();
        awaitEvent("exit.onSuccess");
    }

    // ---- 支付 ----

    @Test
    public void payOfPaidOrderSucceeds() {
        SimplePayDialog dialog = openPayDialog();
        server.markPaid(CP_ORDER);
        click(dialog, "成功");
        awaitEvent("pay.onSuccess:" + CP_ORDER);
        assertEquals("2", awaitPayAct());
        assertEquals("MRQD1224", server.received("App/Pay/DefaultChannel").get(0).get("pf").getAsString());
    }

    @Test
    public void payOfUnpaidOrderFails() {
        click(openPayDialog(), "成功");
        awaitEvent("pay.onFailed:" + CP_ORDER);
        assertEquals("1", awaitPayAct());
    }

    @Test
    public void payDialogFailedAndCancelled() {
        click(openPayDialog(), "失败");
        awaitEvent("pay.onFailed:" + CP_ORDER);
        assertEquals("1", awaitPayAct());
        JZPay.getInstance().pay(payParams());
        click(awaitPayDialog(), "取消");
        awaitEvent("pay.onCancel:" + CP_ORDER);
        JZPay.getInstance().pay(payParams());
        awaitPayDialog().onBackPressed();   // 返回键关掉也算取消
        await(() -> events.stream().filter(("pay.onCancel:" + CP_ORDER)::equals).count() == 2);
        assertTrue(server.received("App/Pay/DefaultChannel").isEmpty());
    }

    @Test
    public void payRefusedByServerToastsReason() {
        login();
        server.answer("App/Pay", "2005");
        JZPay.getInstance().pay(payParams());
        awaitEvent("pay.onFailed:" + CP_ORDER);
        await(() -> "未开启支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof SimplePayDialog);

        server.stop();   // 建不了单也要告诉游戏
        events.clear();
        JZPay.getInstance().pay(payParams());
        awaitEvent("pay.onFailed:" + CP_ORDER);
        await(() -> "创建订单失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- 角色 ----

    @Test
    public void submitRoleInfoToastsTheRole() {
        startGame();
        RoleInfo role = new RoleInfo();
        role.setGameRoleName("hero");
        JZRole.getInstance().submitGameRoleInfo(role);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(role.toString(), ShadowToast.getTextOfLatestToast());
    }

    // ---- 隐私政策 ----

    @Test
    public void privacyPolicyLinkOpensContentBeforeLoginCompletes() {
        server.setPrivacyStatus(1);
        click(openLoginDialog(), "成功");
        await(() -> ShadowDialog.getLatestDialog() instanceof SimpleAgreementDialog);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertEquals(1, events.size());

        TextView text = first(agreement.getWindow().getDecorView(), TextView.class, "我们非常重视");
        ((Spanned) text.getText()).getSpans(46, 52, ClickableSpan.class)[0].onClick(text);
        Dialog content = ShadowDialog.getLatestDialog();
        assertEquals("ShowContentDialog", content.getClass().getSimpleName());
        assertTrue(content.isShowing());
        assertEquals("隐私政策", ((TextView) content.findViewById(id("txt_title"))).getText().toString());
        content.findViewById(id("image_back")).performClick();
        assertFalse(content.isShowing());

        click(agreement, "同意并继续");
        await(() -> events.size() == 2);
        assertTrue(events.get(1).startsWith("login.onSuccess:"));
    }

    // ---- 取消自动登录倒计时 ----

    @Test
    public void cancelAutoLoginDialogCountsDownToFinish() {
        CancelAutoLoginDialog dialog = showCancelAutoLogin();
        idleMainLooper(1, SECONDS);
        assertNotNull(find(dialog.getWindow().getDecorView(), "切换账号(01s)"));
        assertTrue(events.isEmpty());
        idleMainLooper(2, SECONDS);
        assertEquals(List.of("finish"), events);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelAutoLoginDialogClickStopsCountdown() {
        CancelAutoLoginDialog dialog = showCancelAutoLogin();
        click(dialog, "切换账号(02s)");
        idleMainLooper(5, SECONDS);
        assertEquals(List.of("click"), events);
        assertFalse(dialog.isShowing());
    }

    // ---- 帮助 ----

    private SimpleLoginDialog openLoginDialog() {
        startGame();
        awaitEvent("init.onSuccess");
        return requestLogin();
    }

    /** JZUser.login()：FloatTool 要悬浮窗权限，权限给了之后显示登录对话框 */
    private SimpleLoginDialog requestLogin() {
        JZUser.getInstance().login();
        awaitOverlayRequest();
        JZSDK.getInstance().onActivityResult(0x1005, Activity.RESULT_OK, null);
        assertTrue(loginDialogShowing());
        return (SimpleLoginDialog) ShadowDialog.getLatestDialog();
    }

    /** FloatTool 向系统要悬浮窗权限(startActivityForResult 0x1005) */
    private void awaitOverlayRequest() {
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult overlay = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(0x1005, overlay.requestCode);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
    }

    private int id(String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private boolean loginDialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof SimpleLoginDialog && dialog.isShowing();
    }

    /** 登录成功，返回服务器给渠道账号分的 userid */
    private String login() {
        click(openLoginDialog(), "成功");
        await(() -> events.size() == 2);   // init、login
        JsonObject channel = JsonParser.parseString(new String(Base64.getDecoder().decode(
                server.received("App/Login").get(0).get("channelInfo").getAsString()))).getAsJsonObject();
        String userId = server.userIdOf(channel.get("uid").getAsString());
        assertEquals("login.onSuccess:" + userId, events.get(1));
        return userId;
    }

    private static SimpleFloatView floatView() {
        return SimpleFloatView.getInstance();
    }

    private SimpleActionDialog tapFloatView() {
        SimpleFloatView view = floatView();
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 20, 20, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SimpleActionDialog && dialog.isShowing());
        return (SimpleActionDialog) dialog;
    }

    private AlertDialog exitDialog() {
        JZUser.getInstance().exit();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    private static PayParams payParams() {
        PayParams params = new PayParams();
        params.setOrderID(CP_ORDER);
        params.setProductName("60 gems");
        params.setPrice(6);
        params.setBuyNum(1);
        params.setServerName("S1");
        params.setRoleId("r1");
        params.setRoleName("hero");
        params.setVip("1");
        return params;
    }

    /** 登录后下单，服务器建单，显示支付对话框 */
    private SimplePayDialog openPayDialog() {
        String userId = login();
        JZPay.getInstance().pay(payParams());
        SimplePayDialog dialog = awaitPayDialog();
        JsonObject order = server.received("App/Pay").get(0);
        assertEquals(userId, order.get("userId").getAsString());
        assertEquals(CP_ORDER, order.get("cpOrderId").getAsString());
        assertTrue(items(dialog).containsAll(List.of("productName=60 gems", "orderID=" + CP_ORDER, "price=6")));
        return dialog;
    }

    private SimplePayDialog awaitPayDialog() {
        await(() -> ShadowDialog.getLatestDialog() instanceof SimplePayDialog && ShadowDialog.getLatestDialog().isShowing());
        return (SimplePayDialog) ShadowDialog.getLatestDialog();
    }

    private String awaitPayAct() {
        awaitReceived("App/Log/ReportPayAct", 1);
        return server.received("App/Log/ReportPayAct").get(0).get("payAct").getAsString();
    }

    private CancelAutoLoginDialog showCancelAutoLogin() {
        CancelAutoLoginDialog dialog = new CancelAutoLoginDialog(activity, new CancelAutoLoginDialog.onCancelAutoLoginDialogListener() {
            public void onClick() { events.add("click"); }
            public void onFinish() { events.add("finish"); }
        });
        dialog.show();
        idleMainLooper();
        // 第一次 tick 时剩下不到 3000ms，取整为 02
        assertNotNull(find(dialog.getWindow().getDecorView(), "切换账号(02s)"));
        return dialog;
    }

    private static List<String> items(Dialog dialog) {
        ListView list = first(dialog.getWindow().getDecorView(), ListView.class, null);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return items;
    }

    private static <T extends View> T first(View view, Class<T> type, String textPrefix) {
        if (type.isInstance(view) && (textPrefix == null || ((TextView) view).getText().toString().startsWith(textPrefix))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type, textPrefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
