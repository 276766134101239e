/*
 * Gathers device facts for analytics: screen size, hardware identifiers, CPU model, memory and
 * storage totals, HarmonyOS presence and the MAC address. Most values are cached in static fields
 * after the first non-empty read, so later calls return them without querying the system again.
 * Identifiers that need READ_PHONE_STATE are queried at most once per process after permission is
 * granted, guarded by atomic flags. Memory and storage totals pass through formatSize, which
 * rounds them up to the nearest listed step, and several lookups fall back to an empty string when
 * a system call throws.
 */
package cn.m4399.analy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceUtils {
    /**
     * Both caches are filled on the first successful call and never cleared, so a later rotation
     * or display change does not alter the returned size.
     */
    public static Pair<Integer, Integer> cachedRealScreenSize;
    public static Pair<Integer, Integer> cachedScreenSize;
    /**
     * An empty string means not read yet, and the getters try again while their field is empty.
     */
    public static String androidId = "";
    // 设备IMEI
    public static String imei = "";
    // 设备IMSI
    public static String imsi = "";
    // 设备Mac地址
    public static String macAddress = "";
    /**
     * Set on the first attempt made with permission, so the IMEI or IMSI query runs at most once
     * even if it returned nothing.
     */
    public static final AtomicBoolean imeiRequested = new AtomicBoolean(false);
    public static final AtomicBoolean imsiRequested = new AtomicBoolean(false);
    // 内存大小步长
    public static final int[] memorySteps = {1, 2, 3, 4, 6, 8, 12, 16, 20, 32, 64, 128, 256, 512};
    // 存储大小步长
    public static final int[] storageSteps = {1, 2, 4, 8, 16, 32, 64, 128, 256, 512};

    /**
     * Reports the size as seen at rotation 0 or 180: when the display is rotated by 90 or 270,
     * width and height are swapped, so metrics of 2400 by 1080 become (1080, 2400).
     */
    public static Pair<Integer, Integer> getOrientedSize(Context context, DisplayMetrics metrics) {
        int width;
        int height;
        if (isPortrait(context)) {
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        } else {
            width = metrics.heightPixels;
            height = metrics.widthPixels;
        }
        return new Pair<>(width, height);
    }

    public static Pair<Integer, Integer> getRealScreenSize(Context context) {
        if (cachedRealScreenSize == null) {
            // getRealMetrics gives the full display size, while getScreenSize uses the resource
            // metrics, which can leave out system bars.
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            // Requires Api 17
            display.getRealMetrics(metrics);
            cachedRealScreenSize = getOrientedSize(context, metrics);
        }
        return cachedRealScreenSize;
    }

    public static Pair<Integer, Integer> getScreenSize(Context context) {
        // A null context returns whatever is cached, which is null if no earlier call supplied a
        // context.
        if (context == null) {
            return cachedScreenSize;
        }
        if (cachedScreenSize == null) {
            cachedScreenSize = getOrientedSize(context, context.getResources()
                    .getDisplayMetrics());
        }
        return cachedScreenSize;
    }

    public static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.
                getApplicationContext().
                getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Decides by display rotation only, treating 0 and 180 as portrait.
     */
    public static boolean isPortrait(Context context) {
        Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        int rotation = display.getRotation();
        return (rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180);
    }

    /**
     * 获取设备的androidId.
     *
     * @return androidId字符串.
     */
    public static String getAndroidId(Context context) {
        // The first non-empty id is kept for the process; a null context or any failure leaves the
        // field as it was and returns it.
        if (context == null || !androidId.isEmpty()) {
            return androidId;
        }
        try {
            final ContentResolver cr = context.getApplicationContext().getContentResolver();
            androidId = StringUtils.nullToEmpty(Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID));
        } catch (Throwable t) {
            // Ignored.
        }
        return androidId;
    }

    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        if (StringUtils.isEmpty(imei)) {
            try {
                // android 6.0+ Manifest.permission.READ_PHONE_STATE
                final int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);

                // The flag is consumed only when permission is granted, because && skips
                // compareAndSet otherwise, so a call made after the user grants permission can
                // still try once.
                if (permissionCheck == PackageManager.PERMISSION_GRANTED
                        && imeiRequested.compareAndSet(false, true)) {
                    final TelephonyManager manager = DeviceUtils.getTelephonyManager(context);
                    // From Android O, the slot-0 IMEI is read through reflection, and earlier
                    // versions use getDeviceId; any exception, including a SecurityException, is
                    // swallowed and leaves imei empty.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        imei = StringUtils.nullToEmpty((String) manager.getClass().getMethod("getImei", int.class).invoke(manager, 0));
                    } else {
                        imei = StringUtils.nullToEmpty(manager.getDeviceId());
                    }
                }
            } catch (Throwable t) {
                // Ignored.
            }
        }
        return imei;
    }

    public static String getCpuModel() {
        String cpuModel = "";
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Takes the text after the first colon of the first matching line, so "Hardware :
                // ABC" gives "ABC"; a matching line that ends right at the colon throws inside the
                // try, and the result stays "".
                if (line.startsWith("model name") || line.startsWith("Hardware")) {
                    cpuModel = line.split(":")[1].trim();
                    break;
                }
            }
        } catch (Exception e) {
            if (AnalyticsSdk.isDebugMode()) {
                Logger.logStackTrace(e);
            }
        }

        return cpuModel;
    }

    public static String getImsi(Context context) {
        // Skipped entirely from Android Q onward, so imsi stays empty there.
        if (StringUtils.isEmpty(imsi) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                // android 6.0+ Manifest.permission.READ_PHONE_STATE
                final int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);

                if (permissionCheck == PackageManager.PERMISSION_GRANTED
                        && imsiRequested.compareAndSet(false, true)) {
                    final TelephonyManager telephonyManager = DeviceUtils.getTelephonyManager(context);
                    imsi = StringUtils.nullToEmpty(telephonyManager.getSubscriberId());
                }
            } catch (Throwable t) {
                // Ignored.
            }
        }
        return imsi;
    }
    @SuppressLint("DefaultLocale")
    public static String getTotalMemory() {
        String ret;
        try {
            // Needs AnalyticsSdk.init to have set the context; otherwise the resulting exception
            // yields "".
            final ActivityManager am = (ActivityManager) AnalyticsSdk.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            final ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);

            // Uses binary units. For example, 5.5 GiB is 5905580032 bytes, which is above 512 MiB
            // and below 512 GiB, so it becomes 5.5 GB and rounds up to step 6, giving "6GB".
            ret = formatSize(mi.totalMem, 1024, memorySteps);
        } catch (Exception e) {
            ret = "";
            if (AnalyticsSdk.isDebugMode()) {
                Logger.logStackTrace(e);
            }
        }

        return ret;
    }

    /**
     * 获取设备存储大小
     *
     * @return 设备存储大小
     */
    public static String getTotalStorage() {
        final StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Uses decimal units on the data partition, so 118000000000 bytes is 118 GB, which rounds
        // up to step 128 and gives "128GB"; unlike getTotalMemory, exceptions from StatFs are not
        // caught here.
        return formatSize(statFs.getBlockCountLong() * statFs.getBlockSizeLong(), 1000, storageSteps);
    }

    public static String formatSize(long totalSize, long base, int[] steps) {
        float size;
        String unit;
        final long u1 = base * base;
        final long u2 = base * u1;
        final long u3 = base * u2;

        // A unit is chosen once the size exceeds 512 of the next smaller unit, so 600 MiB with
        // base 1024 becomes 0.59 GB and rounds up to "1GB".
        if (totalSize > u2 * 512L) {
            size = totalSize / (float) u3;
            unit = "TB";
        } else if (totalSize > u1 * 512L) {
            size = totalSize / (float) u2;
            unit = "GB";
        } else if (totalSize > 512L * base) {
            size = totalSize / (float) u1;
            unit = "MB";
        } else {
            size = totalSize / (float) base;
            unit = "KB";
        }

        // 取第一个不小于size的步长
        int i = 0;
        int step = steps.length;
        // Scans for the first step that is at least size, and the result is that whole step
        // followed by the unit, with no decimals.
        while (i < step && !(steps[i] >= size)) {
            i++;
        }
        return steps[i] + unit;
    }

    /**
     * 是否运行在鸿蒙系统上.
     *
     * @return 是否运行在鸿蒙系统上.
     */
    public static boolean isHarmonyOs() {
        boolean harmony = false;
        try {
            // Detection rests only on whether this class can be loaded, and any failure, including
            // a linkage error, means false.
            Class.forName("ohos.system.version.SystemVersion");
            harmony = true;
        } catch (Throwable t) {
            // Ignored.
        }
        return harmony;
    }

    public static String getWifiMac(Context context) {
        if (context == null) {
            return "";
        }
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            return "";
        }
        WifiInfo wifiInfo = null;
        try {
            // Exceptions from getConnectionInfo are swallowed, and missing connection info returns
            // null rather than "", so callers must handle both.
            wifiInfo = wm.getConnectionInfo();
        } catch (Exception e) {

        }
        if (wifiInfo == null) {
            return null;
        }

        String macAddress = wifiInfo.getMacAddress();
        // Only this path upper-cases the address, using an English locale; the file-based path
        // returns the text as read.
        if (!StringUtils.isEmpty(macAddress)) {
            macAddress = macAddress.toUpperCase(Locale.ENGLISH);
        }
        return macAddress;
    }

    public static String getMacAddress(Context context) {
        // A non-empty address is cached for the process, while a null or empty result lets the
        // next call try again.
        if (!StringUtils.isEmpty(macAddress)) {
            return macAddress;
        }

        // The source depends on the API level: below M it is the WifiManager, from M up to N the
        // sysfs file of wlan0, and from N onward the wlan0 network interface.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            macAddress = getWifiMac(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M&&Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            macAddress = getWlan0MacFromFile();
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            macAddress = getWlan0Mac();
        }

        return macAddress;

    }
    public static String getWlan0Mac() {
        try {
            // Only the interface named wlan0 counts, and if it is missing or has no hardware
            // address the result is "".
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = networkInterface.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder stringBuilder = new StringBuilder();
                    for (byte macByte : macBytes) {
                        // Each byte becomes two upper-case hex digits plus a colon, negative bytes
                        // included, so {0x1A, 0x2B} builds "1A:2B:" and the trailing colon is then
                        // removed.
                        stringBuilder.append(String.format("%02X:", macByte));
                    }

                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }

                    return stringBuilder.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getWlan0MacFromFile() {
        String macSerial = "";
        try (BufferedReader reader = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")))) {
            // Returns the first line of the file; a read failure leaves "", and an empty file
            // gives null.
            macSerial = reader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return macSerial;
    }

}
