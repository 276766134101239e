package com.m4399.download;

/**
 * A download model that says where the download comes from; the source picks the download
 * folder (see {@link DownloadSource}).
 */
public interface ISourceDownloadModel {

    int getDownloadSource();
}
