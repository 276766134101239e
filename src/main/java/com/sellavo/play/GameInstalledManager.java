package com.sellavo.play;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.sellavo.play.arch.utils.ContextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Snapshot of the apps installed on the device (package name to version code), read once at
 * start-up and again whenever load() is called.
 */
public final class GameInstalledManager {

    private static final GameInstalledManager INSTANCE = new GameInstalledManager();

    private volatile Map<String, Long> installed = new HashMap<>();

    private GameInstalledManager() {
    }

    public static GameInstalledManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the installed packages; slow, so it belongs off the main thread.
     */
    public void load() {
        PackageManager pm = ContextUtils.getContext().getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        Map<String, Long> map = new HashMap<>();
        for (PackageInfo info : packages) {
            map.put(info.packageName, info.getLongVersionCode());
        }
        installed = map;
    }

    public boolean isInstalled(String packageName) {
        return packageName != null && installed.containsKey(packageName);
    }

    /**
     * The installed version code, or -1 when the package is not installed.
     */
    public long getVersionCode(String packageName) {
        Long code = packageName == null ? null : installed.get(packageName);
        return code == null ? -1 : code;
    }
}
