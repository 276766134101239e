/*
 * Renders one blacklisted user per row with avatar, nickname and signature, and splits clicks in
 * two: a tap on the remove button passes a rapid-click check and then goes to the listener given
 * at construction, while a tap elsewhere on the row opens that user's home page.
 */
package com.sellavo.play.ui.blacklist

import android.view.View
import app.common.ClickThrottle
import app.navigation.Navigator
import app.ui.ext.show
import app.ui.items.ItemBinder
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.databinding.ItemBlackListBinding
import com.sellavo.play.model.entity.UserInfo
import listener.OnItemClickListener

class BlackListAdapter() : ItemBinder<UserInfo, ItemBlackListBinding>() {

    private var listener: OnItemClickListener<UserInfo>? = null

    /**
     * Only this constructor sets a listener; with the no-argument one, remove taps stop after the
     * throttle check.
     */
    constructor(onRemoveBtnClickListener: OnItemClickListener<UserInfo>) : this() {
        listener = onRemoveBtnClickListener
    }

    override fun bindItem(
        binding: ItemBlackListBinding,
        item: UserInfo,
        position: Int
    ) {
        binding.avatar.show(item.avatar)
        binding.nick.text = item.nickname
        binding.signature.text = item.signature
        binding.removeBtn.setOnClickListener {
            onRemoveClick(position, item, it)
        }
    }

    private fun onRemoveClick(position: Int, item: UserInfo, view: View) {
        if (ClickThrottle.isRapidClick()) return
        listener?.onItemClick(view, position, item)
    }

    override fun onItemClick(
        holder: BindingHolder<ItemBlackListBinding>,
        view: View, item: UserInfo, position: Int
    ) {
        Navigator.openHomePage(item.userId)
    }
}
