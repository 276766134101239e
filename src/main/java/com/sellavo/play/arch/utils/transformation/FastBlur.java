package com.sellavo.play.arch.utils.transformation;

import android.graphics.Bitmap;

/**
 * A fast blur for pictures shown behind content. Two box blurs of half the radius, each run
 * across and then down, add up to the triangular weights of a stack blur; each pass costs the
 * same whatever the radius, as the box sum slides along the row.
 */
public class FastBlur {

    private static final int PASSES = 2;

    /**
     * Blurs the bitmap in place when it is mutable, otherwise a mutable copy, and returns the
     * blurred one. A radius below 1 returns the bitmap untouched.
     */
    public static Bitmap blur(Bitmap source, int radius) {
        if (source == null || radius < 1) {
            return source;
        }
        Bitmap bitmap = source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == 0 || height == 0) {
            return bitmap;
        }
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int boxRadius = Math.max(1, radius / 2);
        for (int pass = 0; pass < PASSES; pass++) {
            // Across into the buffer, then down back into pixels.
            boxBlur(pixels, buffer, width, height, boxRadius, 1, width);
            boxBlur(buffer, pixels, height, width, boxRadius, width, 1);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * One box pass over lines of the image. A line has length pixels, step apart; lines start
     * lineStep apart. Pixels past the ends repeat the edge pixel, so edges do not darken.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        int window = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0;
            int r = 0;
            int g = 0;
            int b = 0;
            for (int i = -radius; i <= radius; i++) {
                int pixel = in[base + clamp(i, length) * step];
                a += pixel >>> 24;
                r += (pixel >> 16) & 0xFF;
                g += (pixel >> 8) & 0xFF;
                b += pixel & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                out[base + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int enter = in[base + clamp(i + radius + 1, length) * step];
                int leave = in[base + clamp(i - radius, length) * step];
                a += (enter >>> 24) - (leave >>> 24);
                r += ((enter >> 16) & 0xFF) - ((leave >> 16) & 0xFF);
                g += ((enter >> 8) & 0xFF) - ((leave >> 8) & 0xFF);
                b += (enter & 0xFF) - (leave & 0xFF);
            }
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : (index >= length ? length - 1 : index);
    }
}
