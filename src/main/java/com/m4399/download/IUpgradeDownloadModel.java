package com.m4399.download;

/**
 * Marks a download model that is always an update of an installed app.
 */
public interface IUpgradeDownloadModel {
}
