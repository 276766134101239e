/*
 * Backup policy driven by file size. exceedsLimit is true only when the file is strictly longer
 * than sizeLimit (limit 1024 with a 1024-byte file gives false), and getMaxBackups returns the
 * count as given.
 */
package cache.backup;

import java.io.File;

/**
 * 基于文件大小的备份策略
 */
public class SizeBasedBackupPolicy  extends AbstractBackupPolicy {

    private long sizeLimit;
    private int maxBackups;

    public SizeBasedBackupPolicy(long sizeLimit, int maxBackups) {
        this.sizeLimit = sizeLimit;
        this.maxBackups = maxBackups;
    }

    @Override
    public boolean exceedsLimit(File file) {
        return file.length() > this.sizeLimit;
    }

    @Override
    public int getMaxBackups() {
        return this.maxBackups;
    }

}
