/*
 * Base backup policy that fixes the naming of backup files: name "app.log" with index 2 gives
 * "app.log.bak.2". Subclasses supply the size check and the backup count.
 */
package cache.backup;

public abstract class AbstractBackupPolicy implements BackupPolicy {

    @Override
    public String buildBackupName(String name, int index) {
        return new StringBuilder()
                .append(name).append(".bak").append(".").append(index)
                .toString();
    }

}
