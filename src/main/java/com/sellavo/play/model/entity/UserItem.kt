package com.sellavo.play.model.entity

import cd.c_2

class UserItem : UserInfo() {

    //0 : 关注  1:取关
    @c_2("relation")
    var relation = 1
}
