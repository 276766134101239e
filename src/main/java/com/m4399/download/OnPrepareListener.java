package com.m4399.download;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.m4399.framework.manager.storage.StorageVolume;

/**
 * Listener called before a download starts.
 * Subclasses can define the logic that needs to be processed, for example the interception logic
 */
public class OnPrepareListener<T extends IDownloadModel> implements IDownloadCheckListener {

    /**
     * -1 means no storage chosen yet; confirmStorage returns a type but never stores it, so
     * callers must call setStorageType.
     */
    private int mStorageType = -1;
    //下载优先级
    private int mDownloadPriority = 0;
    protected T mDownloadModel;

    public OnPrepareListener(T downloadModel) {
        this.mDownloadModel = downloadModel;
    }

    /**
     * Get the size of the download file
     *
     * @return
     */
    public long getDownloadSize() {
        // Returns 0 when no model is attached.
        if (mDownloadModel != null) {
            return mDownloadModel.getDownloadSize();
        }
        return 0;
    }

    /**
     * Called before the download starts
     *
     * @param context
     * @return
     */
    protected boolean onPrepare(Context context) {
        // The default returns true, letting the download proceed; subclasses return false to
        // intercept it.
        return true;
    }

    /**
     * Get icon location information and run animation
     *
     * @param context
     * @param imageView
     * @param intoCaptureRect
     */
    protected void runIconMoveWithAnim(Context context, View imageView, Rect intoCaptureRect) {
    }

    /**
     * Both confirmations default to true, so nothing is blocked unless a subclass overrides them.
     */
    public boolean confirmMobileNet(Context context) {
        return true;

    }

    public boolean confirmRunVersion(Context context) {
        return true;

    }


    @Override
    public void onStartDownload() {
    }

    @Override
    public void onCancelDownload() {
    }

    /**
     * Returns -1, the same value as the unset storage type, when no volume is given.
     */
    public int confirmStorage(Context context, StorageVolume storageVolume) {
        if (storageVolume != null) {
            return storageVolume.getStorageType();
        }
        return -1;
    }

    /**
     * Whether the download needs to be shared
     *
     * @return
     */
    public boolean needShare() {
        return false;
    }

    public T getDownloadModel() {
        return mDownloadModel;
    }

    public void setDownloadModel(T downloadModel) {
        this.mDownloadModel = downloadModel;
    }

    public int getStorageType() {
        return mStorageType;
    }

    public void setStorageType(int storageType) {
        this.mStorageType = storageType;
    }

    public int getDownloadPriority() {
        return mDownloadPriority;
    }

    public void setDownloadPriority(int priority){
        mDownloadPriority=priority;
    }
}
