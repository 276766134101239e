/*
 * Produces one device id string, caches it in a static field and persists it through several
 * UdidProvider back ends: external-storage files, Settings.System and SharedPreferences. getUdid
 * returns the cached value, else asks the providers in priority order for the first 62-character
 * id whose check hash verifies, else refreshUdid clears every provider, generates a new id and
 * saves it to all of them. The providers are registered when the static ProviderChain is built at
 * class load and sorted highest priority first: sdcard 4, settings 3, shared preferences 2. Each
 * provider reaches its storage through AnalyticsSdk.getContext().
 */
package cn.m4399.analy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import java.io.File;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class UdidManager {

    /**
     * Once this holds a non-empty value, getUdid returns it without consulting the providers
     * again.
     */
    public static String udid;

    // 外部存储中保存 udid 的子目录名
    public static final String[] storageDirNames = new String[]{
            ".system_ext", ".system_process", "Download", "Music", "Video", "Picture"};

    /**
     * Must stay above chain: static fields initialize in textual order, and the ProviderChain
     * constructor adds to this list through getProviders().
     */
    public static List<UdidProvider> providers = new LinkedList<>();

    /**
     * Registers and sorts the built-in providers when the class is loaded.
     */
    public static ProviderChain chain = new ProviderChain();

    /**
     * Returns the array itself, not a copy.
     */
    public static String[] getStorageDirNames() {
        return storageDirNames;
    }

    /**
     * The 62 characters are a 14-digit local time (yyyyMMddHHmmss), 32 characters of an MD5 of a
     * random UUID, the status "00", then 14 characters of an MD5 over a fixed prefix plus those
     * first 48; for example month 3, day 5 gives "0305" inside the time part.
     */
    public static String generateUdid() throws Exception {
        StringBuilder udidBuilder = new StringBuilder();
        // Below Android O the random UUID comes from the kernel's uuid file; a read failure
        // throws, and refreshUdid then returns "".
        String rawUdid = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? UUID.randomUUID().toString()
                : StringUtils.trim(FileIoUtils.readFileText(new File("/proc/sys/kernel/random/uuid")));

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        // HOUR_OF_DAY is the 24-hour field (0-23), so 3 AM formats as "03" and 3 PM as "15".
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);

        @SuppressLint("DefaultLocale") String nowDate = String.format(Locale.getDefault(),
                "%04d%02d%02d%02d%02d%02d", year, month, day, hour, minute, second);

        udidBuilder.append(nowDate);
        // 随机数字符串的md5取前32位
        udidBuilder.append(Md5Util.md5(rawUdid).substring(0, 32));
        // id的验证状态
        udidBuilder.append("00");
        // 验证串
        String authstr = Md5Util.md5("cn.m4399.uuid" + udidBuilder.toString()).substring(0, 14);
        // The check covers exactly 48 characters (14 + 32 + 2), matching the substring(0, 48) in
        // checkUdid.
        udidBuilder.append(authstr);
        return udidBuilder.toString();
    }

    public static String getUdid() {
        if (!StringUtils.isEmpty(udid)) {
            return udid;
        }

        // Tried highest priority first; a load that throws or yields an invalid value moves on to
        // the next provider.
        for (UdidProvider provider : providers) {
            try {
                String _udid = provider.load();
                // Checking the length.
                if (StringUtils.isEmpty(_udid) || _udid.length() != 62) continue;
                // Status 0 or 1 counts as valid; -1 means a failed check hash or an unknown
                // status.
                if (checkUdid(_udid) == -1) continue;
                // Only this provider's value is taken; lower-priority providers that hold a
                // different id or none are not rewritten.
                return udid = _udid;
            } catch (Exception e) {
                // Ignore the exception and try the next provider.
            }
        }

        // Reached when no provider holds a valid id, so a new one is generated and saved
        // everywhere.
        return udid = refreshUdid();
    }

    /**
     * Every provider is cleared before generating, so no stale id stays behind where a save then
     * fails; clear failures are ignored.
     */
    public static String refreshUdid() {
        for (UdidProvider provider : providers) {
            try {
                provider.clear();
            } catch (Exception e) {
                // 清理的时候出现异常，静默。
                // Failed to clear current storage.
            }
        }

        // Assign a default value to avoid exception.
        String uuid = "";
        try {
            uuid = generateUdid();
            // Each save failure is ignored, so the new id is returned even if no provider stored
            // it.
            for (UdidProvider provider : providers) {
                try {
                    provider.save(uuid);
                } catch (Exception e) {
                    // This provider failed in saving, ignored the exception.
                }
            }
        } catch (Exception e) {
            // Refreshing udid failed: cannot generate a valid udid!
        }

        return uuid;
    }

    /**
     * Needs at least 48 characters, and getUdid passes only 62-character strings. The status is
     * the character at index 47; a freshly generated id ends its status in '0' and so gives 0.
     */
    public static int checkUdid(String szId) {
        String authstr = Md5Util.md5("cn.m4399.uuid" + szId.substring(0, 48)).substring(0, 14);
        if (!szId.substring(48).equals(authstr)) {
            return -1;
        }
        if (szId.charAt(47) == '0') {
            return 0;
        }
        if (szId.charAt(47) == '1') {
            return 1;
        }
        return -1;
    }

    /**
     * Returns the live list that ProviderChain adds to and sorts.
     */
    public static List getProviders() {
        return providers;
    }

    /**
     * Extending the storage scheme of the uuid, put your new provider here.
     */
    public static class ProviderChain {
        /**
         * The order of adding does not matter, because sortProviders reorders the list by
         * priority.
         */
        public ProviderChain() {
            getProviders().add(new SdcardProvider());
            getProviders().add(new SettingsProvider());
            getProviders().add(new SharedPrefProvider());

            sortProviders();
        }

        public final void sortProviders() {
            // Higher priority at front.
            Collections.sort(getProviders(), new Comparator<UdidProvider>() {
                @Override
                public int compare(UdidProvider lhs, UdidProvider rhs) {
                    // Descending order: priorities 4, 3 and 2 put sdcard, then settings, then
                    // sharedpref first.
                    return rhs.priority - lhs.priority;
                }
            });
        }
    }

    /**
     * Subclasses set priority and name in instance initializer blocks; compareTo yields the same
     * descending order as the comparator in sortProviders.
     */
    public static abstract class UdidProvider implements Comparable {
        // Built-in priorities for provider.
        public int priority = 0;
        public String name = null;

        abstract public void save(String uuid) throws Exception;

        abstract public String load();

        abstract public void clear();

        @Override
        public int compareTo(Object another) {
            // A non-UdidProvider argument throws ClassCastException.
            return ((UdidProvider) another).priority - this.priority;
        }
    }

    /**
     * Writing and clearing happen only below API 23 (M); on newer versions both do nothing, but
     * reading still runs on every version.
     */
    public static class SettingsProvider extends UdidProvider {
        {
            priority = 3;
            name = "setting";
        }

        @Override
        public void save(String uuid) throws Exception {
            writeSettings(uuid);
        }

        @Override
        public String load() {
            return readSettings();
        }

        @Override
        public void clear() {
            clearSettings();
        }

        /**
         * Clears by writing null under the fixed key; returns false from M on or when the write
         * throws.
         */
        public final boolean clearSettings() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return false;
            }

            try {
                Settings.System.putString(AnalyticsSdk.getContext().getContentResolver(),
                        "cn.m4399.analytics", null);

                return true;
            } catch (Exception e) {
                return false;
            }
        }

        public final void writeSettings(String szuuid) throws Exception {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }

            try {
                Settings.System.putString(AnalyticsSdk.getContext().getContentResolver(),
                        "cn.m4399.analytics", szuuid);
            } catch (Exception e) {
                // The cause is dropped here, and refreshUdid ignores the exception anyway.
                throw new Exception("setSettingUDID failed: setting save id failed");
            }
        }

        /**
         * Gives null when the key is absent and "" only when the read throws; getUdid rejects
         * both.
         */
        public final String readSettings() {
            String uuid = "";
            try {
                uuid = Settings.System.getString(
                        AnalyticsSdk.getContext().getContentResolver(), "cn.m4399.analytics");
            } catch (Exception e) {
                // setting read something bad happened, ignored the exception.
            }
            return uuid;
        }
    }

    /**
     * Saves a copy of the id in each folder of storageDirNames plus a hidden file at the storage
     * root; reads consult only the folder copies.
     */
    public static class SdcardProvider extends UdidProvider {
        {
            priority = 4;
            name = "sdcard";
        }

        @Override
        public void save(String uuid) throws Exception {
            writeSdcard(uuid);
        }

        @Override
        public String load() {
            return readSdcard();
        }

        @Override
        public void clear() {
            clearSdcard();
        }

        /**
         * Returns false when external storage is not used (API 29 and up) or not writable;
         * File.delete reports failure by returning false, which is unchecked, so reaching the root
         * delete returns true.
         */
        public final boolean clearSdcard() {
            String path = getSdcardPath();
            if (StringUtils.isEmpty(path)) {
                return false;
            }

            File sdcardDir = new File(path);
            if (!sdcardDir.canWrite()) {
                return false;
            }

            for (String sub : getStorageDirNames()) {
                File dir = new File(sdcardDir, sub);
                if (!dir.exists() || !dir.isDirectory()) {
                    continue;
                }
                File storage = new File(dir, ".sys_idx0");
                try {
                    storage.delete();
                } catch (Exception e) {
                    // Deletes failed, ignored the exception here.
                }
            }
            File mainSdcardStorage = new File(path, ".cn.m4399.udid.txt");
            try {
                mainSdcardStorage.delete();
                return true;
            } catch (Exception e) {
                // Deletes failed, ignored the exception here.
            }
            return false;
        }

        public final void writeSdcard(String szuuid) throws Exception {
            String path = getSdcardPath();
            if (StringUtils.isEmpty(path)) {
                return;
            }

            File sdcardDir = new File(path);

            // Unreadable or unwritable storage throws, which refreshUdid ignores; an empty path
            // returns without error.
            if (!sdcardDir.canWrite() || !sdcardDir.canRead()) {
                throw new Exception("setExStorageUDID failed");
            }

            //创建子目录
            for (String sub : getStorageDirNames()) {
                File file = new File(sdcardDir, sub);
                // If mkdir fails, the isDirectory check skips that folder.
                if (!file.exists()) {
                    file.mkdir();
                }

                if (file.isDirectory()) {
                    File storage = new File(file, ".sys_idx0");
                    try {
                        FileIoUtils.writeText(storage, szuuid);
                    } catch (Exception e) {
                        // Writes failed, ignored the exception here.
                    }
                }
            }

            File mainSdcardStorage = new File(path, ".cn.m4399.udid.txt");
            try {
                FileIoUtils.writeText(mainSdcardStorage, szuuid);
            } catch (Exception e) {
                // Writes failed, ignored the exception here.
            }
        }

        public final String readSdcard() {
            String path = getSdcardPath();
            if (StringUtils.isEmpty(path)) {
                return "";
            }

            File sdcardDir = new File(path);
            String uuid = "";
            // Returns the first readable copy in folder order even if it is invalid; getUdid then
            // moves on to the next provider, not to the other folders.
            for (String sub : getStorageDirNames()) {
                File dir = new File(sdcardDir, sub);
                if (!dir.exists() || !dir.isDirectory()) {
                    continue;
                }
                File storage = new File(dir, ".sys_idx0");
                if (!storage.canRead()) {
                    continue;
                }

                try {
                    uuid = FileIoUtils.readFileText(storage);
                    break;
                } catch (Exception e) {
                    // Reads failed, ignored the exception here.
                }
            }

            return uuid;
        }

        /**
         * From Q (API 29) the path is "", which turns this provider's reads, writes and clears
         * into no-ops.
         */
        public final String getSdcardPath() {
            String path = "";
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                path = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
            return path;
        }
    }

    /**
     * Keeps the id in a private SharedPreferences file under "udid_key"; it has the lowest
     * priority, 2.
     */
    public static class SharedPrefProvider extends UdidProvider {
        {
            priority = 2;
            name = "sharedpref";
        }

        @Override
        public void save(String uuid) throws Exception {
            writeSharedPref(uuid);
        }

        @Override
        public String load() {
            return readSharedPref();
        }

        @Override
        public void clear() {
            clearSharedPref();
        }

        @SuppressLint("WorldWriteableFiles")
        public final boolean clearSharedPref() {
            int mode = Context.MODE_PRIVATE; //不允许其他应用访问本应用的WorkSpace

            SharedPreferences sharedPref = AnalyticsSdk.getContext().getSharedPreferences(
                    "cn.m4399.analytics", mode);

            SharedPreferences.Editor ed = sharedPref.edit();
            ed.remove("udid_key");

            // commit writes synchronously and reports whether the write succeeded.
            return ed.commit();
        }

        @SuppressLint("WorldWriteableFiles")
        public final boolean writeSharedPref(String szuuid) {
            int mode = Context.MODE_PRIVATE; //不允许其他应用访问本应用的WorkSpace

            SharedPreferences sharedPref = AnalyticsSdk.getContext().getSharedPreferences(
                    "cn.m4399.analytics", mode);

            SharedPreferences.Editor ed = sharedPref.edit();
            ed.putString("udid_key", szuuid);

            return ed.commit();
        }

        @SuppressLint({"WorldReadableFiles", "WorldWriteableFiles"})
        public final String readSharedPref() {
            int mode = Context.MODE_PRIVATE; //不允许其他应用访问本应用的WorkSpace

            SharedPreferences sharedPref = AnalyticsSdk.getContext().getSharedPreferences(
                    "cn.m4399.analytics", mode);
            // Gives "" when no id has been stored, which getUdid rejects.
            return sharedPref.getString("udid_key", "");
        }
    }

}
