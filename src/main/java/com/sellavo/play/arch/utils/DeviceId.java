package com.sellavo.play.arch.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The id this installation sends as its device id. Made once (a random UUID) and kept in the
 * key-value store; once the user grants storage access it is also kept in a file on shared
 * storage, so that after a reinstall the old id is found and used again.
 */
public class DeviceId {

    private static final String KV_KEY = "device_id";

    private static final DeviceId INSTANCE = new DeviceId();

    private String deviceId;

    private DeviceId() {
    }

    public static DeviceId get() {
        return INSTANCE;
    }

    public synchronized String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = KVUtils.get().getString(KV_KEY);
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            KVUtils.get().putString(KV_KEY, deviceId);
        }
        return deviceId;
    }

    /**
     * Call once storage access is granted. A fresh installation takes over the id found in the
     * shared file; otherwise the id in use is written there. Does nothing without the grant, and
     * a file that cannot be read or written is left alone.
     */
    public synchronized void grantedSDPermission() {
        Context context = ContextUtils.getContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        File file = sharedFile(context);
        String saved = read(file);
        if (TextUtils.isEmpty(KVUtils.get().getString(KV_KEY)) && !TextUtils.isEmpty(saved)) {
            deviceId = saved;
            KVUtils.get().putString(KV_KEY, saved);
            return;
        }
        String current = getDeviceId();
        if (!current.equals(saved)) {
            write(file, current);
        }
    }

    private static File sharedFile(Context context) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        return new File(dir, "." + context.getPackageName() + ".id");
    }

    private static String read(File file) {
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[128];
            int length = in.read(buffer);
            return length <= 0 ? null : new String(buffer, 0, length, StandardCharsets.UTF_8).trim();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private static void write(File file, String id) {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(id.getBytes(StandardCharsets.UTF_8));
        } catch (IOException | SecurityException e) {
            // Shared storage is closed to the app (scoped storage): the stored id still holds.
        }
    }
}
