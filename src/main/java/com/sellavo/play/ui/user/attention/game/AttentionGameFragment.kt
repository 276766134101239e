/*
 * Shows the pages of games that a user follows, reached by the route "/page/attention/game" with a
 * "uid" argument. initView passes uid to the view model and installs a GameAdapter that is told
 * whether isMe(uid) holds. showEmpty picks its text the same way. Relation change events of type 2
 * update the follow flag of loaded games in place.
 */
package com.sellavo.play.ui.user.attention.game

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.AttentionGame
import app.event.RelationChangedEvent
import gamelist.GameAdapter
import gamelist.GameItemsFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserManager

@Route(path = "/page/attention/game")
class AttentionGameFragment : GameItemsFragment<AttentionGameViewModel>() {

    /**
     * Holds 0 until ARouter injection copies the "uid" argument in.
     */
    @JvmField
    @Autowired(desc = "用户id", name = "uid")
    var uid = 0L

    override fun showEmpty() {
        if (UserManager.getInstance().isMe(uid)) {
            super.showEmptyText(R.string.attention_game_empty)
        } else {
            super.showEmptyText(R.string.attention_game_empty_other)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RelationChangedEvent) {
        // Only events of type 2 concern games
        if (event.type != 2) return
        val userId = event.id
        // Each visited game whose id equals the event id takes the new flag and is redrawn at its
        // list index.
        ListUtils.loopTransformAction(viewModel.items.list, AttentionGame::class.java) { index, game ->
            if (userId == game.id) {
                game.isAttention = event.isAttention
                this@AttentionGameFragment.notifyItemChanged(index)
            }
        }
    }

    override fun initView() {
        super.initView()
        viewModel.userId = uid
        setAdapter(GameAdapter(UserManager.getInstance().isMe(uid)))
    }
}
