/*
 * Shows the users followed by the account given by uid. It registers row binders for a hint, an
 * empty-self placeholder and user rows, and hands uid to the view model that loads the pages. The
 * empty message differs for the signed-in user and for others. Relation change events update
 * matching rows in place.
 */
package com.sellavo.play.ui.user.attention.user

import user.UserManager
import app.ui.binder.BaseAttentionUserFragment
import app.ui.binder.EmptySelfBinder
import app.ui.binder.UserBinder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.UserItem
import com.sellavo.play.ui.home.HintBinder
import app.event.RelationChangedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/page/attention/user")
class AttentionUserFragment : BaseAttentionUserFragment<AttentionUserViewModel>() {

    @JvmField
    @Autowired(name = "uid", desc = "用户id")
    var uid: Long = 0L

    /**
     * Calls super first, then adds the binders and passes the routed uid on, so the view model
     * queries the right account.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        addItemBinder(HintBinder())
        addItemBinder(EmptySelfBinder())
        addItemBinder(UserBinder())

        viewModel.uid = uid
    }

    override fun showEmpty() {
        if (UserManager.instance().isSelf(uid)) {
            super.showEmptyRes(R.string.attention_user_empty_self)
        } else {
            super.showEmptyRes(R.string.attention_user_empty_other)
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RelationChangedEvent) {
        // Only events with type 1 are handled; every other type is ignored.
        if (event.type != 1) return
        val uid = event.uid
        // Walks only the UserItem entries of the loaded list. Each row whose userId matches gets
        // the new relation, and its position i is redrawn.
        ListUtils.loopTransformAction(viewModel.items.list, UserItem::class.java) { i, item ->
            if (uid == item.userId) {
                item.relation = event.relation
                notifyItemChanged(i)
            }
        }
    }
}
