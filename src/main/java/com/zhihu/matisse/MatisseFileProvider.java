/*
 * Subclass of the AndroidX FileProvider that adds no members of its own.
 */
package com.zhihu.matisse;

import androidx.core.content.FileProvider;

public class MatisseFileProvider extends FileProvider {
}
