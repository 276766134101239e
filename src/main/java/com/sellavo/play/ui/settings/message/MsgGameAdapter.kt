/*
 * Binds one game row to its icon, title, server and a switch that shows the item's status. When
 * the device is online, a toggle writes the new state into the item and reports the game id and
 * state to the optional listener. When it is offline, a toast is shown and the switch is turned
 * back.
 */
package com.sellavo.play.ui.settings.message

import com.sellavo.play.R
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.databinding.ItemMsgGameBinding
import com.sellavo.play.model.entity.message.MsgGame
import com.hjq.toast.ToastUtils
import app.ui.ext.show
import app.ui.items.ItemBinder

class MsgGameAdapter(
    listener: OnSwitchChangedListener?
) : ItemBinder<MsgGame, ItemMsgGameBinding>() {

    private val listener = listener

    override fun bindItem(binding: ItemMsgGameBinding, item: MsgGame, position: Int) {
        val game = item.game
        // Items without a game are not bound; only the old switch listener is detached.
        if (game == null) {
            binding.switcher.setOnCheckedChangeListener(null)
            return
        }

        binding.image.show(game.icon)
        binding.title.setTitle(game.title)
        binding.title.setServer(game.server)

        // The old listener is removed before isChecked is set, so a reused view does not report
        // the new item's stored status as a user toggle.
        binding.switcher.setOnCheckedChangeListener(null)
        binding.switcher.isChecked = item.status
        binding.switcher.setOnCheckedChangeListener { _, isChecked ->
            if (!NetUtils.isConnected()) {
                ToastUtils.show(R.string.network_exception)
                // The switch goes back to its previous position, so it keeps matching item.status,
                // which is not changed here.
                binding.switcher.isChecked = !isChecked
                return@setOnCheckedChangeListener
            }
            // Updating the item means a later rebind shows the toggled state.
            item.status = isChecked
            listener?.onStatusChanged(game.id, isChecked)
        }
    }

    interface OnSwitchChangedListener {
        fun onStatusChanged(gameId: Long, status: Boolean)
    }
}
