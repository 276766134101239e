package com.sellavo.play.model.entity

import cd.c_2

class XiaomiSys {
    /**
     * The text fields start empty rather than null. The jump id starts at 0.
     */
    @c_2("opt_guide_jump_id")
    var optGuideJumpId = 0

    /** 小米给的文字描述 */
    @c_2("opt_guide_text")
    var optGuideText = ""

    /** 优化文案 */
    @c_2("opt_jump_text")
    var optJumpText = ""
}
