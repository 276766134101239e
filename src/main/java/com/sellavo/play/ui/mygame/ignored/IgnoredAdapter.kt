package com.sellavo.play.ui.mygame.ignored

import app.ui.ext.show
import app.ui.items.ItemBinder
import android.view.View
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.databinding.ItemMygameUpgradeBinding
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.download.DownloadBean

/**
 * One row of the ignored-updates list. It reuses the upgrade row layout; its side button takes
 * the game back out of the ignored list through [OnCancelIgnoreListener].
 */
class IgnoredAdapter : ItemBinder<DownloadBean, ItemMygameUpgradeBinding>() {

    private var cancelIgnoreListener: OnCancelIgnoreListener? = null

    override fun bindItem(binding: ItemMygameUpgradeBinding, item: DownloadBean, position: Int) {
        binding.icon.show(item.iconUrl)
        binding.gameTitleView.setTitle(item.appName)
        binding.gameTitleView.setServer(item.server)
        binding.size.text = String.format(ResUtils.getString(R.string.mygame_upgrade_size), item.formatTotalSize)
        binding.version.text = String.format(ResUtils.getString(R.string.mygame_upgrade_version), item.versionName)
        // Ignored rows have no expandable update log, so the toggle and the log stay hidden.
        binding.arrow.visibility = View.GONE
        binding.updateLog.visibility = View.GONE
        binding.ignore.text = ResUtils.getString(R.string.cancel)
        binding.downloadBtn.bindBean(item)
        binding.downloadBtn.setTag(R.id.big_data, BigDataInfo(item.appId, "我的游戏-已忽略", position))
        // The position is captured at bind time; a later bind replaces this listener.
        binding.ignore.setOnClickListener { cancelIgnoreListener?.onCancelIgnore(position, item) }
    }

    override fun releaseBinding(binding: ItemMygameUpgradeBinding) {
        // Pairs with the bind above, so a recycled row's button drops its old download.
        binding.downloadBtn.unbindView()
    }

    fun setOnCancelIgnoreListener(listener: OnCancelIgnoreListener?) {
        cancelIgnoreListener = listener
    }

    fun interface OnCancelIgnoreListener {
        fun onCancelIgnore(position: Int, item: DownloadBean)
    }
}
