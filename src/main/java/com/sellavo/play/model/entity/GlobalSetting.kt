/*
 * Holds the app-wide settings that Gson fills from JSON: agreement and anti-addiction switches,
 * texts, share data, store links, language and server lists, and mini-game options. A missing key
 * leaves a field at its initializer value. The two copy getters hand out detached lists of
 * languages and servers.
 */
package com.sellavo.play.model.entity

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.miniGame.zenvaRio.MiniGameAddiction
import com.sellavo.play.model.entity.miniGame.zenvaRio.MiniGameAddictionPopup

class GlobalSetting {

    // 是否需要显示隐私协议
    @SerializedName("privacy_policy")
    var isAgreementNeedChecked = true
    // 是否需要已勾选
    @SerializedName("service_privacy_check")
    var isAgreementChecked = false
    // 是否开启防沉迷校验
    @SerializedName("fcm")
    var isOpenZenvaRioCheck = false
    // 下载区域限制文案
    @SerializedName("download_ban_text")
    var downloadAreaLimit: String = ""
    // h5 基址地址
    @SerializedName("h5_url")
    var h5Url: String = ""
    // 搜索热词
    @SerializedName("search_word")
    var searchWords: List<String>? = null
    // 防沉迷文本
    @SerializedName("anti_addiction_text")
    var zenvaRioText: String? = null
    /**
     * Read from the JSON key "password"; stays null when that key is absent.
     */
    @SerializedName("password")
    var tokenRule: String? = null
    /**
     * Text from recently_text; null when the key is absent.
     */
    @SerializedName("recently_text")
    var recentlyText: String? = null
    /**
     * Int flag from mini_game_open_detail, 0 when missing, like miniGameOpenShare below.
     */
    @SerializedName("mini_game_open_detail")
    var miniGameOpenDetail = 0
    // 一键分享标识
    @SerializedName("mini_game_open_share")
    var miniGameOpenShare: Int = 0
    // 分享信息
    @SerializedName("share_text")
    var shareData: ShareData? = null
    // 体验区分享信息
    @SerializedName("mini_game_share_text")
    var miniShareData: ShareData? = null
    /**
     * Starts as an empty string rather than null, though an explicit JSON null still overwrites it
     * with null.
     */
    @SerializedName("client_magic_ids")
    var clientMagicIds: String? = ""
    // 商城换量开关
    @SerializedName("mall_change_off")
    var mallChangeOff: Boolean? = null
    // 商城sign地址
    @SerializedName("mall_sign_url_interface")
    var signUrl: ActionBean? = null
    // 商城url
    @SerializedName("mall_url_interface")
    var mallUrl: ActionBean? = null
    // 商城未登录时的提示文案
    @SerializedName("mall_nolog_text")
    var mallNologText: String? = null
    // 下载年龄
    @SerializedName("download_age")
    var downloadAge: Int = 0

    // ip等级
    @SerializedName("ip_level")
    var ipLevel: Int = 0
    // 登录设备数
    @SerializedName("max_device")
    var maxDevices: Int = 0
    /**
     * Nested object from the xiaomi_sys key; null when absent.
     */
    @SerializedName("xiaomi_sys")
    var xiaomiSys: XiaomiSys? = null
    // 自定义语言
    @SerializedName("cate_language")
    var cateLanguages: List<BasicBean>? = null
    // 语言简繁切换文本
    @SerializedName("lang3_switch_text")
    var switchTextCN: String? = null
    /**
     * Read from lang1_switch_text, the counterpart of the lang3 key behind switchTextCN.
     */
    @SerializedName("lang1_switch_text")
    var switchTextTW: String? = null
    // 自定义服务器
    @SerializedName("cate_game_server")
    var cateServers: List<BasicBean>? = null
    /**
     * Defaults to true, unlike openBmh and isOpenZenvaRioCheck, so a missing key leaves it on.
     */
    @SerializedName("mini_game_show_player_num")
    var miniGameShowPlayerNum = true
    /**
     * Despite the url-like key, this is an Int that defaults to 0.
     */
    @SerializedName("mini_80_url")
    var mini80Url: Int = 0
    /**
     * Boolean from open_bmh; false when missing.
     */
    @SerializedName("open_bmh")
    var openBmh = false
    // 隐私弹窗
    @SerializedName("privacy_pop")
    var privacyPop: PrivacyPop? = null
    // 是否为拆包版本
    @SerializedName("is_split_apk")
    var isSplitApk: Boolean? = null
    // 首页模块排序
    @SerializedName("home_module_sort")
    var homeModuleSort: Int = 1
    // 首页模块排序展示话术
    @SerializedName("home_module_sort_text")
    var homeModuleSortText: String? = ""
    /**
     * MiniGameAddictionPopup object from mini_game_addiction_popup; null when the key is absent.
     */
    @SerializedName("mini_game_addiction_popup")
    var miniGameAddictionPopup: MiniGameAddictionPopup? = null
    // 小游戏防沉迷参数配置
    @SerializedName("mini_game_addiction")
    var miniGameAddiction: MiniGameAddiction? = null
    // translate source
    @SerializedName("translate_source")
    var translateSource: String? = null

    /**
     * Returns a new ArrayList copy of cateLanguages, or null when it is unset, so callers can add
     * or remove items without changing the stored list. The BasicBean elements themselves are
     * still shared.
     */
    val newCateLanguages: List<BasicBean>?
        get() {
            // The null check comes first because the !! on the next line would throw on a null
            // list.
            if (cateLanguages == null) return null
            return ArrayList(cateLanguages!!)
        }

    /**
     * Same shallow copy as newCateLanguages, applied to cateServers.
     */
    val newCateServers: List<BasicBean>?
        get() {
            if (cateServers == null) return null
            return ArrayList(cateServers!!)
        }
}
