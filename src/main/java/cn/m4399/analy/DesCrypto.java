/*
 * Turns strings into uppercase hex ciphertext and back with DES in CBC mode with PKCS5 padding,
 * using a fixed key and IV, so the same input always yields the same output. encrypt runs the
 * cipher and then toHex; decrypt runs fromHex and then the cipher. Both give back their input
 * unchanged if anything throws.
 */
package cn.m4399.analy;

import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCrypto {
    private static final String ts = "DES_KEY_PLACEHOLDER";
    private static final String iv = "12345678";

    /**
     * On any failure, such as odd-length or non-hex input, the exception is logged and the input
     * string is returned as it came.
     */
    public static String decrypt(String originContent) {
        if (originContent == null) return null;

        String result = originContent;
        try {
            final DESKeySpec desKeySpec = new DESKeySpec(ts.getBytes());
            final SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec);
            final Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            final IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
            // String bytes use the platform default charset on both sides, so encrypt and decrypt
            // need the same default to round-trip text.
            result = new String(cipher.doFinal(fromHex(originContent.getBytes())));
        } catch (Exception e) {
            Logger.logStackTrace(e);
        }

        return result;
    }

    public static String encrypt(String originContent) {
        if (originContent == null) return null;

        String result = originContent;
        try {
            final DESKeySpec desKeySpec = new DESKeySpec(ts.getBytes());
            final SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec);
            final Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            final IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
            result = toHex(cipher.doFinal(originContent.getBytes()));
        } catch (Exception e) {
            Logger.logStackTrace(e);
        }

        return result;
    }

    /**
     * Each byte is masked to 0-255 and padded to two digits: bytes 10 and -1 give "0a" and "ff",
     * so the result is "0AFF". A null array gives an empty string.
     */
    public static String toHex(byte[] b) {
        final StringBuilder hexString = new StringBuilder();
        for (int i = 0; b != null && i < b.length; i++) {
            final String plainText = Integer.toHexString(0xff & b[i]);
            if (plainText.length() == 1) {
                hexString.append('0');
            }
            hexString.append(plainText);
        }

        return hexString.toString().toUpperCase(Locale.US);
    }

    /**
     * Reads two ASCII hex digits per output byte: "0AFF" gives 10 and 255, stored as (byte) -1. An
     * odd length throws IllegalArgumentException, and a non-hex digit throws
     * NumberFormatException.
     */
    public static byte[] fromHex(byte[] b) {
        if ((b.length % 2) != 0) throw new IllegalArgumentException();

        final byte[] b2 = new byte[b.length / 2];
        for (int n = 0; n < b.length; n += 2) {
            final String item = new String(b, n, 2);
            b2[n / 2] = (byte) Integer.parseInt(item, 16);
        }

        return b2;
    }
}
