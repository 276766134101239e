package com.m4399.download;

public interface IAppDownloadModel extends IDownloadModel, IVisibleDownloadModel, IDownloadPatchModel, ISourceDownloadModel {
    /**
     * Get the formatted total size
     *
     * @return
     */
    String getFormatTotalSize();

    /**
     * Whether it is an upgrade
     *
     * @return
     */
    @Override
    boolean isUpgrade();

    /**
     * Set whether it is an upgrade
     */
    void setUpgrade(boolean upgrade);

    /**
     * Get the version number
     *
     * @return
     */
    @Override
    long getVersionCode();

    /**
     * @return saiPkgName
     */
    String getSaiPkgName();

    /**
     * App ID
     *
     * @return
     */
    long getAppId();

    /**
     * anti-indulgence status value
     *
     * @return
     */
    @Override
    int getZenvaRioStatus();

    /**
     * Whether it is supported
     *
     * @return
     */
    boolean support();

    /**
     * Statistics flag
     *
     * @return getStatFlag
     */
    String getStatFlag();

    /**
     * Whether to show the intercept dialog
     *
     * @return
     */
    boolean isShowInterceptDialog();

    /**
     * get the apk signature
     *
     * @return
     */
    @Override
    String getApkSign();

    /**
     * Get the obb model
     *
     * @return
     */
    OBBModel getOBBModel();

    /**
     * Get the split apk model
     *
     * @return
     */
    SplitApkModel getSplitApkModel();

    /**
     * Whether it is a split apk
     *
     * @return
     */
    boolean isSplitApk();

    /**
     * Whether it is a virtual app
     *
     * @return
     */
    boolean isVirtualApp();

    /**
     * Get the required run version code
     *
     * @return
     */
    int getRunVersionCode();

    /**
     * Get the required run version name
     *
     * @return
     */
    String getRunVersionName();

    /**
     * Get the status derived from the game info
     *
     * @return
     * @see IDownloadModel#getStatus()
     */
    int getStatusByGameInfo();

    /**
     * Whether Google Play is required
     *
     * @return
     */
    boolean isNeedGooglePlay();

    /**
     * Get the custom dialog text
     *
     * @return
     */
    String getCustomDialogText();
}
