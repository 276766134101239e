/*
 * Renames a file into a numbered backup slot whose names come from a BackupPolicy. A positive
 * maximum shifts the existing backups up one slot and drops the one in the highest slot, then
 * moves the file into slot 1. A maximum of 0 keeps every backup by moving the file into the first
 * free slot. A negative maximum does nothing. checkMaxIndex is a separate call that rejects
 * negative maximums and Integer.MAX_VALUE; rotate does not call it.
 */
package app.backup;

import cache.backup.BackupPolicy;

import java.io.File;

public class FileRotator {

    public static void rotate(File file, BackupPolicy policy) {

        String originalName = file.getName();
        String parentPath = file.getParent();

        int maxBackups = policy.getMaxBackups();
        // Example with a maximum of 3: slot 3 is deleted, slot 2 moves to 3, slot 1 moves to 2,
        // and then the file becomes slot 1.
        if (maxBackups > 0) {
            // 1. 最老的日志丢弃
            File last = new File(parentPath, policy.buildBackupName(originalName, maxBackups));
            if (last.exists()) {
                last.delete();
            }

            // 2. 中间的日志序号加 1
            for (int index = maxBackups - 1; index > 0; index--) {
                File current = new File(parentPath, policy.buildBackupName(originalName, index));
                if (current.exists()) {
                    File next = new File(parentPath, policy.buildBackupName(originalName, index + 1));
                    current.renameTo(next);
                }
            }

            // 3. 最新的日志改名
            File old = new File(parentPath, policy.buildBackupName(originalName, 1));
            file.renameTo(old);

        } else if (maxBackups == 0) {
            // 1. 每次备份都保留，需要一直累加（直至达到整数最大值）
            for (int i = 1; i < Integer.MAX_VALUE; i++) {
                // Probes slots 1, 2, 3 and so on, and moves the file into the first name that does
                // not exist; if no slot below Integer.MAX_VALUE is free, the file stays where it
                // is.
                File oldNext = new File(parentPath, policy.buildBackupName(originalName, i));
                if (!oldNext.exists()) {
                    file.renameTo(oldNext);
                    return;
                }
            }
        }
    }

    public static void checkMaxIndex(BackupPolicy policy) {
        int maxBackups = policy.getMaxBackups();
        if (maxBackups < 0) {
            throw new IllegalArgumentException("Max backup index should not be less than 0");
        }
        if (maxBackups == Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Max backup index too big: " + maxBackups);
        }
    }
}
