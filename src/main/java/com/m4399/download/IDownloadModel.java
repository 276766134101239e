package com.m4399.download;

/**
 * Base contract for any downloadable item; OnPrepareListener accepts any subtype.
 * getNeedSpaceBytes, the space to reserve, is separate from getDownloadSize, the bytes to
 * transfer, so the two may differ.
 */
public interface IDownloadModel {

    /**
     * Get packagename
     *
     * @return
     */
    String getPackageName();

    /**
     * Get download status
     *
     * @return
     */
    int getStatus();

    /**
     * Get the download MD5
     *
     * @return
     */
    String getDownloadMd5();

    /**
     * Get the number of bytes required for downloading, marking how much capacity needs to be reserved as a download
     *
     * @return
     */
    long getNeedSpaceBytes();

    /**
     * Get the download size (byte)
     *
     * @return
     */
    long getDownloadSize();

    /**
     * Get the download url
     *
     * @return
     */
    String getDownloadUrl();

    /**
     * Get icon
     *
     * @return
     */
    String getIconUrl();

    /**
     * Get the app name
     *
     * @return
     */
    String getAppName();

    /**
     * Get the server
     *
     * @return
     */
    String getServer();

    /**
     * Get the game id
     *
     * @return
     */
    long getGameId();

    /**
     * Get the version code
     *
     * @return
     */
    long getVersionCode();

    /**
     * Whether it is an upgrade
     *
     * @return
     */
    boolean isUpgrade();

    /**
     * get zenvaRioStatus value
     *
     * @return
     */
    int getZenvaRioStatus();

    /**
     * get the apk signature
     *
     * @return
     */
    String getApkSign();

    /**
     * Whether it is obb type
     *
     * @return
     */
    boolean isObbGame();
}
