/*
 * Encrypts bytes with AES in CFB mode without padding and prepends the IV the cipher generated.
 * The output is the 16-byte IV followed by ciphertext as long as the input, so 10 input bytes give
 * 26.
 */
package cn.m4399.analy;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public static String transformation = "AES/CFB/NoPadding";
    public static int ivLength = 16;

    public static byte[] encrypt(byte[] rawData, byte[] aesKey) throws Exception {

        SecretKeySpec secretKey = new SecretKeySpec(aesKey, "AES");
        Cipher c = Cipher.getInstance(transformation);
        c.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] iv = c.getIV();
        byte[] cipherData = c.doFinal(rawData);
        byte[] encryptedData = new byte[cipherData.length + ivLength];
        System.arraycopy(iv, 0, encryptedData, 0, ivLength);
        System.arraycopy(cipherData, 0, encryptedData, ivLength, cipherData.length);
        return encryptedData;
    }
}
