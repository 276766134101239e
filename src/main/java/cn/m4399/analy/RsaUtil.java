/*
 * Encrypts bytes with an RSA public key using PKCS#1 v1.5 padding. The key is built from PEM text
 * by stripping the header, footer and newlines, then decoding the Base64 body as an X.509 key
 * spec.
 */
package cn.m4399.analy;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtil {

    /**
     * Public and not final, so reassigning it changes the transformation used by every later
     * encrypt call.
     */
    public static String TRANSFORMATION="RSA/ECB/PKCS1Padding";

    public static byte[] encrypt(byte[] plainText, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // With PKCS#1 padding, input may be at most the key size in bytes minus 11, e.g. 245 bytes
        // for a 2048-bit key; longer input makes doFinal throw.
        return cipher.doFinal(plainText);
    }

    public static PublicKey parsePublicKey(String strKey) throws Exception {
        strKey = strKey.replace("-----BEGIN PUBLIC KEY-----\n", "");
        strKey = strKey.replaceAll("\n", "").replace("-----END PUBLIC KEY-----", "");
        byte[] keyBytes = Base64.decode(strKey, Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");//keyFactory entity for RSA alg
        return keyFactory.generatePublic(keySpec);
    }
}
