/*
 * Binds a recommended game card for visitors: big image, icon, title, intro, score, tags, download
 * control and prizes. A click on the download control, a tap on a prize and a tap on the card all
 * open the visitor detail page for the game's id.
 */
package app.recommend

import android.view.View
import app.navigation.Navigator
import app.ui.ext.show
import app.ui.items.ItemBinder
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.databinding.BinderVisitorRecommendBinding
import com.sellavo.play.model.entity.index.recommend.RecommendGame

class VisitorRecommendAdapter : ItemBinder<RecommendGame, BinderVisitorRecommendBinding>() {

    override fun bindItem(
        binding: BinderVisitorRecommendBinding,
        item: RecommendGame,
        position: Int
    ) {
        // Title size is set on every bind, before the null check on item.game.
        binding.title.setTitleSize(17f)

        item.game?.let { game ->
            binding.image.show(game.gameBigImg)
            binding.icon.show(game.icon)
            binding.title.setTitle(game.title)
            binding.title.setServer(game.server)
            binding.desc.text = game.getIntross(1)

            if (game.star > 0) {
                binding.score.text = game.star.toString()
                binding.scoreIcon.visibility = View.VISIBLE
                binding.score.visibility = View.VISIBLE
            } else {
                binding.scoreIcon.visibility = View.GONE
                binding.score.visibility = View.GONE
            }

            binding.tags.setTags(game.tags, 1)

            game.downloadInfo.let {
                binding.download.bindDownload(it)
            }
            // Set after bindDownload, this replaces any click listener already on clickView, so
            // the control opens the detail page instead.
            binding.download.clickView.setOnClickListener {
                Navigator.openVisitorDetail(game.id)
            }

            binding.prizeView.setPrizes(game.prizes)
            binding.prizeView.setOnItemClickListener {
                Navigator.openVisitorDetail(game.id)
            }
        }
    }

    override fun onItemClick(
        holder: BindingHolder<BinderVisitorRecommendBinding>,
        view: View,
        data: RecommendGame,
        position: Int
    ) {
        // A null game makes the tap do nothing.
        with(data) {
            game?.let { Navigator.openVisitorDetail(it.id) }
        }
    }
}
