/*
 * Produces lowercase hex HMAC-SHA256 signatures of text messages using a key fixed in the class.
 * hmac256 computes the raw MAC and sign turns its bytes into hex; if the MAC call throws, sign
 * logs the error and returns null.
 */
package com.torlavik.kaixinhezi.utlis;

import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSha256Util {
    private static final String secretKey = "YOUR_SECRET_KEY";
    private static final Charset UTF8 = StandardCharsets.UTF_8;
    private static final char[] hexCode = "0123456789ABCDEF".toCharArray();

    public static String AppOpenAds_1="";
    public static String Flow_1="";
    public static String InsertFullScreenAds_1="";
    public static String Print_adCode1="";
    public static String Print_adCode2="";
    public static String Print_adCode3="";
    public static String Print_adCode4="";
    public static String AppOpenAds_d="";
    public static String InsertFullScreenAds_d="";

    /**
     * The message is encoded as UTF-8 before hashing, and the result is the 32-byte SHA-256 MAC.
     */
    public static byte[] hmac256(byte[] secretKey, String message) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        SecretKeySpec keySpec = new SecretKeySpec(secretKey, mac.getAlgorithm());
        mac.init(keySpec);
        return mac.doFinal(message.getBytes(UTF8));
    }

    public static String sign(String message) {
        try {
            byte[] hashBytes = hmac256(secretKey.getBytes(), message);
            StringBuilder hex = new StringBuilder(hashBytes.length * 2);
            // Each byte becomes two characters, high nibble first, so 32 bytes give 64. For
            // example, byte 0xA7 maps to 'A' then '7' and is later lowercased to "a7". The & 0xF
            // drops the sign extension of negative bytes.
            for (byte b : hashBytes) {
                hex.append(hexCode[(b >> 4) & 0xF]);
                hex.append(hexCode[b & 0xF]);
            }

            return hex.toString().toLowerCase();
        } catch (Exception e) {
            Log.e("签名错误", e.toString());
        }
        return null;
    }

}
