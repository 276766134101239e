package com.m4399.download;

/**
 * A download model that may be an incremental patch of the installed package.
 */
public interface IDownloadPatchModel {

    boolean isPatch();
}
