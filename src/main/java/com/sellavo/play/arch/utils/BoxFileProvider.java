/*
 * FileProvider unchanged under its own class, declarable as a separate provider.
 */
package com.sellavo.play.arch.utils;

import androidx.core.content.FileProvider;

public class BoxFileProvider extends FileProvider {
}
