package com.m4399.download;

/**
 * A download model that says how visible its task is (2: a hidden download, not installed).
 */
public interface IVisibleDownloadModel {

    int getVisible();
}
