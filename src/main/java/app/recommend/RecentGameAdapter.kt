/*
 * Binds each recent game record to an icon tile, with one edit mode shared by the whole list. A
 * long press on any tile turns edit mode on and rebinds every row so the delete buttons appear,
 * and the next tap turns it off again. Outside edit mode, a tap builds an offscreen launch button,
 * binds it to the game's download info or id, tags it with a placement record and clicks it, then
 * reports the launch outcome.
 */
package app.recommend

import android.view.View
import app.common.Analytics
import app.history.GameRecord
import app.ui.ext.show
import binding.adapter.BindingAdapter
import com.sellavo.play.R
import com.sellavo.play.databinding.ItemRecommendRecentBinding
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.ui.index.recent.RecentGameListener
import com.sellavo.play.view.LaunchOrOpenGameDetailButton

class RecentGameAdapter(
    data: MutableList<GameRecord>,
    private val listener: RecentGameListener
)
    : BindingAdapter<GameRecord, ItemRecommendRecentBinding>(data) {

    private var editMode = false

    override fun bindItem(
        binding: ItemRecommendRecentBinding, item: GameRecord, position: Int
    ) {
        binding.image.show(item.icon)

        // Visibility is set on every bind, so rows rebound after a mode change pick up the current
        // editMode.
        binding.delete.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.delete.setOnClickListener {
            // The listener gets the id first, and then the item is dropped from this adapter's own
            // list.
            listener.onDelete(item.id)
            remove(item)
        }

        binding.image.setOnLongClickListener {
            editMode = true
            notifyDataSetChanged()
            true
        }

        binding.image.setOnClickListener {
            if (editMode) {
                editMode = false
                notifyDataSetChanged()
            } else {
                val hiddenDownloadButton = LaunchOrOpenGameDetailButton(context)
                item.gameInfo?.let {
                    hiddenDownloadButton.bindDownload(it.downloadInfo)
                }
                    ?: hiddenDownloadButton.bindGameId(item.id)

                // The placement position is one-based, so the first tile reports 1.
                val bigDataInfo = BigDataInfo("首页-推荐-最近常玩", position + 1, item.gameInfo)
                bigDataInfo.setPrePlace("首页-推荐-最近常玩")
                bigDataInfo.setPrePlacePos(position + 1)
                hiddenDownloadButton.setTag(R.id.big_data, bigDataInfo)

                hiddenDownloadButton.setLaunchListener { launchSuccessful ->
                    if (!launchSuccessful) {
                        Analytics.recordEvent("oftenplay_game_x", "2")
                    } else {
                        Analytics.recordEvent("oftenplay_game_x", "1")
                        listener.onItemClick(position, item)
                    }
                }
                hiddenDownloadButton.performClick()
            }
        }
    }
}
