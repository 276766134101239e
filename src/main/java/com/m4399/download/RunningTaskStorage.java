/*
 * Adds up the space reserved by running downloads for each storage type. Callers feed models in
 * one at a time and then read the three totals.
 */
package com.m4399.download;

public class RunningTaskStorage {

    private long mAppCacheMemory;
    private long mExtSDcardMemory;
    private long mIntSDcardMemory;

    /**
     * Add the space needed by a running task to the total of its storage type
     *
     * @param downloadModel
     */
    protected void calculateRunningTask(DownloadModel downloadModel) {
        // Null models and models that are not running are skipped. Totals only grow, so each call
        // for the same model adds its bytes again.
        if (downloadModel == null || !downloadModel.isRunningTask()) {
            return;
        }

        int storageType = downloadModel.getStorageType();
        // Type 1 adds to internal card, type 2 to external card and type 0 to app cache. Any other
        // value is ignored.
        switch (storageType) {
            case 1:
                // caculater memory;
                mIntSDcardMemory += downloadModel.getNeedSpaceBytes();
                break;
            case 2:
                // caculater memory;
                mExtSDcardMemory += downloadModel.getNeedSpaceBytes();
                break;
            case 0:
                // caculater memory;
                mAppCacheMemory += downloadModel.getNeedSpaceBytes();
                break;
        }
    }

    protected RunningTaskStorage() {
    }

    public long getAppCacheMemory() {
        return mAppCacheMemory;
    }

    public long getExtSDcardMemory() {
        return mExtSDcardMemory;
    }

    public long getIntSDcardMemory() {
        return mIntSDcardMemory;
    }
}
