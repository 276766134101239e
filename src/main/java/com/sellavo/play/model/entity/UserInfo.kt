/*
 * Gson user profile extending BaseUserInfo with region, birthday, token, review statuses and
 * certification; sexStr and identity derive display values from the parsed fields.
 */
package com.sellavo.play.model.entity

import com.google.gson.annotations.SerializedName
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ResUtils

open class UserInfo : BaseUserInfo() {

    /** 真人认证信息 */
    @SerializedName("rankInfo")
    var certificationInfo: CertificationInfo? = null

    /**
     * loginAccount, loginWay and areaCode carry no SerializedName, so Gson matches them by their
     * own field names.
     */
    var loginAccount: String? = null

    //1 手机登录,2 密码登录
    var loginWay: Int = 0

    @SerializedName("region")
    var region: Region? = null

    @SerializedName("age")
    var age = 0

    @SerializedName("birthday")
    var birthday: String? = null

    @SerializedName("bmh")
    var popcorn = 0

    @SerializedName("bgimg")
    var homeImg: String? = null

    var areaCode: String? = null

    @SerializedName("token")
    var userToken: String? = null

    @SerializedName("follow_status")
    var attentionStatus = 0

    @SerializedName("signature")
    var signature: String? = null

    /** cookie         */
    @SerializedName("scookie")
    var scookie: String? = null

    /**
     * The status fields are nullable and start at 0; an explicit JSON null overrides that default.
     */
    @SerializedName("signatureStatus")
    var signatureStatus: Int? = 0

    @SerializedName("nicknameStatus")
    var nicknameStatus: Int? = 0

    @SerializedName("avatarStatus")
    var avatarStatus: Int? = 0

    @SerializedName("bgimgStatus")
    var homeImgStatus: Int? = 0

    @SerializedName("idcardStatus")
    var idCardStatus: Int? = 0

    @SerializedName("idcardTimes")
    var idCardTimes = 0

    @SerializedName("sex")
    var sex: Int? = 0

    /**
     * For example, sex 1 gives the boy string and 2 the girl string, while null, 0 or 3 give an
     * empty string.
     */
    val sexStr: String
        get() = when {
            sex == null -> ""
            1 == sex -> ResUtils.getString(R.string.user_info_sex_boy)
            2 == sex -> ResUtils.getString(R.string.user_info_sex_girl)
            else -> ""
        }

    /**
     * Null when either certificationInfo or its identityInfo is missing.
     */
    val identity: IdentityInfo?
        get() = certificationInfo?.identityInfo
}
