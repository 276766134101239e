/*
 * Binds each recent-game record to a list row showing its icon, title and an optional server line,
 * and turns row or icon taps into game launches. Launching builds a throwaway launch button and
 * clicks it in code. Delete mode, switched by setDeleteMode, shows a delete button on each row and
 * blocks launches. Deletes and long presses are reported to the listener, and launch results go to
 * analytics and, on success, also to the listener.
 */
package com.sellavo.play.ui.index.recent

import binding.adapter.BindingAdapter
import android.text.TextUtils
import android.view.View
import com.sellavo.play.R
import com.sellavo.play.arch.utils.JsonUtils
import com.sellavo.play.databinding.ItemRecentBinding
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.view.LaunchOrOpenGameDetailButton
import app.common.Analytics
import app.ui.ext.setHidden
import app.ui.ext.show
import app.history.GameRecord

class RecentGameAdapter(data: MutableList<GameRecord>, private val listener: RecentGameListener) :
    BindingAdapter<GameRecord, ItemRecentBinding>(data) {

    private var deleteMode = false

    override fun bindItem(binding: ItemRecentBinding, item: GameRecord, position: Int) {
        logTag.debug("测试数据：${JsonUtils.object2json(item)}")
        binding.image.show(item.icon)
        binding.name.text = item.title
        // With no server text, the title may use two lines and the server view collapses;
        // otherwise each gets one line.
        if (TextUtils.isEmpty(item.server)) {
            binding.name.maxLines = 2
            binding.server.visibility = View.GONE
        } else {
            binding.name.maxLines = 1
            binding.server.visibility = View.VISIBLE
        }
        binding.server.text = item.server
        binding.delete.setHidden(!deleteMode)
        // Listeners are set again on every bind because rows are reused, so the captured item and
        // position must match the current row.
        binding.delete.setOnClickListener { onDeleteClicked(item, it) }
        binding.image.setOnLongClickListener { onImageLongClick(it) }
        binding.image.setOnClickListener { onImageClick(item, position, it) }
    }

    override fun onItemClick(binding: ItemRecentBinding, item: GameRecord, position: Int) {
        launchGame(item, position)
    }

    private fun onDeleteClicked(item: GameRecord, view: View) {
        // The listener hears about the delete before the record is removed from this adapter's
        // list.
        listener.onDelete(item.id)
        remove(item)
    }

    private fun onImageLongClick(view: View): Boolean {
        listener.onClear()
        // Returning true consumes the long press, so no normal click follows it.
        return true
    }

    private fun onImageClick(item: GameRecord, position: Int, view: View) {
        launchGame(item, position)
    }

    private fun launchGame(item: GameRecord, position: Int) {
        // While in delete mode, taps launch nothing, so tapping near delete cannot start a game.
        if (deleteMode) return
        // The button is never added to a layout; performClick below only runs its launch logic.
        val button = LaunchOrOpenGameDetailButton(context)
        // Without fetched game info the button opens the game by id.
        item.gameInfo?.downloadInfo?.let { button.bindDownload(it) } ?: button.bindGameId(item.id)
        // Positions are reported one-based: the first row reports 1.
        val bigData = BigDataInfo("最近常玩-游戏", position + 1, item.gameInfo)
        bigData.prePlace = "最近常玩-游戏"
        bigData.prePlacePos = position + 1
        button.setTag(R.id.big_data, bigData)
        button.setLaunchListener { onLaunchResult(position, item, it) }
        button.performClick()
    }

    private fun onLaunchResult(position: Int, item: GameRecord, succeed: Boolean) {
        if (!succeed) {
            // Failure is logged with value "2" and success with "1" under the same event name.
            Analytics.onEvent("homeforu_oftenplay_game_x", "2")
            return
        }
        Analytics.onEvent("homeforu_oftenplay_game_x", "1")
        listener.onItemClick(position, item)
    }

    fun setDeleteMode(deleteMode: Boolean) {
        this.deleteMode = deleteMode
        // Every visible row must be rebound, since each row's delete-button visibility depends on
        // this flag.
        notifyDataSetChanged()
    }
}
