/*
 * Binds one game-upgrade row: icon, title, server, size, version text and a download button driven
 * by the entry's DownloadBean, plus an update log that shows or hides according to the item's
 * isOpen flag. Tapping the version area flips isOpen on the item itself and redraws the whole
 * list. A tap on the row opens the game detail screen. A long press or the ignore button passes
 * the row's position and bean to the single listener registered through setOnIgnoreClickListener.
 */
package com.sellavo.play.ui.mygame.upgrade

import android.view.View
import app.common.Analytics
import app.ui.ext.show
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.arch.utils.StringUtils
import com.sellavo.play.databinding.ItemMygameUpgradeBinding
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.download.DownloadBean
import com.sellavo.play.model.entity.mygame.upgrade.ItemUpgradeInfo
import com.sellavo.play.ui.game.detail.GameDetailActivity

class UpgradeAdapter : ItemBinder<ItemUpgradeInfo, ItemMygameUpgradeBinding>() {

    private var ignoreListener: OnIgnoreClickListener? = null

    override fun bindItem(binding: ItemMygameUpgradeBinding, item: ItemUpgradeInfo, position: Int) {
        // Items without a downloadInfo skip all binding below, including the click listeners.
        val downloadInfo = item.downloadInfo ?: return

        binding.icon.show(downloadInfo.iconUrl)
        binding.gameTitleView.setTitle(downloadInfo.appName)
        binding.gameTitleView.setServer(downloadInfo.server)
        binding.size.text = String.format(ResUtils.getString(R.string.mygame_upgrade_size), downloadInfo.formatTotalSize)
        binding.version.text = String.format(ResUtils.getString(R.string.mygame_upgrade_version), downloadInfo.versionName)
        binding.ignore.text = ResUtils.getString(R.string.mygame_upgrade_ignore)
        binding.downloadBtn.bind(downloadInfo)

        // Attaches the appId, a fixed source label and the row position to the download button
        // under the big_data tag id.
        binding.downloadBtn.setTag(R.id.big_data, BigDataInfo(downloadInfo.appId, "我的游戏-更新", position))

        // Both branches set the arrow and the log visibility, so a recycled row never keeps the
        // expanded state of the item it showed before.
        if (item.isOpen) {
            binding.arrow.setImageResource(R.drawable.ico_arrow_up)
            binding.updateLog.visibility = View.VISIBLE
            binding.updateLog.text = StringUtils.getHtml(downloadInfo.updateLog)
        } else {
            binding.arrow.setImageResource(R.drawable.ico_arrow_down)
            binding.updateLog.visibility = View.GONE
        }

        // Listeners are set again on every bind, so they capture this item and position rather
        // than those of an earlier item.
        binding.llVersion.setOnClickListener { toggleOpen(item, it) }
        binding.ignore.setOnClickListener { onIgnoreClick(position, downloadInfo, it) }
    }

    /**
     * The BigDataInfo here carries only the label and position, while the appId is passed
     * separately.
     */
    override fun onClick(holder: BindingHolder<ItemMygameUpgradeBinding>, view: View, data: ItemUpgradeInfo, position: Int) {
        GameDetailActivity.openGameDetailWithData(data.downloadInfo.appId, BigDataInfo("我的游戏-更新", position))
        Analytics.onEvent("gamedetail_x", "我的游戏各个列表")
    }

    /**
     * Reaches the same listener as the ignore button and differs only in the analytics label. It
     * returns true even when no listener is set, so the long press is always consumed.
     */
    override fun onLongClick(holder: BindingHolder<ItemMygameUpgradeBinding>, view: View, item: ItemUpgradeInfo, position: Int): Boolean {
        Analytics.onEvent("mygame_update_ignore_x", "长按触发忽略")
        ignoreListener?.let {
            it.onIgnore(position, item.downloadInfo)
        }
        return true
    }

    override fun releaseBinding(binding: ItemMygameUpgradeBinding) {
        binding.downloadBtn.unbind()
    }

    /**
     * The state lives on the item, so it survives rebinding and is copied into fresh items by
     * UpgradeViewModel.updateList.
     */
    private fun toggleOpen(item: ItemUpgradeInfo, view: View) {
        item.isOpen = !item.isOpen
        adapter.notifyDataSetChanged()
    }

    private fun onIgnoreClick(position: Int, downloadInfo: DownloadBean, view: View) {
        Analytics.onEvent("mygame_update_ignore_x", "列表忽略按钮")
        ignoreListener?.let {
            it.onIgnore(position, downloadInfo)
        }
    }

    /**
     * Passing null turns off both the ignore button and the long-press ignore.
     */
    fun setOnIgnoreClickListener(listener: OnIgnoreClickListener?) {
        ignoreListener = listener
    }

    interface OnIgnoreClickListener {
        fun onIgnore(position: Int, bean: DownloadBean?)
    }

}
