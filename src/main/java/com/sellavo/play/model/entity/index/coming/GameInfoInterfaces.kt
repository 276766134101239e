/*
 * Lets different list items expose their game through one nullable property.
 */
package com.sellavo.play.model.entity.index.coming

import com.sellavo.play.model.entity.GameInfo

interface GameInfoInterfaces {
    val gameInfo: GameInfo?
}
