/*
 * Collects shared string constants for the download code: an application meta-data key naming the
 * database, file-name suffixes for patch and in-progress download files, the response header name
 * that carries a file's MD5, and tag strings for download, package, install and game events.
 */
package com.m4399.download.constance;

public class Constants {

    /**
     * DownloadDatabaseAccess.getDatabaseName reads this as a meta-data key. When the value is
     * present and non-empty, it becomes the database file name.
     */
    public static final String DOWNLOAD_DATABASE = "DOWNLOAD_DATABASE";
    public static final String ALLOW_DOWNLOAD_PROCESS = "ALLOW_DOWNLOAD_PROCESS";
    // patch文件后缀
    public static final String PATCH = "-patch";
    // 下载文件后缀
    public static final String DOWNLOAD = ".download";

    // cos下载返回md5的header key
    public static String KEY_HEADER_MD5 = "x-cos-meta-md5";

    /**
     * 下载状态变化的TAG
     */
    public static final String TAG_DOWNLOAD_CHANGED = "tag.download.changed";

    /**
     * 下载开始
     */
    public static final String TAG_DOWNLOAD_BEGIN = "tag.download.begin";

    /**
     * apk更新后tag
     */
    public static final String TAG_APK_CHANGED = "tag.apk.changed";

    /**
     * 包变化
     */
    public static final String TAG_PACKAGE_CHANGE = "tag.package.changed";

    /**
     * 下载日志
     */
    public static final String TAG_DOWNLOAD_LOG = "tag.download.log";

    /**
     * 下载完成
     */
    public static final String TAG_DOWNLOAD_COMPLETED = "tag.download.completed";

    public static final String TAG_MIME_IS_NULL = "tag.mime.null";

    public static final String TAG_DOWNLOAD_AFTER_HIJACK_CHECK = "tag_download_after_hijack_check";
    public static final String TAG_DOWNLOAD_BEFORE_HIJACK_CHECK = "tag_download_before_hijack_check";

    // 普通链接的TAG
    public static final String TAG_LINK = "tag_link";

    public static final String TAG_NEED_GOOGLE_PLAY = "tag_need_google_play";

    public static final String TAG_GAME_NEWEST_PRICE_EVENT = "game_newest_price_event";

    /**
     * Unlike the other tags, this value starts with an ampersand. It has the shape of a
     * query-string parameter rather than a dotted or underscored tag name.
     */
    public static final String TAG_URL_PAYPAL = "&url_type=paypal_pay";
    // 游戏充值成功
    public static final String TAG_GAME_PAY_SUCCESS = "game_pay_success";

    /**
     * 游戏的appointment
     */
    public static final String TAG_GAME_APPOINTMENT = "tag.game.appointment";

    /**
     * 游戏更新列表获取完成
     */
    public static final String TAG_GAME_UPGRADE_LIST_GET_COMPLETE_EVENT = "game_upgrade_list_get_complete_event";
}
