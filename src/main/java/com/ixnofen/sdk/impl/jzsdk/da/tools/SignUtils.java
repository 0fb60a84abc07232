package com.ixnofen.sdk.impl.jzsdk.da.tools;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名
 */
public class SignUtils {

    /**
     * 参数按 key 排序拼成 k1=v1&k2=v2&...&key=签名密钥，取 MD5(小写十六进制)
     */
    public static String getIxnofenSign(HashMap<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("key=").append(key);
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            return MCrypt.bytesToHex(md5.digest(sb.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
