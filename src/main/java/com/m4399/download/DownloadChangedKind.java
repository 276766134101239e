package com.m4399.download;

/**
 * What changed in a download, as told to the download listeners: a task added or removed, its
 * progress, or its status.
 */
public enum DownloadChangedKind {
    Add,
    Remove,
    Progess,
    Status
}
