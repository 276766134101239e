package com.m4399.download;

/**
 * 实现此接口监听下载状态的改变
 */
public interface DownloadChangedListener {

    /**
     * 获取此监听的标记
     */
    String getTag();

    /**
     * 下载项发生改变回调
     */
    void onDownloadChanged(DownloadChangedKind kind, DownloadModel downloadInfo);
}
