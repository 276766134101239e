/*
 * Shows the pages of firms that a user follows, reached by the route "/page/attention/firm" with a
 * "uid" argument. initView passes uid to the view model, which picks the list to load, and
 * installs a FirmAdapter. showEmpty picks its text by isMe(uid). Relation change events on the
 * main thread update the follow flag of loaded firms in place.
 */
package com.sellavo.play.ui.user.attention.firm

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.BaseFirmInfo
import app.event.RelationChangedEvent
import firmlist.FirmAdapter
import firmlist.ItemsFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserManager

@Route(path = "/page/attention/firm")
class AttentionFirmFragment : ItemsFragment<AttentionFirmViewModel>() {

    /**
     * Holds 0 until ARouter injection copies the "uid" argument in.
     */
    @JvmField
    @Autowired(desc = "用户id", name = "uid")
    var uid = 0L

    override fun showEmpty() {
        if (UserManager.getInstance().isMe(uid)) {
            super.showEmptyText(R.string.attention_firm_empty)
        } else {
            super.showEmptyText(R.string.attention_firm_empty_other)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RelationChangedEvent) {
        // Only events of type 4 concern firms
        if (event.type != 4) return
        val userId = event.id
        // Each visited firm whose firmId equals the event id takes the new flag and is redrawn at
        // its list index.
        ListUtils.loopTransformAction(viewModel.items.list, BaseFirmInfo::class.java) { index, firm ->
            if (userId == firm.firmId) {
                firm.isAttention = event.isAttention
                this@AttentionFirmFragment.notifyItemChanged(index)
            }
        }
    }

    override fun initView() {
        super.initView()
        viewModel.userId = uid
        setAdapter(FirmAdapter())
    }
}
