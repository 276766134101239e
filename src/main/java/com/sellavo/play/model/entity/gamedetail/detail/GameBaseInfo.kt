/*
 * Serializable base information for a game as Gson reads it: developer and publisher objects,
 * privacy info, a permission list, and mostly string fields. Several keys come in pairs, a text
 * value plus a _sign Boolean, as with have_ad and have_ad_sign. The Booleans default to false when
 * their keys are missing, and every other field defaults to null.
 */
package com.sellavo.play.model.entity.gamedetail.detail

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.gamedetail.PermissionInfo
import java.io.Serializable

class GameBaseInfo : Serializable {

    @SerializedName("dev_data")
    var developer: Developer? = null
    @SerializedName("age")
    var age: String? = null
    @SerializedName("have_ad")
    var haveAd: String? = null
    @SerializedName("need_gplay")
    var needGplay: String? = null
    @SerializedName("network")
    var network: String? = null
    /**
     * Null when permission_info is missing; an empty JSON array yields an empty list.
     */
    @SerializedName("permission_info")
    var permissions: List<PermissionInfo>? = null
    @SerializedName("privacy_info")
    var privacyInfo: PrivacyInfo? = null
    @SerializedName("version")
    var version: String? = null
    @SerializedName("total_size_m")
    var totalSizeM: String? = null
    @SerializedName("sdk_version_name")
    var sdkVersionName: String? = null
    @SerializedName("language")
    var language: String? = null
    @SerializedName("publisher_data")
    var publisher: Publisher? = null
    @SerializedName("have_ad_sign")
    var haveAdSign: Boolean = false
    @SerializedName("need_gplay_sign")
    var needGplaySign: Boolean = false
    @SerializedName("network_sign")
    var networkSign: Boolean = false
    /**
     * A nullable Long, so a missing versiontime stays null rather than 0.
     */
    @SerializedName("versiontime")
    var versiontime: Long? = null
}
