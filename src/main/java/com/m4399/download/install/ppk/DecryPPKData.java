/*
 * Decodes the text of a ppk package's mainifest.dat in two passes: unpackSextets turns each 4
 * characters into 3 using a 64-character alphabet, then unshiftChars folds each pair of characters
 * into one. decode chains the passes in that order.
 */
package com.m4399.download.install.ppk;

/**
 * 解密ppk包 mainifest.dat 的内容
 */
public class DecryPPKData {

    private String alphabet;
    public DecryPPKData()
    {
        // The same 64 characters, in the same order, as the standard Base64 alphabet; a
        // character's position is its 6-bit value.
        this.alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    }
    /**
     * 每4个字符按字母表取6位的值，拼成3个字符。
     * @param string
     * @return
     */
    private String unpackSextets( String string) {
        int len = string.length();
        // The loop runs only while a full group of 4 remains. For a length of 10, groups start at
        // 0 and 4, and the last 2 characters are ignored.
        int  strsLen = len - 3;
        String str = "";
        for (int i = 0; i < strsLen; i += 4) {
            int a = alphabetIndex(string.charAt(i));
            int b = alphabetIndex(string.charAt(i + 1));
            int c = alphabetIndex(string.charAt(i + 2));
            int d = alphabetIndex(string.charAt(i + 3));
            int ret1, ret2, ret3;
            // a gives the high 6 bits and the top 2 of b's 6 bits the low 2, so 24 bits from four
            // characters become three 8-bit values.
            ret1 = (a * 4 + (b & 0x30) / 16);
            ret2 = ((b & 0x0F) * 16 + (c & 0x3C) / 4);
            ret3 = (((c & 3) * 64) + d);
            str += String.valueOf((char) ret1);
            // 最后一组时，值为0的字符不输出
            if (i + 4 < len || c != 0)
                str += String.valueOf((char) ret2);
            if (i + 4 < len || d != 0)
                str += String.valueOf((char) ret3);
        }
        return str;
    }
    /**
     * 每2个字符合成1个字符：第一个字符减去'x'作为高4位，第二个字符减去'z'取低4位。
     */
    private String unshiftChars( String string) {
        String str = "";
        // The bound is length minus 1, so an odd trailing character is dropped.
        for (int i = 0, len = string.length() - 1; i < len; i += 2) {
            // Subtraction binds tighter than &, so the mask applies to (second - 122). Example:
            // "y{" gives (121 - 120) * 16 + (123 - 122) = 17.
            int int1 = (string.charAt(i) - 120) * 16 + (string.charAt(i + 1) - 122 & 0xF);
            str += String.valueOf((char) int1);
        }
        return str;
    }
    public String decode(String str) {
        return this.unshiftChars(this.unpackSextets(str));
    }
    private int alphabetIndex(char c) {
        // A character outside the alphabet gives -1.
        return alphabet.indexOf(c);
    }
}
