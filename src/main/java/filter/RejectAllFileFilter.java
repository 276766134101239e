/*
 * Accepts no file: accept returns false for any argument, including null.
 */
package filter;

import java.io.File;

/**
 * 过滤所有文件
 */
public class RejectAllFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return false;
    }
}
