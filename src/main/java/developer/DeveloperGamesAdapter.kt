/*
 * Adapts a developer's related games for a list. Each item shows its icon, title and server, and a
 * tap opens that game's detail page and logs the game's one-based position.
 */
package developer

import android.text.TextUtils
import android.view.View
import app.common.Analytics
import app.ui.ext.show
import binding.adapter.BindingAdapter
import com.sellavo.play.databinding.ItemGameOtherBinding
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.gamedetail.detail.DevRelateGame
import com.sellavo.play.ui.game.detail.GameDetailActivity

class DeveloperGamesAdapter(data: List<DevRelateGame>) :
  BindingAdapter<DevRelateGame, ItemGameOtherBinding>(data.toMutableList()) {

  override fun bindItem(binding: ItemGameOtherBinding, item: DevRelateGame, position: Int) {
    binding.image.show(item.icon)
    binding.name.text = item.title
    binding.server.text = item.server

    // Without a server line the name may wrap to two lines; with one, the name is kept to a single
    // line.
    if (TextUtils.isEmpty(item.server)) {
      binding.name.maxLines = 2
      binding.server.visibility = View.GONE
    } else {
      binding.name.maxLines = 1
      binding.server.visibility = View.VISIBLE
    }
  }

  override fun onItemClick(binding: ItemGameOtherBinding, item: DevRelateGame, position: Int) {
    // One-based index, shared by the tracking info and the logged event label.
    val index = position + 1
    GameDetailActivity.openGameDetailWithData(
      item.gid, BigDataInfo("游戏详情页-开发者其他游戏", index)
    )
    Analytics.logEvent("gamedetail_Developers_games_x", "${index}")
  }
}
