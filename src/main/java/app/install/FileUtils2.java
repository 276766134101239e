/*
 * File helpers for the install flow: deleting the cached APK for the current version, creating
 * directories, building File objects and computing a file's MD5 as lowercase hex. deleteOldApk
 * builds its path through createFile, and the other methods stand alone; no state is kept.
 */
package app.install;

import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.PhoneUtils;

import java.io.File;
import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

/**
 * 文件管理
 *
 */
public final class FileUtils2 {

    /**
     * Removes the APK named "kipo" plus the app version name plus ".apk" from the external cache
     * directory, and ignores the result of delete.
     */
    public static void deleteOldApk() {
        // Returns without doing anything when there is no context or no external cache directory,
        // for example when shared storage is unavailable.
        if (ContextUtils.getContext() == null
                || ContextUtils.getContext().getExternalCacheDir() == null) {
            return;
        }
        File old = createFile(
                ContextUtils.getContext().getExternalCacheDir().getPath(),
                "kipo" + PhoneUtils.getAppVersionName() + ".apk");
        if (old.exists()) {
            old.delete();
        }
    }

    /**
     * 创建文件目录
     * @param dirPath 地址
     */
    public static void createDirectory(String dirPath) {
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 根据目录和文件名构造File对象
     */
    public static File createFile(String path, String name) {
        return new File(path, name);
    }

    /**
     * 获取文件md5值
     * @param file 目标文件
     * @return String
     */
    public static String getFileMd5(File file) {
        // A null, missing or directory argument yields the empty string, which is also what a read
        // or hashing failure returns.
        if (file == null || !file.exists() || !file.isFile()) {
            return "";
        }
        MappedByteBuffer byteBuffer;
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        };
        try (FileInputStream in = new FileInputStream(file); FileChannel channel = in.getChannel()) {
            long fileSize = channel.size();
            // One mapping holds at most Integer.MAX_VALUE bytes. A 5,000,000,000-byte file gives
            // ceil(2.33) = 3 mappings of 2147483647, 2147483647 and 705032706 bytes; an empty file
            // gives 0 mappings and the digest of no input.
            int num = (int) Math.ceil(fileSize / (double) Integer.MAX_VALUE);
            MappedByteBuffer[] midBuffer = new MappedByteBuffer[num];
            long index = 0;
            long mappedSize = Integer.MAX_VALUE;

            for (int nextMapSize = 0; nextMapSize < num; nextMapSize++) {
                long size = fileSize - index;
                if (size >= Integer.MAX_VALUE) {
                    size = mappedSize;
                }
                byteBuffer = channel.map(
                        FileChannel.MapMode.READ_ONLY, index, size);
                midBuffer[nextMapSize] = byteBuffer;
                index += size;
                mappedSize = size;
            }

            MessageDigest messageDigest = MessageDigest.getInstance("MD5");

            for (int s = 0; s < num; s++) {
                messageDigest.update(midBuffer[s]);
            }

            byte[] de = messageDigest.digest();
            StringBuilder sb = new StringBuilder(de.length * 2);

            for (byte b : de) {
                // The byte is widened to int with sign extension, and the masks keep only one
                // nibble: b = -89 (0xA7) gives (b & 240) >> 4 = 10, which is 'a', and b & 15 = 7,
                // which is '7'.
                sb.append(hexDigits[(b & 240) >> 4]);
                sb.append(hexDigits[b & 15]);
            }

            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
