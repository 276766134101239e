/*
 * Adapts a FileSizeCondition into a BackupPolicy that keeps one backup, named after the original
 * file with .bak appended.
 */
package app.backup;

import cache.backup.BackupPolicy;
import cache.backup.FileSizeCondition;

import java.io.File;

public class FileBackupPolicy implements BackupPolicy {

    private FileSizeCondition filter;

    public FileBackupPolicy(FileSizeCondition filter) {
        this.filter = filter;
    }

    @Override
    public boolean exceedsLimit(File file) {
        return filter.exceedsLimit(file);
    }

    /**
     * The index is ignored, so every slot yields the same name; this matches the single slot
     * reported by getMaxBackups.
     */
    @Override
    public String buildBackupName(String originalName, int index) {
        // 最终应该是这样的： game.data.bak
        return originalName + ".bak";
    }

    @Override
    public int getMaxBackups() {
        return 1;
    }
}
