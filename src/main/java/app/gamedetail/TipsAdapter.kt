package app.gamedetail

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.adapter.BindingAdapter
import com.sellavo.play.databinding.ItemGameTipBinding
import com.sellavo.play.model.entity.gamedetail.detail.GameTip

/**
 * The rows of the game detail tips block: each tip's title and content, in the original text or
 * the translation as the block's toggle chose.
 */
class TipsAdapter(
    private val showOriginalText: Boolean,
    tips: List<GameTip>
) : BindingAdapter<GameTip, ItemGameTipBinding>(tips.toMutableList()) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The tips list in the detail layout declares no layout manager of its own.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
    }

    override fun bindItem(binding: ItemGameTipBinding, item: GameTip, position: Int) {
        // A tip without a translation keeps its original text in translated mode.
        val title = if (showOriginalText) item.title else item.translateTitle ?: item.title
        val content = if (showOriginalText) item.content else item.translatecontent ?: item.content
        binding.title.text = title
        binding.title.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.content.text = content
    }
}
