/*
 * Holds string keys for download-related values, grouped under the nested class key: speed,
 * timing, CDN and DNS host details, an APK version code, a log file, and entries describing OBB
 * files and split APKs.
 */
package com.m4399.download.constance;

public class K {
    /**
     * The nested class name is lower-case, so callers refer to the keys as K.key.NAME.
     */
    public static final class key {
        // 下载相关的key
        public static final String IS_VIRTUAL_APP = "is_virtual_app";
        public static final String APM_LOG_UDID = "apm_log_udid";
        public static final String GAME_ANTI_ADDICTION_STATUS = "game_anti_addiction_status"; // 游戏健康系统状态
        public static final String HIGH_SPEED = "high_speed";
        public static final String LOW_SPEED = "low_speed";
        public static final String ALL_TIME = "all_time";//全部下载时间
        public static final String CDN_IP = "cdn_ip";//cdn ip
        public static final String HTTP_DNS_MAIN_HOST_URL = "http_dns_main_host_URL";//http_dns_main_host_url
        public static final String APK_VERSION_CODE = "apk_version_code";

        public static final String LOG_FILE = "log_file";
        /**
         * The OBB and split groups run in parallel: each has a list key, a downloaded key, a
         * current-index key and a save-path key. OBB also names APK size, URL, MD5 and total file
         * size, while split names an installer package.
         */
        public static final String OBB_LIST = "obb_list";
        public static final String OBB_APK_SIZE = "obb_apk_size";
        public static final String OBB_APK_URL = "obb_apk_url";
        public static final String OBB_APK_MD5 = "obb_apk_md5";
        public static final String OBB_DOWNLOADED = "obb_downloaded";
        public static final String OBB_CURRENT_DOWN_INDEX = "obb_current_down_index";
        public static final String OBB_SAVE_PATH = "obb_save_path";
        public static final String OBB_FILE_TOTAL_SIZE = "obb_file_total_size";

        public static final String SPLIT_APK_LIST = "split_apk_list";
        public static final String SPLIT_APK_DOWNLOADED = "split_apk_downloaded";
        public static final String SPLIT_CURRENT_DOWN_INDEX = "split_current_down_index";
        public static final String SPLIT_SAVE_PATH = "split_save_path";
        public static final String SPLIT_INSTALLER_PKG_NAME = "split_installer_pkg_name";
    }
}
