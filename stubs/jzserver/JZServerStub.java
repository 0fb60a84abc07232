// Stand-in for the JZ server (the game's server with sign-in and billing), which is not rebuilt.
// Tests and the example start it on this machine at the port of the JZ_HOST setting. It decrypts each
// posted body (the server's side of the key in MCrypt), keeps what each path received, and answers every
// NetConstants path in the shape its caller parses. App/Pay/DefaultChannel answers unpaid unless a
// test's own call marked the order paid.
package jzserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class JZServerStub {
    private static final String SECRET_KEY = "YOUR_AES_KEY_16B";
    private static final String IV = "YOUR_AES_IV_16B!";

    private final HttpServer server;
    private final String baseUrl;
    private final Map<String, List<JsonObject>> received = new ConcurrentHashMap<>();
    private final Map<String, String> resultCodes = new ConcurrentHashMap<>();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> orders = new ConcurrentHashMap<>();
    private final Set<String> paidOrders = ConcurrentHashMap.newKeySet();
    private final AtomicInteger sequence = new AtomicInteger();
    private volatile int privacyStatus = 0;
    private volatile String isChange = "0";
    private volatile String changePf = "";

    /**
     * 在 host(如 JZ_HOST 的 http://localhost:18765)的端口上启动
     */
    public static JZServerStub start(String host) throws IOException {
        JZServerStub stub = new JZServerStub(host);
        stub.server.start();
        return stub;
    }

    private JZServerStub(String host) throws IOException {
        baseUrl = host;
        server = HttpServer.create(new InetSocketAddress(URI.create(host).getPort()), 0);
        server.createContext("/", this::handle);
    }

    public void stop() {
        server.stop(0);
    }

    /** 该路径(如 App/Login)收到的请求，POST 为解密后的 JSON，GET 为查询参数 */
    public List<JsonObject> received(String path) {
        return received.getOrDefault(path, new ArrayList<JsonObject>());
    }

    /** 让该路径以这个 resultCode 拒绝(如 App/Pay 的 2005、App/Login 的 1999) */
    public void answer(String path, String resultCode) {
        resultCodes.put(path, resultCode);
    }

    /** 让该路径直接回这段文字(如不是 JSON 的内容) */
    public void answerBody(String path, String body) {
        bodies.put(path, body);
    }

    public void setPrivacyStatus(int privacyStatus) {
        this.privacyStatus = privacyStatus;
    }

    /** 切量开关：1 全切，2 半切 */
    public void setSwitch(String isChange, String changePf) {
        this.isChange = isChange;
        this.changePf = changePf;
    }

    /** 将 CP 订单号对应的默认渠道订单标记为已支付 */
    public void markPaid(String cpOrderId) {
        paidOrders.add(cpOrderId);
    }

    /** 渠道账号对应的九尊 userid */
    public String userIdOf(String channelUid) {
        return accounts.get(channelUid);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String answer;
        try {
            JsonObject request = "GET".equals(exchange.getRequestMethod())
                    ? query(exchange.getRequestURI().getRawQuery())
                    : decrypt(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            received.computeIfAbsent(path, k -> new CopyOnWriteArrayList<>()).add(request);
            answer = answer(path, request);
        } catch (Exception e) {
            answer = null;
        }
        byte[] bytes = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(String path, JsonObject request) {
        if (bodies.containsKey(path)) {
            return bodies.get(path);
        }
        if (path.equals("App/Pay/DefaultChannel")) {
            String cpOrderId = orders.get(request.get("orderID").getAsString());
            return cpOrderId != null && paidOrders.contains(cpOrderId) ? "ok" : "unpaid";
        }
        JsonObject result = new JsonObject();
        String code = resultCodes.get(path);
        result.addProperty("resultCode", code != null ? code : "0");
        if (code != null && !path.equals("App/Log/InitCheck")) {
            return result.toString();
        }
        switch (path) {
            case "App/Log/ReportInit":
                JsonObject init = new JsonObject();
                init.addProperty("sdkappid", text(request, "sdkappid"));
                result.addProperty("extension", base64(init));
                result.addProperty("privacyStatus", privacyStatus);
                result.addProperty("privacyUrl", baseUrl + "/privacy");
                break;
            case "App/Log/InitCheck":
                if ("0".equals(isChange)) {
                    result.addProperty("resultCode", "1");
                }
                JsonObject change = new JsonObject();
                change.addProperty("IsChange", isChange);
                change.addProperty("Change_pf", changePf);
                result.addProperty("extension", base64(change));
                break;
            case "App/Login":
                JsonObject channel = JsonParser.parseString(new String(Base64.getDecoder().decode(
                        request.get("channelInfo").getAsString()), StandardCharsets.UTF_8)).getAsJsonObject();
                String uid = channel.get("uid").getAsString();
                boolean isNew = !accounts.containsKey(uid);
                String userId = accounts.computeIfAbsent(uid, k -> String.valueOf(10000 + sequence.incrementAndGet()));
                result.addProperty("userid", userId);
                result.addProperty("useraccount", uid);
                result.addProperty("token", Integer.toHexString(uid.hashCode()) + sequence.incrementAndGet());
                result.addProperty("isnew", isNew ? "1" : "0");
                result.addProperty("realuserid", userId);
                break;
            case "App/Pay":
                String sdkOrderId = "JZ" + System.currentTimeMillis() + sequence.incrementAndGet();
                String cpOrderId = text(request, "cpOrderId");
                orders.put(sdkOrderId, cpOrderId);
                JsonObject order = new JsonObject();
                order.addProperty("cpOrderId", cpOrderId);
                order.addProperty("amount", request.get("amount").getAsInt());
                order.addProperty("Balance", text(request, "gameBalance"));
                order.addProperty("GameVip", text(request, "vipLevel"));
                order.addProperty("Level", text(request, "roleLevel"));
                order.addProperty("PartyName", "");
                order.addProperty("RoleName", text(request, "roleName"));
                order.addProperty("RoleID", text(request, "roleId"));
                order.addProperty("ServerName", text(request, "serverName"));
                result.addProperty("sdk_orderid", sdkOrderId);
                result.addProperty("cp_orderid", cpOrderId);
                result.addProperty("extension", base64(order));
                break;
            case "App/Log/ReportPayAct":
            case "App/Log/ReportRoleInfo":
            case "App/Log/ReportLoginOut":
                break;
            default:
                return null;
        }
        return result.toString();
    }

    /** 客户端：URL 编码 → AES → 十六进制；这里反过来 */
    private static JsonObject decrypt(String hex) throws Exception {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        String encoded = new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        return JsonParser.parseString(URLDecoder.decode(encoded, "UTF-8")).getAsJsonObject();
    }

    private static JsonObject query(String rawQuery) throws IOException {
        JsonObject params = new JsonObject();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            params.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return params;
    }

    private static String text(JsonObject json, String key) {
        return json.has(key) ? json.get(key).getAsString() : "";
    }

    private static String base64(JsonObject json) {
        return Base64.getEncoder().encodeToString(json.toString().getBytes(StandardCharsets.UTF_8));
    }
}
