package com.sellavo.play.model.entity.discover

import com.sellavo.play.model.entity.Card

/**
 * 带有title的2款游戏
 * @property cardTitle 卡片标题
 */
class FindCardGame2Set {

    /**
     * Unlike the other discover entities, no field here carries a SerializedName key.
     */
    var cardTitle: String? = null

    var card: Card? = null

    var list2: List<FindCardGame2>? = null

}
