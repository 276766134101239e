/*
 * Gson model of popup texts in title, content and tip triples for the unrealname, youngplay and
 * youngnotplay cases, plus one adult tip.
 */
package com.sellavo.play.model.entity.miniGame.zenvaRio

import com.google.gson.annotations.SerializedName

class MiniGameAddictionPopup {
    /**
     * Every field starts as an empty string, so a missing key leaves "" rather than null, though
     * an explicit JSON null still sets null.
     */
    @SerializedName("unrealname_title")
    var unrealnameTitle: String = ""

    @SerializedName("unrealname_content")
    var unrealnameContent: String = ""

    @SerializedName("unrealname_tip")
    var unrealnameTip: String = ""

    @SerializedName("youngplay_title")
    var youngplayTitle: String = ""

    @SerializedName("youngplay_content")
    var youngplayContent: String = ""

    @SerializedName("youngplay_tip")
    var youngplayTip: String = ""

    @SerializedName("youngnotplay_title")
    var youngnotplayTitle: String = ""

    @SerializedName("youngnotplay_content")
    var youngnotplayContent: String = ""

    @SerializedName("youngnotplay_tip")
    var youngnotplayTip: String = ""

    @SerializedName("adult_tip")
    var adultTip: String = ""
}
