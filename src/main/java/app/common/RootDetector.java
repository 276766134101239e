/*
 * Decides whether the app runs in an unusual environment and caches the answer. On its first call,
 * isRooted runs checkSuspiciousEnvironment. That method inspects the depth and fourth segment of
 * the files directory path, then tries writing and reading a file in the files directory of
 * several other package names, and finally calls checkProcessList. Shell commands go through
 * execShell, which feeds one command to sh and collects its output with readStream.
 */
package app.common;

import android.text.TextUtils;

import com.sellavo.play.AppConfig;
import com.sellavo.play.arch.utils.ContextUtils;
import com.m4399.framework.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * 检测运行环境是否异常
 */
public class RootDetector {

    /**
     * Writes the command and a newline to a new sh process, then closes stdin so that sh exits
     * after running it. Stdout is read to the end before waitFor is called. Any failure returns
     * null, and stderr is never read.
     */
    private static String execShell(String shellCommand) {
        Process process = null;
        BufferedInputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        try {
            process = Runtime.getRuntime().exec("sh");
            outputStream = new BufferedOutputStream(process.getOutputStream());
            inputStream = new BufferedInputStream(process.getInputStream());
            outputStream.write(shellCommand.getBytes());
            outputStream.write('\n');
            outputStream.flush();
            outputStream.close();

            String output = readStream(inputStream);
            process.waitFor();
            return output;
        } catch (Exception e) {
            // 执行失败时返回null
        } finally {
            // The streams are closed here a second time in case an exception skipped the earlier
            // close, and the process is destroyed on every path.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (process != null) {
                process.destroy();
            }
        }
        return null;
    }

    private static String readStream(BufferedInputStream inputStream) {
        if (inputStream == null) {
            return "";
        }

        byte[] bt = new byte[512];

        int count;
        StringBuilder result = new StringBuilder();
        try {
            // Reading continues until the end of the stream, so the process never blocks on a
            // full output pipe.
            do {
                count = inputStream.read(bt);
                if (count > 0) {
                    result.append(new String(bt, 0, count));
                }
            } while (count >= 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    private static String getAppUserName() {
        // Takes the text between the last "uid" and the last "/pid" in this process's cgroup
        // content. For example, content ending in /uid_10123/pid_4567 gives 10123 after skipping
        // the four characters "uid_". Since app uids start at 10000, that becomes u0_a123.
        String mCgroupContent = execShell("cat /proc/self/cgroup");
        if (mCgroupContent == null || mCgroupContent.length() == 0) {
            return null;
        }
        String keyUid = "uid";
        int start = mCgroupContent.lastIndexOf(keyUid);
        int end = mCgroupContent.lastIndexOf("/pid");
        if (start < 0) {
            return null;
        }
        // When no "/pid" follows, everything up to the end of the content is taken.
        if (end <= 0) {
            end = mCgroupContent.length();
        }
        String tempUid = mCgroupContent.substring(start + 4, end);
        String mLinuxUserName = null;
        try {
            // Newlines are stripped so that a trailing one does not fail the digit check.
            tempUid = tempUid.replaceAll("\n", "");
            // 如果是数字才表示当前字符串是uid
            if (isNumeric(tempUid)) {
                // 这个就是用户名
                int mLinuxUid = Integer.valueOf(tempUid) - 10000;
                mLinuxUserName = String.format("u0_a%d", mLinuxUid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mLinuxUserName;
    }

    /**
     * Null and empty strings are not numeric, and only digit characters pass, so signs, spaces and
     * decimal points are rejected.
     */
    private static boolean isNumeric(String value) {
        if (value == null || value.length() == 0) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isDigit(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检测运行环境，结果缓存
     */
    public static boolean isRooted() {
        // The result is cached in AppConfig.pageIndex: -1 means not checked yet, 1 means
        // flagged and 0 means not flagged.
        if (AppConfig.pageIndex != -1) {
            return AppConfig.pageIndex == 1;
        }
        AppConfig.pageIndex = checkSuspiciousEnvironment() ? 1 : 0;
        return AppConfig.pageIndex == 1;
    }

    private static boolean checkSuspiciousEnvironment() {
        String filesDir = ContextUtils.getContext().getFilesDir().getAbsolutePath();
        if (!TextUtils.isEmpty(filesDir)) {
            // For a path like /data/user/0/<pkg>/files, splitting on "/" gives an empty first
            // element, so paths[3] is "0" and the length is 6. The path is flagged when it has
            // more than 7 segments or when paths[3] equals 999.
            String[] paths = filesDir.split("/");
            if (paths.length > 7 || "999".equals(paths[3])) {
                return true;
            }
        }
        // Each probe swaps this package name for another one in the files path. The environment is
        // flagged if a test file can be written there and read back, and the first hit returns at
        // once.
        if (probeMagicDir(filesDir, "com.qihoo.magic")) {
            return true;
        }
        if (probeMagicDir(filesDir, "com.qihoo.magic.dgYrlHauk3YthnLt92Yk_101")) {
            return true;
        }
        if (probeMagicDir(filesDir, "com.qihoo.magic.xposed")) {
            return true;
        }
        if (probeMagicDir(filesDir, "com.qihoo.magicmutiple")) {
            return true;
        }
        // Reached only when none of the path or directory checks fired.
        return checkProcessList();
    }

    private static boolean checkProcessList() {
        String userName = getAppUserName();
        // Reports false when no user name can be derived from the cgroup data or when ps produces
        // no output.
        if (TextUtils.isEmpty(userName)) {
            return false;
        }

        String command = "ps";
        String result = execShell(command);
        if (result == null || result.isEmpty()) {
            return false;
        }

        String[] lines = result.split("\n");
        return false;
    }

    private static boolean probeMagicDir(String filesDir, String magicName) {
        boolean isAccess = false;
        try {
            String realName = ContextUtils.getContext().getPackageName();
            // Writes a small test file under the substituted directory. An IOException or an empty
            // read leaves the result false.
            String detectDir = filesDir.replaceAll(realName, magicName);
            File tempFile = new File(detectDir + "/test.txt");
            FileUtils.writeToFile(tempFile, "test");
            String content = FileUtils.readFile(tempFile.getAbsolutePath());
            isAccess = !TextUtils.isEmpty(content);
        } catch (IOException e) {
        }
        return isAccess;
    }
}
