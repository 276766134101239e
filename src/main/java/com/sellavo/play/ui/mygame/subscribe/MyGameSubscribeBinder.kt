/*
 * Binds one row of a subscribed-games list. It fills the icon, title, server, a time line and an
 * introduction, then shows either the download button or a selection checkbox depending on the
 * static SubscribeFragment.isEditMode. Outside edit mode a click opens the game detail and a long
 * click goes to the long-click listener; in edit mode a click toggles item.isSelected and goes to
 * the click listener. For subscribed or followed games, the auto action opens AutoSettingDialog,
 * and its callback writes isAutoDownload back into the item before asking the adapter to rebind
 * the row. The edit-mode flag is read only at bind and click time, so rows show a change of it
 * only after they are rebound.
 */
package com.sellavo.play.ui.mygame.subscribe

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.ui.ext.show
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.databinding.ItemMygameSubscribeTabBinding
import com.sellavo.play.dialog.AutoSettingDialog
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.mygame.ItemSubscribeBean
import com.sellavo.play.ui.game.detail.GameDetailActivity
import com.hjq.toast.ToastUtils
import listener.OnItemClickListener
import listener.OnItemLongClickListener

class MyGameSubscribeBinder : ItemBinder<ItemSubscribeBean, ItemMygameSubscribeTabBinding>() {

    /**
     * Optional callbacks set by the owner. While one is null, its event is dropped after the
     * binder's own handling.
     */
    private var itemClickListener: OnItemClickListener<ItemSubscribeBean>? = null
    private var itemLongClickListener: OnItemLongClickListener<ItemSubscribeBean>? = null

    /**
     * Visibility of time, info, downloadBtn, checkbox and moreAction is set in both branches, so a
     * reused holder does not keep the previous row's state for those views.
     */
    override fun bindItem(binding: ItemMygameSubscribeTabBinding, item: ItemSubscribeBean, position: Int) {
        binding.icon.show(item.icon)

        binding.gameTitleView.setTitle(item.title)
        binding.gameTitleView.setServer(item.server)

        // Status 100 uses the time1 format with vagueTime preferred over soonTime; any other
        // status uses onlineTime with the time2 format. For example, an empty vagueTime with
        // soonTime 0 hides the line.
        if (item.gameStatus == 100) {
            if (TextUtils.isEmpty(item.vagueTime) && item.soonTime == 0L) {
                // INVISIBLE rather than GONE keeps the line's space, so the row height does not
                // change between items.
                binding.time.visibility = View.INVISIBLE
            } else {
                binding.time.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(item.vagueTime)) {
                    binding.time.text = String.format(ResUtils.getString(R.string.mygame_appointment_item_time1), item.vagueTime)
                } else {
                    binding.time.text = String.format(ResUtils.getString(R.string.mygame_appointment_item_time1), TimeUtils.formatTime9(item.soonTime))
                }
            }
        } else {
            if (item.onlineTime == 0L) {
                binding.time.visibility = View.INVISIBLE
            } else {
                binding.time.visibility = View.VISIBLE
                binding.time.text = String.format(ResUtils.getString(R.string.mygame_appointment_item_time2), TimeUtils.formatTime9(item.onlineTime))
            }
        }

        val introduction =  item.getIntross(3)
        binding.info.text = introduction

        // TextUtils.isEmpty treats both null and "" as empty, and the view stays INVISIBLE so the
        // layout space is kept.
        if (!TextUtils.isEmpty(introduction)) {
            binding.info.visibility = View.VISIBLE
        } else {
            binding.info.visibility = View.INVISIBLE
        }

        // In edit mode the checkbox replaces the download button and is drawn from the item's
        // stored selection, so the selection survives rebinds.
        if (SubscribeFragment.isEditMode) {
            binding.downloadBtn.visibility = View.GONE
            binding.checkbox.visibility = View.VISIBLE
            val isSelected = item.isSelected
            updateCheckbox(isSelected, binding.checkbox)
        } else {
            binding.downloadBtn.visibility = View.VISIBLE
            binding.checkbox.visibility = View.GONE
        }

