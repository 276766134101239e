/*
 * Gson model of share settings: forced and optional share prompts, QR codes for a game and for the
 * app, and separate title and body texts for sharing a game or the app to WeChat friends or
 * Moments, plus extra game text. Every string defaults to empty and both QR codes to null, so a
 * missing key leaves that default in place.
 */
package com.sellavo.play.model.entity

import com.google.gson.annotations.SerializedName

class ShareData {

    // 强制分享文案
    @SerializedName("download_force_share_text")
    var forceTxt: String = ""
    // 非强制分享文案
    @SerializedName("download_non_force_share_text")
    var tipTxt: String = ""

    // 游戏二维码
    @SerializedName("game_share")
    var gameQR: QRCode? = null
    // 应用二维码
    @SerializedName("my_share")
    var appQR: QRCode? = null

    // 分享游戏标题 (微信好友)
    @SerializedName("share_game_title_wx")
    var shareGameTitle: String = ""
    // 分享游戏内容 (微信好友)
    @SerializedName("share_game_desp_wx")
    var shareGameContent: String = ""
    // 分享游戏内容 (微信朋友圈)
    @SerializedName("share_game_desp_wx_circle")
    var shareGameContentCircle: String = ""
    // 分享游戏更多信息
    @SerializedName("game_share_desp_ext")
    var shareGameContentMore: String = ""

    // 分享应用标题 (微信好友)
    @SerializedName("share_app_title_wx")
    var shareAppTitle: String = ""
    // 分享应用内容 (微信好友)
    @SerializedName("share_app_desp_wx")
    var shareAppContent: String = ""
    // 分享应用内容 (微信朋友圈)
    @SerializedName("share_app_desp_wx_circle")
    var shareAppDespContent: String = ""
}
