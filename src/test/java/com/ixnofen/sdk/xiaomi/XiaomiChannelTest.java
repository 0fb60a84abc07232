package com.ixnofen.sdk.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnofen.sdk.SdkTestCase;
import com.ixnofen.sdk.impl.jzimp.login.IxnoFenLoginImp;
import com.ixnofen.sdk.plugin.JZUser;

import org.junit.Test;

import java.util.Base64;

public class XiaomiChannelTest extends SdkTestCase {

    @Test
    public void loginSignsInWithTheJzServer() {
        startGame();
        awaitEvent("init.onSuccess");
        JZUser.getInstance().login();
        await(() -> events.size() > 1);

        JsonObject body = server.received("App/Login").get(0);
        JsonObject channel = JsonParser.parseString(new String(Base64.getDecoder()
                .decode(body.get("channelInfo").getAsString()))).getAsJsonObject();
        assertEquals("login.onSuccess:" + server.userIdOf(channel.get("uid").getAsString()), events.get(1));
        assertTrue(IxnoFenLoginImp.getInstance().isLogin(activity));
    }
}
