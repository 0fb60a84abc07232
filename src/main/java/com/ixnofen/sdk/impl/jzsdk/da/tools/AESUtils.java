/*
 * Turns a request string into a hex string: it is URL-encoded as UTF-8, passed to MCrypt's
 * encrypt, and the resulting bytes are hex-encoded with MCrypt.bytesToHex.
 */
package com.ixnofen.sdk.impl.jzsdk.da.tools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * AES加密类
 */
public class AESUtils {
    /**
     * @function 获取加密后字符串
     * @param requestData 加密数据源
     * @return 加密后的十六进制字符串，失败时为空串
     */
    public static String getEncryptedString(String requestData) {
        String encoded = "";
        try {
            //先URL编码再使用AES加密
            encoded = URLEncoder.encode(requestData, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String reqText = "";
        try {
            // Any failure in encryption or hex conversion is printed and leaves reqText as "", so
            // callers get an empty string instead of an exception.
            reqText = MCrypt.bytesToHex(new MCrypt().encrypt(encoded));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return reqText;
    }

}
