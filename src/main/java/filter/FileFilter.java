package filter;

import java.io.File;

/**
 * 文件过滤器
 */
public interface FileFilter {

    /**
     * 过滤文件
     *
     * @param file 用于测试过滤的文件
     * @return true表示文件满足过滤条件，false表示文件不满足条件
     */
    boolean accept(File file);
}
