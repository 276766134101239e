/*
 * Binds rows for games already released: icon, title, server, star rating, tags, description, an
 * optional progress corner mark, and a download button tagged with its source data. It has no
 * video or partial-update handling. Taps open the game detail screen and log the adapter position.
 */
package coming

import android.view.View
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.databinding.ItemComingOldGameBinding
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.index.coming.ItemOldGame
import com.sellavo.play.ui.game.detail.GameDetailActivity
import app.common.Analytics
import app.ui.ext.show
import app.ui.items.ItemBinder

/**
 * 已上线新游item Adapter
 */
class ComingOldGameAdapter : ItemBinder<ItemOldGame, ItemComingOldGameBinding>() {

    override fun bindItem(binding: ItemComingOldGameBinding, item: ItemOldGame, position: Int) {
        val gameInfo = item.gameInfo


        binding.icon.show(gameInfo.icon)
        binding.gameTitleView.setTitle(gameInfo.title)
        binding.gameTitleView.setServer(gameInfo.server)
        binding.star.setStar(gameInfo.star)
        binding.tagsView.setTags(gameInfo.tags, 1)
        binding.intro.text = gameInfo.getIntross(2)
        // Without a progress drawable the corner mark is hidden; otherwise it shows the drawable
        // with the process text. No tag is stored, since nothing in this adapter reads one.
        val drawable = gameInfo.getProcessDrawable(context)
        if (drawable == null) {
            binding.cornerMark.visibility = View.GONE
        } else {
            binding.cornerMark.visibility = View.VISIBLE
            binding.cornerMark.background = drawable
            binding.cornerMark.text = gameInfo.processText
        }
        binding.downloadBtn.setDownloadInfo(gameInfo.downloadInfo)
        // Tags the download button with the source label, list position and game under
        // R.id.big_data.
        binding.downloadBtn.setTag(R.id.big_data, BigDataInfo("首页-即将上线-已上线新游", item.gamePosition, gameInfo))
    }

    override fun releaseBinding(binding: ItemComingOldGameBinding) {
        binding.downloadBtn.release()
    }
    

    /**
     * Opens the detail screen with the released-games source label, then logs the adapter position
     * and the home-upcoming detail label.
     */
    public override fun onClick(holder: BindingHolder<ItemComingOldGameBinding>, view: View, data: ItemOldGame, adapterPosition: Int) {
        val gameInfo = data.gameInfo
        GameDetailActivity.openGameDetailWithData(gameInfo.id, BigDataInfo("首页-即将上线-已上线新游", data.gamePosition))
        Analytics.logEvent("homeupcoming_game_x",adapterPosition.toString())
        Analytics.logEvent("gamedetail_x", "首页即将上线")
    }
}
