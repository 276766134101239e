/*
 * Plain holder of a title, an integer type and an ActionBean target, without Gson name
 * annotations.
 */
package com.sellavo.play.model.entity.gamedetail

import com.sellavo.play.model.entity.ActionBean

class DetailTag {
    var title: String? = null
    var skip: ActionBean? = null
    var type: Int = 0
}
