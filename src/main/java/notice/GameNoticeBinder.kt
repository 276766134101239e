package notice

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.items.ItemBinder
import com.sellavo.play.databinding.BinderDetailNoticeBinding
import com.sellavo.play.model.entity.gamedetail.GameNotice
import ui.gamedetail.notice.ActiveNoticeAdapter

/**
 * The notice row of the game detail page: the game's current notices, one line each.
 */
class GameNoticeBinder : ItemBinder<GameNotice, BinderDetailNoticeBinding>() {

    override fun bindItem(binding: BinderDetailNoticeBinding, item: GameNotice, position: Int) {
        if (binding.recyclerView.layoutManager == null) {
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
        }
        // A new adapter per bind, so a recycled row never shows another game's notices.
        binding.recyclerView.adapter = ActiveNoticeAdapter(item)
    }
}
