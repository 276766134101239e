/*
 * Computes MD5 digests as lowercase hexadecimal strings, either from a string's UTF-8 bytes or
 * from a byte array. Null or empty input returns "" without hashing.
 */
package cn.m4399.analy;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /**
     * 计算字符串的md5.get
     *
     * @param data 计算md5的字符串
     * @return md5字符串
     */
    public static String md5(String data) {
        if (StringUtils.isEmpty(data)) {
            return "";
        }

        try {
            // Any failure here, including the IOException from md5Bytes, is swallowed and "" is
            // returned.
            return md5Bytes(data.getBytes("utf-8"));
        } catch (Exception ignore) {
        }
        return "";
    }

    /**
     * 计算输入数据的md5串.
     *
     * @param data 计算md5的字节数组
     * @return md5字符串
     */
    public static String md5Bytes(byte[] data) throws IOException {
        if (data == null || data.length == 0) {
            return "";
        }

        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking turns signed bytes into 0 to 255, e.g. -1 becomes 255 and prints as
                // "ff".
                int value = b & 0xFF;
                // Padding keeps two characters per byte, e.g. 0x0A prints as "0a", so the 16-byte
                // digest always yields 32 characters.
                if (value < 0x10) {
                    builder.append("0");
                }
                builder.append(Integer.toHexString(value));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            Logger.error(e);
            throw new IOException("fail to md5 data");
        }
    }
}
