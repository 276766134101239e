/*
 * Empty FileProvider subclass that inherits all of its content-URI file sharing behaviour.
 */
package com.sellavo.play.update.config;

import androidx.core.content.FileProvider;

public class AppUpdateFileProvider extends FileProvider {
}
