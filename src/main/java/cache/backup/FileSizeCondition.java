package cache.backup;

import java.io.File;

/**
 * 文件大小条件
 * 备份的条件
 */
public interface FileSizeCondition {

    /**
     * @param file 要检查的文件
     * @return 是否超出限定值
     */
    boolean exceedsLimit(File file);
}
