/*
 * Binds the section of a game detail page that lists other games by the same developer. A
 * horizontal RecyclerView is filled by DeveloperGamesAdapter with the item's games, and a hint is
 * shown when there are more than four games.
 */
package developer

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.NumericUtils
import app.decoration.LinearDividerDecoration
import app.navigation.Navigator
import app.ui.items.ItemBinder
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.databinding.BinderDetailOtherBinding
import com.sellavo.play.model.entity.gamedetail.GameDetailInfo
import com.sellavo.play.model.entity.gamedetail.GameOther

class OtherGamesBinder(
  private val info: GameDetailInfo
) : ItemBinder<GameOther, BinderDetailOtherBinding>() {

  override fun bindItem(binding: BinderDetailOtherBinding, item: GameOther, position: Int) {
    val layoutManager = LinearLayoutManager(context)
    layoutManager.orientation = LinearLayoutManager.HORIZONTAL
    // With five or more games, the hint opens the firm home only when the developer's action id is
    // an integer string; otherwise a tap does nothing.
    if (item.size > 4) {
      binding.hint.visibility = View.VISIBLE
      binding.hint.setOnClickListener {
        val developer = info.developer
        if (developer?.action != null && NumericUtils.isInteger(developer.action!!.id)) {
          Navigator.openFirmHome(developer.action!!.id.toLong())
        }
      }
    } else {
      binding.hint.visibility = View.GONE
      // The listener is cleared so a rebound view does not keep the previous item's handler.
      binding.hint.setOnClickListener(null)
    }
    binding.recyclerView.layoutManager = layoutManager
    binding.recyclerView.setPadding(DensityUtils.dp2px(16F), 0, 0, 0)
    // The decoration is added only once, so binding the same RecyclerView again does not stack
    // spacing.
    if (binding.recyclerView.itemDecorationCount < 1) {
      binding.recyclerView.addItemDecoration(LinearDividerDecoration(16, 0, 0))
    }
    binding.recyclerView.adapter = DeveloperGamesAdapter(item)
  }
}