        // The button is unbound explicitly in releaseBinding.
        binding.downloadBtn.unregisterOnDetach = false
        binding.downloadBtn.bindBean(item.downloadInfo)
        // The tag carries a fixed source label, the 1-based position (position 0 becomes 1) and
        // the item itself.
        binding.downloadBtn.setTag(R.id.big_data, BigDataInfo("我的游戏-预约", position + 1, item))

        // The listener captures this bind's position and binding. moreAction is hidden for games
        // that are neither subscribed nor followed.
        if (item.downloadInfo.isSubscribeGame || item.downloadInfo.isFollowGame) {
            binding.moreAction.visibility = View.VISIBLE
            binding.autoAction.setOnClickListener { view ->
                onAutoSettingClick(item, binding, this@MyGameSubscribeBinder, position, view)
            }
            binding.autoFlag.visibility = if (item.isAutoDownload) View.VISIBLE else View.GONE
        } else {
            binding.moreAction.visibility = View.GONE
        }
    }

    /**
     * The item's selection is flipped before the listener runs, so the listener sees the new
     * state.
     */
    override fun onClick(holder: BindingHolder<ItemMygameSubscribeTabBinding>, view: View, item: ItemSubscribeBean, position: Int) {
        if (!SubscribeFragment.isEditMode) {
            GameDetailActivity.openGameDetailWithData(item.id, BigDataInfo("我的游戏-预约", position + 1))
        } else {
            item.isSelected = !item.isSelected
            val isSelected = item.isSelected
            updateCheckbox(isSelected, holder.binding.checkbox)
            if (null != itemClickListener) {
                itemClickListener!!.onItemClick(view, position, item)
            }
        }
    }

    /**
     * Always returns true, which consumes the long click even in edit mode, where nothing else
     * happens.
     */
    override fun onLongClick(
        holder: BindingHolder<ItemMygameSubscribeTabBinding>,
        view: View,
        item: ItemSubscribeBean,
        position: Int
    ): Boolean {
        if (!SubscribeFragment.isEditMode) {
            if (null != itemLongClickListener) {
                itemLongClickListener!!.onItemLongClick(view, position, item)
            }
        }
        return true
    }

    override fun releaseBinding(binding: ItemMygameSubscribeTabBinding) {
        binding.downloadBtn.unbindView()
    }

    fun setOnItemClickListener(listener: OnItemClickListener<ItemSubscribeBean>?) {
        this.itemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener<ItemSubscribeBean>?) {
        this.itemLongClickListener = listener
    }

    /**
     * The dialog is seeded with the game id and the item's current flag, so it opens showing the
     * present setting.
     */
    private fun onAutoSettingClick(item: ItemSubscribeBean, binding: ItemMygameSubscribeTabBinding, binder: MyGameSubscribeBinder, position: Int, view: View?) {
        val dialog = AutoSettingDialog()
        dialog.setTargetId(item.gameId)
        dialog.setAutoDownload(item.isAutoDownload)
        dialog.setCallback { enable: Boolean ->
            onAutoSettingResult(
                binding,
                item,
                binder,
                position,
                enable
            )
        }
        dialog.show()
    }

    /**
     * The item is updated before notifyItemChanged, because the rebind sets autoFlag from
     * item.isAutoDownload and would otherwise revert the change shown here.
     */
    private fun onAutoSettingResult(
        binding: ItemMygameSubscribeTabBinding,
        item: ItemSubscribeBean,
        binder: MyGameSubscribeBinder,
        position: Int,
        enable: Boolean
    ) {
        if (enable) {
            ToastUtils.show(R.string.wifi_auto_download_open)
            binding.autoFlag.visibility = View.VISIBLE
        } else {
            ToastUtils.show(R.string.wifi_auto_download_cancel)
            binding.autoFlag.visibility = View.GONE
        }
        item.isAutoDownload = enable
        binder.adapter.notifyItemChanged(position)
    }

    /**
     * The checkbox must be non-null; the !! throws otherwise.
     */
    private fun updateCheckbox(selected: Boolean, checkbox: ImageView?) {
        if (selected) {
            checkbox!!.setImageResource(R.drawable.ico_checkbox_checked)
        } else {
            checkbox!!.setImageResource(R.drawable.ico_checkbox_uncheck)
        }
    }
}
