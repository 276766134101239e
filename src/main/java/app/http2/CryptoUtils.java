/*
 * Static, stateless helpers for AES-CBC encryption, Base64 text conversion and MD5 hex hashing,
 * mostly delegating to StringCodec.
 */
package app.http2;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    /**
     * Key and IV are the platform-charset bytes of the strings, so AES needs keys of 16, 24 or 32
     * bytes and a 16-byte IV. On any failure the stack trace is printed and null is returned.
     */
    public static String encryptAes(String ivStr, String keyStr, String text) {
        String encrypt = null;
        try {
            // "算法/模式/补码方式"
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            Key key = new SecretKeySpec(keyStr.getBytes(), "AES");
            IvParameterSpec iv = new IvParameterSpec(ivStr.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            // PKCS5 padding rounds up to whole 16-byte blocks: a 5-byte text gives 16 bytes (24
            // Base64 chars), and a 16-byte text gives 32 bytes.
            byte[] encryptStr = cipher.doFinal(text.getBytes());
            encrypt = StringCodec.encodeBytes(encryptStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypt;
    }

    /**
     * 解码字符串
     *
     * @param encodeText 要解码的str
     * @return Base64解码后的字符串
     */
    public static String decodeText(String encodeText) {
        if (encodeText == null) {
            return null;
        }
        // Flag 2 matches the flag StringCodec uses when encoding, so this reverses encodeText;
        // null input returns null.
        return new String(Base64.decode(encodeText.getBytes(), 2));
    }

    /**
     * 编码字符串
     *
     * @param text 要编码的str
     * @return Base64编码后的字符串
     */
    public static String encodeText(String text) {
        return StringCodec.encodeString(text);
    }

    /**
     * MD5
     *
     * @param text 要MD5加密的字符串
     * @return MD5值
     */
    public static String hashMd5(String text) {
        return StringCodec.md5Hex(text);
    }

}
