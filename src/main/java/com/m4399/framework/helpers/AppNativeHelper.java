package com.m4399.framework.helpers;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * Incremental update support: rebuilds a new package from the installed one and a bsdiff patch
 * (the "BSDIFF40" format: a header, then bzip2 control, diff and extra blocks).
 */
public class AppNativeHelper {

    private static final int HEADER_SIZE = 32;

    /**
     * Writes the file made of {@code oldPath} and the patch to {@code newPath}.
     *
     * @return 0 on success, -1 for an unreadable or malformed patch, -2 on a write error
     */
    public static int applyPatch(String oldPath, String patchPath, String newPath) {
        byte[] oldData;
        byte[] patch;
        try {
            oldData = Files.readAllBytes(new File(oldPath).toPath());
            patch = Files.readAllBytes(new File(patchPath).toPath());
        } catch (IOException e) {
            return -1;
        }
        byte[] newData;
        try {
            newData = patch(oldData, patch);
        } catch (IOException | RuntimeException e) {
            return -1;
        }
        try (OutputStream out = new FileOutputStream(newPath)) {
            out.write(newData);
        } catch (IOException e) {
            new File(newPath).delete();
            return -2;
        }
        return 0;
    }

    private static byte[] patch(byte[] oldData, byte[] patch) throws IOException {
        if (patch.length < HEADER_SIZE
                || !"BSDIFF40".equals(new String(patch, 0, 8, "US-ASCII"))) {
            throw new IOException("not a bsdiff patch");
        }
        long ctrlLen = offtin(patch, 8);
        long diffLen = offtin(patch, 16);
        long newSize = offtin(patch, 24);
        if (ctrlLen < 0 || diffLen < 0 || newSize < 0 || newSize > Integer.MAX_VALUE
                || HEADER_SIZE + ctrlLen + diffLen > patch.length) {
            throw new IOException("corrupt patch header");
        }
        int diffStart = (int) (HEADER_SIZE + ctrlLen);
        int extraStart = (int) (diffStart + diffLen);
        try (DataInputStream ctrl = block(patch, HEADER_SIZE, (int) ctrlLen);
             DataInputStream diff = block(patch, diffStart, (int) diffLen);
             DataInputStream extra = block(patch, extraStart, patch.length - extraStart)) {
            byte[] newData = new byte[(int) newSize];
            byte[] triple = new byte[24];
            int oldPos = 0;
            int newPos = 0;
            while (newPos < newData.length) {
                ctrl.readFully(triple);
                long add = offtin(triple, 0);
                long copy = offtin(triple, 8);
                long seek = offtin(triple, 16);
                if (add < 0 || newPos + add > newData.length) {
                    throw new IOException("corrupt patch");
                }
                // Diff bytes are added to the old bytes at the same offset.
                diff.readFully(newData, newPos, (int) add);
                for (int i = 0; i < add; i++) {
                    int at = oldPos + i;
                    if (at >= 0 && at < oldData.length) {
                        newData[newPos + i] += oldData[at];
                    }
                }
                newPos += add;
                oldPos += add;
                if (copy < 0 || newPos + copy > newData.length) {
                    throw new IOException("corrupt patch");
                }
                // Extra bytes are taken as they are.
                extra.readFully(newData, newPos, (int) copy);
                newPos += copy;
                oldPos += seek;
            }
            return newData;
        }
    }

    private static DataInputStream block(byte[] patch, int offset, int length) throws IOException {
        InputStream raw = new ByteArrayInputStream(patch, offset, length);
        return new DataInputStream(new BZip2CompressorInputStream(raw));
    }

    /**
     * The format's 8-byte numbers: little-endian magnitude, sign in the top bit.
     */
    private static long offtin(byte[] buf, int offset) {
        long y = buf[offset + 7] & 0x7F;
        for (int i = 6; i >= 0; i--) {
            y = (y << 8) | (buf[offset + i] & 0xFF);
        }
        return (buf[offset + 7] & 0x80) != 0 ? -y : y;
    }
}
