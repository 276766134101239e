/*
 * Copies launch intent extras into a GameCommentDetailActivity: gameId, the "id" extra into
 * commentId, isScrollToReply and the serializable bigDataInfo. Numeric and boolean fields keep
 * their current value when an extra is absent. ARouter's SerializationService is looked up first.
 */
package com.sellavo.play.ui.game.commentdetail

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.sellavo.play.model.entity.bigdata.BigDataInfo

class `GameCommentDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val target = `object` as GameCommentDetailActivity

        target.gameId = target.getIntent().getLongExtra("gameId", target.gameId)
        target.commentId = target.getIntent().getLongExtra("id", target.commentId)
        target.isScrollToReply = target.getIntent().getBooleanExtra("isScrollToReply", target.isScrollToReply)
        // A missing bigDataInfo extra sets the field to null rather than keeping its earlier
        // value.
        target.bigDataInfo = target.getIntent().getSerializableExtra("bigDataInfo") as BigDataInfo?
    }
}
