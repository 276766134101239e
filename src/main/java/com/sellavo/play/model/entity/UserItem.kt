/*
 * User entry adding relation, which stays 1 when the response omits it.
 */
package com.sellavo.play.model.entity

import com.google.gson.annotations.SerializedName

class UserItem : UserInfo() {

    //0 : 关注  1:取关
    @SerializedName("relation")
    var relation = 1
}
