package com.ixnofen.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.SdkTestCase;
import com.ixnofen.sdk.impl.jzimp.game.NetConstants;
import com.ixnofen.sdk.impl.jzimp.login.IxnoFenLoginImp;
import com.ixnofen.sdk.impl.jzsdk.da.tools.AESUtils;
import com.ixnofen.sdk.impl.jzsdk.da.tools.DataSdkUtils;
import com.ixnofen.sdk.impl.jzsdk.da.tools.SignUtils;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.HttpRequestPresenter;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ICallback;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ModelCallback;
import com.ixnofen.sdk.notifier.CreateOrderIdNotifier;
import com.ixnofen.sdk.notifier.DefaultCallback;
import com.ixnofen.sdk.notifier.InitCheckNotifier;
import com.ixnofen.sdk.order.JZOrder;
import com.ixnofen.sdk.plugin.JZGameManager;
import com.ixnofen.sdk.user.UserInfo;
import com.ixnofen.sdk.utils.ConfigWrapper;
import com.ixnofen.sdk.utils.SPUtil;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class ServerLayerTest extends SdkTestCase {

    @Test
    public void initReportsToTheServerAndKeepsThePrivacySettings() {
        server.setPrivacyStatus(1);
        startGame();
        awaitEvent("init.onSuccess");

        assertEquals(1, server.received("App/Log/ReportInit").size());
        assertEquals(1, SPUtil.getInt("privacyStatus", 0));
        assertEquals(JZSDK.getInstance().getHost() + "/privacy", SPUtil.getString("privacyUrl", ""));
        assertSame(activity, MiCommplatform.getInstance().getMainActivity());
    }

    @Test
    public void initFailsWhenRefusedOrUnreachable() {
        server.answer("App/Log/ReportInit", "1");
        startGame();
        awaitEvent("init.onFailed");

        server.answerBody("App/Log/ReportInit", "<html>busy</html>");
        events.clear();
        JZSDK.getInstance().onCreate();
        awaitEvent("init.onFailed");

        server.stop();
        events.clear();
        JZSDK.getInstance().onCreate();
        awaitEvent("init.onFailed");
    }

    @Test
    public void initCheckFollowsTheServersSwitch() {
        JZSDK.getInstance().init(activity);
        assertEquals("unChange", initCheck());

        server.setSwitch("1", "PF_ALL");
        assertEquals("ChangedForAll", initCheck());
        assertEquals("PF_ALL", JZSDK.getInstance().getPf());

        server.setSwitch("2", "PF_HALF");
        assertEquals("ChangedForHalf", initCheck());
        assertEquals("PF_HALF", JZSDK.getInstance().getPf());
        assertEquals("XIAOMI", JZSDK.getInstance().getPf(ConfigWrapper.Action.LOGIN));
    }

    private String initCheck() {
        events.clear();
        JZGameManager.getInstance().initCheck(new InitCheckNotifier() {
            public void unChange() { events.add("unChange"); }
            public void ChangedForAll() { events.add("ChangedForAll"); }
            public void ChangedForHalf() { events.add("ChangedForHalf"); }
        });
        await(() -> !events.isEmpty());
        return events.get(0);
    }

    @Test
    public void defaultChannelPaymentIsPaidOnlyWhenTheServerSaysSo() {
        JZSDK.getInstance().init(activity);
        JZOrder paid = createOrder("cp-paid");
        JZOrder unpaid = createOrder("cp-unpaid");
        server.markPaid("cp-paid");

        assertEquals("onSuccess", payDefaultChannel(paid));
        assertEquals("onFailed", payDefaultChannel(unpaid));
        assertEquals(paid.getSdk_orderid(), server.received("App/Pay/DefaultChannel").get(0).get("orderID").getAsString());
        server.stop();
        assertEquals("onFailed", payDefaultChannel(paid));
    }

    private JZOrder createOrder(String cpOrderId) {
        PayParams params = new PayParams();
        params.setOrderID(cpOrderId);
        params.setPrice(6);
        params.setBuyNum(1);
        JZOrder[] order = new JZOrder[1];
        JZGameManager.getInstance().createOrderId(activity, params, new CreateOrderIdNotifier() {
            public void onSuccess(JZOrder jzOrder) { order[0] = jzOrder; }
            public void onFailed(int code, Throwable t) { }
        });
        await(() -> order[0] != null);
        return order[0];
    }

    private String payDefaultChannel(JZOrder order) {
        events.clear();
        JZGameManager.getInstance().payDefaultChannel("JZ1001", "MRQD1224", order.getSdk_orderid(), new DefaultCallback() {
            public void onSuccess() { events.add("onSuccess"); }
            public void onFailed() { events.add("onFailed"); }
        });
        await(() -> !events.isEmpty());
        return events.get(0);
    }

    @Test
    public void bodyThatIsNotTheModelIsAFailure() {
        new ModelCallback<UserInfo>() {
            public void onSuccess(UserInfo userInfo) { events.add("onSuccess"); }
            public void onFailure(int code, Throwable t) { events.add("onFailure:" + code); }
        }.onSuccess("not json");
        assertEquals("[onFailure:-1]", events.toString());
    }

    @Test
    public void requestsAreEncryptedAndSigned() {
        startGame();
        awaitReceived("App/Log/ReportInit", 1);

        JsonObject body = server.received("App/Log/ReportInit").get(0);
        String sign = body.remove("sign").getAsString();
        assertEquals(JsonParser.parseString(DataSdkUtils.getBaseJSONObject(activity).toString()), body);
        HashMap<String, String> params = new HashMap<>();
        for (Map.Entry<String, ?> e : body.entrySet()) {
            params.put(e.getKey(), body.get(e.getKey()).getAsString());
        }
        assertEquals(SignUtils.getIxnofenSign(params, NetConstants.SNIGKEY), sign);
    }

    @Test
    public void encryptionRoundTripsThroughTheServer() {
        JsonObject sent = new JsonObject();
        sent.addProperty("roleName", "勇者 +&%=?\"\n");
        HttpRequestPresenter.getInstance().post(NetConstants.getUrl(NetConstants.Action.NET_REPORTROLEINFO),
                AESUtils.getEncryptedString(sent.toString()), new ICallback() {
                    public void onSuccess(String result) { events.add(result); }
                    public void onFailure(int code, Throwable t) { events.add("failure"); }
                });
        awaitReceived("App/Log/ReportRoleInfo", 1);
        assertEquals(sent, server.received("App/Log/ReportRoleInfo").get(0));
    }

    @Test
    public void signCoversEveryParameterInAnyOrder() {
        HashMap<String, String> a = new HashMap<>(2);
        HashMap<String, String> b = new HashMap<>(64);
        for (int i = 0; i < 20; i++) {
            a.put("k" + i, "v" + i);
            b.put("k" + (19 - i), "v" + (19 - i));
        }
        String sign = SignUtils.getIxnofenSign(a, "KEY");
        assertEquals(sign, SignUtils.getIxnofenSign(b, "KEY"));
        assertNotEquals(sign, SignUtils.getIxnofenSign(a, "OTHER"));
        b.put("k3", "changed");
        assertNotEquals(sign, SignUtils.getIxnofenSign(b, "KEY"));
        b.put("k3", "v3");
        b.put("extra", "");
        assertNotEquals(sign, SignUtils.getIxnofenSign(b, "KEY"));
    }

    @Test
    public void storedUserInfoIsReadBack() {
        UserInfo userInfo = new Gson().fromJson("{\"resultCode\":\"0\",\"userid\":\"10001\",\"token\":\"t\",\"isnew\":\"1\"}", UserInfo.class);
        SPUtil.put("userInfo", userInfo);

        UserInfo read = new IxnoFenLoginImp().getUserInfo(activity);
        assertEquals(userInfo.toString(), read.toString());
        assertEquals("10001", read.getUserid());
    }
}
