/*
 * Joins the size check with a naming scheme for backup files and a limit on how many backups are
 * kept.
 */
package cache.backup;

/**
 * 规则接口
 */
public interface BackupPolicy extends FileSizeCondition {

    String buildBackupName(String name, int index);

    int getMaxBackups();
}
