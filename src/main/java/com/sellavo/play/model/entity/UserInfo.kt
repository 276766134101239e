package com.sellavo.play.model.entity

import cd.c_2
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ResUtils

open class UserInfo : BaseUserInfo() {

    /** 真人认证信息 */
    @c_2("rankInfo")
    var certificationInfo: CertificationInfo? = null

    var loginAccount: String? = null

    //1 手机登录,2 密码登录
    var loginWay: Int = 0

    @c_2("region")
    var region: Region? = null

    @c_2("age")
    var age = 0

    @c_2("birthday")
    var birthday: String? = null

    @c_2("bmh")
    var popcorn = 0

    @c_2("bgimg")
    var homeImg: String? = null

    var areaCode: String? = null

    @c_2("token")
    var userToken: String? = null

    @c_2("follow_status")
    var attentionStatus = 0

    @c_2("signature")
    var signature: String? = null

    /** cookie         */
    @c_2("scookie")
    var scookie: String? = null

    /**
     * These status fields are nullable but start at 0, so null only appears if set explicitly.
     */
    @c_2("signatureStatus")
    var signatureStatus: Int? = 0

    @c_2("nicknameStatus")
    var nicknameStatus: Int? = 0

    @c_2("avatarStatus")
    var avatarStatus: Int? = 0

    @c_2("bgimgStatus")
    var homeImgStatus: Int? = 0

    @c_2("idcardStatus")
    var idCardStatus: Int? = 0

    @c_2("idcardTimes")
    var idCardTimes = 0

    @c_2("sex")
    var sex: Int? = 0

    /**
     * Only 1 and 2 map to a label. Null, 0 and every other value give an empty string.
     */
    val sexStr: String
        get() = when {
            sex == null -> ""
            1 == sex -> ResUtils.getString(R.string.user_info_sex_boy)
            2 == sex -> ResUtils.getString(R.string.user_info_sex_girl)
            else -> ""
        }

    /**
     * Null whenever certificationInfo is null.
     */
    val identity: IdentityInfo?
        get() = certificationInfo?.identityInfo
}
