/*
 * Encodes bytes as Base64 without line breaks (NO_WRAP) and rethrows any failure as an
 * IOException.
 */
package cn.m4399.analy;

import android.util.Base64;

import java.io.IOException;

public class Base64Encoder {
    public static String encodeBase64(byte[] bytes) throws IOException {
        try {
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
