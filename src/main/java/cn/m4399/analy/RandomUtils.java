package cn.m4399.analy;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Random values of the analytics SDK: event ids, keys and retry delays.
 */
public class RandomUtils {

    private static final String CHARS =
            "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    // The strings serve as keys too, so they come from a secure source.
    private static final Random RANDOM = new SecureRandom();

    /**
     * @return a random int in [min, max)
     */
    public static int nextInt(int min, int max) {
        if (max <= min) {
            return min;
        }
        return min + RANDOM.nextInt(max - min);
    }

    public static String randomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}
