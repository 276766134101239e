package com.m4399.framework.utils;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * File helpers of the download framework: writable checks, deletes, file naming and small text
 * reads and writes.
 */
public class FileUtils {

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    /**
     * Whether files can be created in the folder: it is made if missing, then a probe file is
     * created and removed there.
     */
    public static boolean checkPathAllowWrite(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File probe = new File(dir, ".write_probe_" + System.nanoTime());
        try {
            if (probe.createNewFile()) {
                probe.delete();
                return true;
            }
            return false;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Opens a folder in the app's cache to other apps (read and search), so the system installer
     * can read the package files downloaded there.
     */
    public static void chmodAppCacheFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        file.setReadable(true, false);
        file.setExecutable(true, false);
    }

    /**
     * Deletes the file, or the folder with all it holds. A null or empty path does nothing.
     *
     * @return true if nothing is left at the path
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteDir(new File(path));
    }

    /**
     * Deletes the file, or the folder with all it holds.
     *
     * @return true if nothing is left at the path
     */
    public static boolean deleteDir(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDir(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * Builds "dir/name.ext" and, while a file of that name exists, "dir/name(1).ext",
     * "dir/name(2).ext"... An empty dir gives a bare name, an empty ext no dot.
     */
    public static String bulidFileNameAndCheckExist(String dir, String name, String ext) {
        String suffix = TextUtils.isEmpty(ext) ? "" : "." + ext;
        String prefix = TextUtils.isEmpty(dir) ? "" : (dir.endsWith(File.separator) ? dir : dir + File.separator);
        String path = prefix + name + suffix;
        int index = 1;
        while (new File(path).exists()) {
            path = prefix + name + "(" + index + ")" + suffix;
            index++;
        }
        return path;
    }

    /**
     * @return the file extension for the mime type ("apk" for packages), or "" when unknown
     */
    public static String paseFileExtension(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            return "";
        }
        if (APK_MIME_TYPE.equals(mimeType)) {
            return "apk";
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        return ext == null ? "" : ext;
    }

    /**
     * Renames the file; a file already at the new path is replaced.
     */
    public static boolean renameTo(String oldPath, String newPath) {
        if (TextUtils.isEmpty(oldPath) || TextUtils.isEmpty(newPath)) {
            return false;
        }
        File from = new File(oldPath);
        File to = new File(newPath);
        if (to.exists() && !from.equals(to)) {
            to.delete();
        }
        return from.renameTo(to);
    }

    /**
     * Writes the text (UTF-8) to the file, making its folder if missing.
     */
    public static void writeToFile(File file, String content) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }

    /**
     * @return the file's text (UTF-8)
     */
    public static String readFile(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            byte[] buffer = new byte[(int) new File(path).length()];
            int read = 0;
            while (read < buffer.length) {
                int n = in.read(buffer, read, buffer.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(buffer, 0, read, StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
