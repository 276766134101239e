/*
 * Exposes string encryption and decryption plus several string getters, all backed by native
 * methods from the "security" library that the static initializer loads. encrypt and decrypt
 * reject empty input with a logged error and return "", and otherwise convert between String and
 * bytes using the platform default charset.
 */
package com.sellavo.play.security;

import android.content.Context;
import android.text.TextUtils;

import logging.AppLog;

public class Token {


    public static native String getPS(Context context, Object[] proxyRules, Object[] hosts);

    public static native String getSS(Context context, Object[] uriParam, Object[] queryParam);

    public static native String getLS(Context context, Object[] uriParam, Object[] queryParam);

    public static native String getKVSecretKey();

    /**
     * 获取加密算法中的密钥
     *
     * @return 密钥
     */
    public static String getSecretKey() {

        // getSecretKey only forwards to the native getKVSecretKey.
        return getKVSecretKey();
    }

    public static native String getDS(Context context, Object[] uriParam, Object[] queryParam);

    public static native String getCS(Context context, Object[] uriParam, Object[] queryParam);

    /**
     * 加密实现 (native)
     *
     * @param packet 明文字节
     * @return 密文
     */
    private static native String aesencrypt(byte[] packet);

    /**
     * 解密实现 (native)
     *
     * @param packet 密文
     * @return 明文字节
     */
    private static native byte[] aesdecrypt(String packet);

    /**
     * 解密字符串
     *
     * @param value 待解密的内容
     */
    public static String decrypt(String value) {
        if (TextUtils.isEmpty(value)) {
            AppLog.e("解密内容不能为空!");
            return "";
        }
        // The decrypted bytes are decoded with the platform default charset, so it must match the
        // charset encrypt used.
        return new String(Token.aesdecrypt(value));
    }

    /**
     * 加密字符串
     *
     * @param value 待加密的内容
     */
    public static String encrypt(String value) {
        if (TextUtils.isEmpty(value)) {
            AppLog.e("加密内容不能为空!");
            return "";
        }
        // getBytes uses the platform default charset; decrypt decodes the same way, so the round
        // trip depends on both sides sharing it.
        return Token.aesencrypt(value.getBytes());
    }

    static {
        // Runs when the class is first initialized, before any native method here can be called;
        // if the library cannot be found, loadLibrary throws UnsatisfiedLinkError.
        System.loadLibrary("security");
    }
}
