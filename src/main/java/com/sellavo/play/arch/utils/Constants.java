/*
 * Holds shared string keys and numeric codes for video playback, downloads and the payment SDK,
 * plus one mutable mute flag loaded from stored settings.
 */
package com.sellavo.play.arch.utils;

public final class Constants {
    public static final int RESTART_AUTO_WIFI_DOWNLOAD = -1;
    public static final int RESTART_CLICK_UPGRADE_ALL_GAME = -2;

    /**
     * 视频播放静音
     */
    public static final String KEY_VIDEO_PLAY_MUTE = "video_play_mute";
    /**
     * Read from KVUtils once, when the class is initialised, defaulting to muted. The final String
     * and int fields here are compile-time constants, so code that uses only them does not trigger
     * that read, while touching this field does.
     */
    public static boolean videoPlayMute = KVUtils.get().getBoolean(KEY_VIDEO_PLAY_MUTE, true);

    public static final String DOWNLOAD_NOTIFY_MESSAGE = "notify_message_accept";

    public final static String KEY_VIDEO_GAME_DETAIL_SIGN = "detail_video_release";

    /**
     * 支付SDK
     */
    public final static String PAY_SDK_NEED_AUTO_INTENT_LOGIN = "need_auto_intent_login";
    public static final String PAY_SDK_SIGN = "sdk_sign";
    public final static String PAY_SDK_APP_ID = "sdk_app_id";
    public static final String PAY_SDK_ORIENTATION = "sdk_orientation";
    public static final String PAY_SDK_LANGUAGE = "sdk_language";
    public static final String PAY_SDK_USER_INFO_SDK_QUEST = "user_info_sdk_quest";
    /**
     * The result codes are distinct values: 100 on success, 2001 when not logged in and 2002 on
     * failure.
     */
    public final static int PAY_SDK_RESULT_CODE_SUCCESS = 100;
    public final static int PAY_SDK_RESULT_CODE_UN_LOGIN = 2001;
    public final static int PAY_SDK_RESULT_CODE_FAIL = 2002;
    public final static String PAY_SDK_RESULT_USER_INFO_SDK_TOKEN = "user_info_sdk_token";
    public final static String PAY_SDK_RESULT_USER_INFO_SDK_ID = "user_info_sdk_id";
    public final static String PAY_SDK_RESULT_USER_INFO_SDK_NICK = "user_info_sdk_nick";
    public final static String PAY_SDK_RESULT_FAIL_MSG = "sdk_fail_msg";
    public final static String PAY_SDK_LOGIN_INFO_TIME = "user_info_sdk_time";

    public final static String PAY_SDK_GAME_ID = "game_id_paysdk";
    public final static String PAY_SDK_GAME_DETAIL_QUEST = "gamedetail_sdk_quest";
    public final static String PAY_SDK_GAME_DETAIL_FROM_PAY_SDK = "gamedetail_from_paysdk";
    public final static String PAY_SDK_LOGIN_FROM_PAY_SDK = "login_from_paysdk";

    public final static String PAY_SDK_AUTH_LOGIN_NAME_1 = "sdk_auth_login_name_1";
    public final static String PAY_SDK_AUTH_LOGIN_NAME_2 = "sdk_auth_login_name_2";
    public final static String PAY_SDK_AUTH_LOGIN_NAME_3 = "sdk_auth_login_name_3";
    public final static String PAY_SDK_AUTH_LOGIN_ICON_URL = "sdk_auth_login_icon_url";

    public final static String PAY_SDK_AUTH_LOGIN_QUEST = "auth_login_sdk_quest";

    public final static String PAY_SDK_AUTH_LOGIN_VALUE = "auto_login_from_sdk";
}
