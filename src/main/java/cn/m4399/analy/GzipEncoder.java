/*
 * Prepares upload payloads by joining JSON strings into one array, gzipping the UTF-8 text,
 * optionally AES-encrypting it with the SDK session key and Base64-encoding the result. encodeList
 * and encodeText both end in encodeBase64, which returns "" on any failure.
 */
package cn.m4399.analy;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public final class GzipEncoder {

    /**
     * 将事件列表Json编码成字符串.
     *
     * @param data     列表
     * @param isCipher 是否需要加密
     * @return 编码后的字符串
     */
    public static String encodeList(List<String> data, boolean isCipher) {
        int size = data.size();
        StringBuilder buffer = new StringBuilder();
        buffer.append("[");
        // Elements are joined as already-serialized JSON, so ["{a}", "{b}"] becomes "[{a},{b}]"
        // and an empty list gives "[]".
        for (int i = 0; i < size; i++) {
            buffer.append(data.get(i));
            // 数组中各元素需要以英文逗号分隔
            if (i != size - 1) {
                buffer.append(",");
            }
        }
        return encodeBase64(buffer.append("]").toString(), isCipher);
    }

    /**
     * 将字符串内容压缩、编码.
     *
     * @param data     要压缩编码的字符串
     * @param isCipher 是否需要加密
     * @return 编码后的字符串
     */
    public static String encodeBase64(String data, boolean isCipher) {
        try {
            // ISO-8859-1 maps every byte to one char and back, so this round trip leaves the
            // compressed bytes unchanged. Encryption needs AnalyticsSdk.init to have set the key,
            // and Base64.DEFAULT wraps lines in the output.
            String content = new String(gzipCompress(data), "ISO-8859-1");
            return Base64.encodeToString(isCipher
                    ? AesCipher.encrypt(content.getBytes("ISO-8859-1"), AnalyticsSdk.getAesKey().getBytes())
                    : content.getBytes("ISO-8859-1"), Base64.DEFAULT);
        } catch (Exception ex) {
            Logger.logStackTrace(ex);
            return "";
        }
    }

    public static byte[] gzipCompress(String value) {
        // Null or empty input returns null, which makes encodeBase64 throw while building its
        // string and return "".
        if (value == null || value.length() == 0) {
            return null;
        }

        byte[] byteArray;
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        GZIPOutputStream gzipOutputStream = null;
        try {
            // closeQuietly runs in finally before toByteArray, because the gzip trailer is written
            // only on close; after a write failure, whatever bytes were written are still
            // returned.
            gzipOutputStream = new GZIPOutputStream(arrayOutputStream);
            gzipOutputStream.write(value.getBytes("UTF-8"));
        } catch (Exception e) {
            Logger.logStackTrace(e);
        } finally {
            FileIoUtils.closeQuietly(gzipOutputStream);
        }

        byteArray = arrayOutputStream.toByteArray();
        return byteArray;
    }

    /**
     * 将字符串内容压缩、编码.
     *
     * @param data 要压缩编码的字符串
     * @return 编码后的字符串
     */
    public static String encodeText(String data, boolean isCipher) {
        return encodeBase64(data, isCipher);
    }
}
