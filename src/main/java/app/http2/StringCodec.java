/*
 * Static helpers that turn bytes or strings into single-line Base64 text and hash strings to
 * lowercase MD5 hex; CryptoUtils delegates to them.
 */
package app.http2;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import cn.m4399.analy.StringUtils;

/**
 * 规则字符串编解码器
 */
public class StringCodec {

    /**
     * 编码字节为字符串
     *
     * @param bytes 字节数组
     * @return 字符串
     */
    public static String encodeBytes(byte[] bytes) {
        if (bytes == null) return null;
        try {
            // Flag 2 is Android's Base64.NO_WRAP, so the output has no line breaks. Java always
            // supports US-ASCII, so the AssertionError path is not expected to run.
            return new String(Base64.encode(bytes, 2), "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * 编码字符串
     *
     * @param encodeText 要编码的str
     * @return Base64编码后的字符串
     */
    public static String encodeString(String encodeText) {
        if (encodeText == null) {
            return null;
        }
        // Uses the platform default charset, so the Base64 output for non-ASCII text depends on
        // that charset.
        byte[] bytes = encodeText.getBytes();
        try {
            return new String(Base64.encode(bytes, 2), "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * MD5
     *
     * @param text 要MD5加密的字符串
     * @return MD5值
     */
    public static String md5Hex(String text) {
        // Empty input, as judged by StringUtils.isEmpty, short-circuits to an empty string instead
        // of hashing.
        if (StringUtils.isEmpty(text)) {
            return "";
        }

        try {
            // 获得MD5摘要算法的 MessageDigest对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(text.getBytes());
            // 获得摘要
            byte[] md = mdInst.digest();
            // 把摘要转换成十六进制的字符串形式
            StringBuilder sb = new StringBuilder();
            for (byte b : md) {
                // Masking turns signed bytes into 0 to 255, so byte -1 becomes 255 and "ff".
                // Single-digit values such as 10 ("a") get a leading zero, giving "0a", so the
                // 16-byte digest always yields 32 characters.
                int number = b & 0xff;
                String str = Integer.toHexString(number);
                if (str.length() == 1) {
                    sb.append("0");
                }
                sb.append(str);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
