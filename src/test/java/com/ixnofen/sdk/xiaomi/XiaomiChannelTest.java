package com.ixnofen.sdk.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.SdkTestCase;
import com.ixnofen.sdk.impl.jzimp.login.IxnoFenLoginImp;
import com.ixnofen.sdk.plugin.JZPay;
import com.ixnofen.sdk.plugin.JZRole;
import com.ixnofen.sdk.plugin.JZUser;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Base64;

public class XiaomiChannelTest extends SdkTestCase {

    /** 登录，返回九尊服务器给的 userid */
    private String login() {
        events.clear();
        JZUser.getInstance().login();
        await(() -> !events.isEmpty());
        return events.get(0);
    }

    private String loggedIn() {
        startGame();
        awaitEvent("init.onSuccess");
        String event = login();
        assertTrue(event, event.startsWith("login.onSuccess:"));
        return event.substring("login.onSuccess:".length());
    }

    @Test
    public void loginSignsInWithTheJzServer() {
        String userId = loggedIn();

        JsonObject body = server.received("App/Login").get(0);
        JsonObject channel = JsonParser.parseString(new String(Base64.getDecoder()
                .decode(body.get("channelInfo").getAsString()))).getAsJsonObject();
        assertEquals(server.userIdOf(channel.get("uid").getAsString()), userId);
        assertEquals("mi_" + channel.get("uid").getAsString(), channel.get("name").getAsString());
        assertTrue(IxnoFenLoginImp.getInstance().isLogin(activity));
    }

    @Test
    public void loginFailures() {
        startGame();
        awaitEvent("init.onSuccess");
        MiCommplatform.getInstance().setLoginCode(-12);
        assertEquals("login.onCancel", login());
        MiCommplatform.getInstance().setLoginCode(-102);
        assertEquals("login.onFailed", login());

        MiCommplatform.getInstance().setLoginCode(0);
        server.answer("App/Login", "1");
        assertEquals("login.onFailed", login());
        assertFalse(IxnoFenLoginImp.getInstance().isLogin(activity));

        server.answer("App/Login", "1999");   // 封停：告诉游戏失败，关掉进度框，提示后结束
        assertEquals("login.onFailed", login());
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        assertEquals("账号被封停，请联系客服咨询", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(IxnoFenLoginImp.getInstance().isLogin(activity));
    }

    @Test
    public void agreementComesFirstWhenPrivacyIsOn() {
        server.setPrivacyStatus(1);
        startGame();
        awaitEvent("init.onSuccess");
        JZUser.getInstance().login();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(events.size() == 1);

        click(ShadowDialog.getLatestDialog(), "同意并继续");
        await(() -> events.size() == 2);
        assertTrue(events.get(1).startsWith("login.onSuccess:"));
    }

    @Test
    public void disagreeingTwiceExits() {
        server.setPrivacyStatus(1);
        startGame();
        awaitEvent("init.onSuccess");
        JZUser.getInstance().login();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        click(ShadowDialog.getLatestDialog(), "不同意");
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog(), "不同意");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[init.onSuccess, exit.onSuccess]", events.toString());
        assertTrue(activity.isFinishing());
    }

    private PayParams payParams(String cpOrderId) {
        PayParams params = new PayParams();
        params.setOrderID(cpOrderId);
        params.setProductId("p1");
        params.setProductName("60 gems");
        params.setPrice(6);
        params.setBuyNum(2);
        params.setCoinNum(100);
        params.setServerId("s1");
        params.setServerName("Server 1");
        params.setRoleId("r1");
        params.setRoleName("Hero");
        params.setRoleLevel(30);
        params.setVip("3");
        return params;
    }

    private String pay(String cpOrderId) {
        events.clear();
        JZPay.getInstance().pay(payParams(cpOrderId));
        await(() -> !events.isEmpty());
        return events.get(0);
    }

    /** 第 n 次上报的支付状态 */
    private String payAct(int n) {
        awaitReceived("App/Log/ReportPayAct", n);
        return server.received("App/Log/ReportPayAct").get(n - 1).get("payAct").getAsString();
    }

    @Test
    public void payCreatesTheOrderThenPaysWithXiaomi() {
        String userId = loggedIn();

        assertEquals("pay.onFailed:cp-1", pay("cp-1"));
        assertEquals("1", payAct(1));

        JsonObject order = server.received("App/Pay").get(0);
        assertEquals(userId, order.get("userId").getAsString());
        assertEquals(12, order.get("amount").getAsInt());
        MiBuyInfo buyInfo = MiCommplatform.getInstance().getLastBuyInfo();
        assertEquals("cp-1", buyInfo.getCpOrderId());
        assertEquals(12, buyInfo.getAmount());
        Bundle extra = buyInfo.getExtraInfo();
        assertEquals("Hero", extra.getString("roleName"));
        assertEquals("r1", extra.getString("roleId"));
        assertEquals("30", extra.getString("lv"));
        assertEquals("3", extra.getString("vip"));
        assertEquals("100", extra.getString("balance"));
        assertEquals("Server 1", extra.getString("serverName"));
    }

    @Test
    public void payOutcomes() {
        loggedIn();
        MiCommplatform.getInstance().setPayCode(0);
        assertEquals("pay.onSuccess:cp-2", pay("cp-2"));
        assertEquals("2", payAct(1));
        MiCommplatform.getInstance().setPayCode(-18004);
        assertEquals("pay.onCancel:cp-3", pay("cp-3"));
        assertEquals("3", payAct(2));

        server.stop();
        assertEquals("pay.onFailed:cp-4", pay("cp-4"));
    }

    @Test
    public void submitRoleReportsTheRoleOfTheLoggedInUser() {
        String userId = loggedIn();
        RoleInfo role = new RoleInfo();
        role.setRoletype(RoleInfo.TYPE_CREATE_ROLE);
        role.setServerID("s1");
        role.setGameRoleID("r1");
        role.setGameRoleName("Hero");
        role.setGameRoleLevel("30");

        JZRole.getInstance().submitGameRoleInfo(role);
        awaitReceived("App/Log/ReportRoleInfo", 1);

        JsonObject body = server.received("App/Log/ReportRoleInfo").get(0);
        assertEquals(userId, body.get("userId").getAsString());
        assertEquals("1", body.get("roletype").getAsString());
        assertEquals("s1", body.get("serverId").getAsString());
        assertEquals("r1", body.get("roleId").getAsString());
        assertEquals("Hero", body.get("roleName").getAsString());
        assertEquals("30", body.get("roleLevel").getAsString());
    }

    @Test
    public void exitReportsTheLoggedInUserOnly() {
        startGame();
        awaitEvent("init.onSuccess");
        assertSame(activity, MiCommplatform.getInstance().getMainActivity());
        JZSDK.getInstance().onDestroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(MiCommplatform.getInstance().getMainActivity());

        String userId = login().substring("login.onSuccess:".length());
        JZSDK.getInstance().onDestroy();
        awaitReceived("App/Log/ReportLoginOut", 1);
        assertEquals(1, server.received("App/Log/ReportLoginOut").size());
        assertEquals(userId, server.received("App/Log/ReportLoginOut").get(0).get("userId").getAsString());
    }
}
