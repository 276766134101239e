/*
 * Holds the metrics of one download as a log record and writes them into the JSON object handed to
 * moreJson, mostly under their own field names. The companion object holds the result codes and
 * maps them to description strings.
 */
package com.m4399.download

import org.json.JSONObject

import log.BaseRepository

class DownloadApmLogEntity : BaseRepository() {
    var udid = ""
    var game_package_name = ""
    var should_bytes: Long = 0
    var actually_bytes: Long = 0
    var down_size: Long = 0
    var down_time = 0.0
    var down_speed = 0.0
    var total_down_size: Long = 0
    var total_down_speed = 0.0
    var total_down_time = 0.0
    /**
     * Defaults to the literal text "null", not a Kotlin null, so the file_path key always gets a
     * string.
     */
    var download_path = "null"

    override fun initData() {}
    override fun moreJson(upload: JSONObject) {
        upload.put("udid", udid)
        upload.put("game_package_name", game_package_name)
        upload.put("should_bytes", should_bytes)
        upload.put("actually_bytes", actually_bytes)
        upload.put("down_size", down_size)
        upload.put("down_time", down_time)
        // A CODE_READ_SLOW record whose down_speed is above 20000.0 reports 0; for example 25000.0
        // is sent as 0 and 15000.0 is sent unchanged.
        if (status_code == CODE_READ_SLOW && down_speed > 20000.0) {
            upload.put("down_speed", 0)
        } else {
            upload.put("down_speed", down_speed)
        }
        upload.put("total_down_size", total_down_size)
        upload.put("total_down_speed", total_down_speed)
        upload.put("total_down_time", total_down_time)
        // The JSON key is file_path, not the field name download_path.
        upload.put("file_path", download_path)
    }

    companion object {
        const val CODE_SERVER_ERROR = 1001 //下载过程异常
        const val CODE_HIJACK_ERROR = 1002 //可能URL被劫持
        const val CODE_DNS_ERROR = 1201 //ip解析错误
        const val CODE_FAILED_RESULT = 1111 //下载失败
        const val CODE_DOWNLOAD_RESULT = 2001 //最终下载结果

        const val CODE_HTTP_STATUS_ERROR = 1101 //HTTP状态错误
        const val CODE_READ_SLOW = 1102 //首次读流响应过久
        const val CODE_DOWNLOAD_SLOW = 1103 //下载速度过慢
        const val CODE_MD5_ERROR = 1104 //文件md5不一致
        const val CODE_SOCKET_ERROR = 1105

        const val FINISH_MESSAGE = "全部下载完成!"

        /**
         * 获取返回码描述
         */
        @JvmStatic
        fun getMsg(code: Int): String {
            // Codes without a branch, such as CODE_FAILED_RESULT and CODE_SOCKET_ERROR, map to the
            // else text.
            return when (code) {
                CODE_SERVER_ERROR -> "下载过程异常"
                CODE_HIJACK_ERROR -> "可能URL被劫持"
                CODE_DNS_ERROR -> "DNS解析失败"
                CODE_DOWNLOAD_RESULT -> "最终下载结果"
                CODE_HTTP_STATUS_ERROR -> "HTTP状态错误"
                CODE_READ_SLOW -> "首次读流响应过久"
                CODE_DOWNLOAD_SLOW -> "下载速度过慢"
                CODE_MD5_ERROR -> "文件md5不一致"
                else -> "未知错误"
            }
        }
    }
}
