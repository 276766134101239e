package recommend

import android.view.View
import app.common.Analytics
import app.richtext.LinkClickSpan
import app.ui.items.ItemBinder
import com.sellavo.play.databinding.BinderDeveloperBinding
import com.sellavo.play.model.entity.gamedetail.detail.DeveloperMsg
import com.sellavo.play.view.EllipsizeView

/**
 * The developer's word on the game detail page. With originalText the message is shown only as
 * written; otherwise the translate button switches it to the translation.
 */
class GameRecommendBinder(private val originalText: Boolean) : ItemBinder<DeveloperMsg, BinderDeveloperBinding>() {

    override fun bindItem(binding: BinderDeveloperBinding, item: DeveloperMsg, position: Int) {
        if (originalText) {
            binding.translate.visibility = View.GONE
            item.isShowOriginalText = true
        } else {
            binding.translate.visibility = View.VISIBLE
            binding.translate.bind(item) { showOriginal ->
                item.isShowOriginalText = showOriginal
                bindItem(binding, item, position)
            }
        }
        val text = if (item.isShowOriginalText) {
            LinkClickSpan.parseHtml(item.content, true)
        } else {
            LinkClickSpan.parseHtml(item.translateContent, true)
        }
        binding.content.setContent(text.trim(), item.isExpand, ExpandListener(item))
    }

    /**
     * Keeps the expanded state on the message, so a recycled row opens the way the user left it.
     */
    private class ExpandListener(private val message: DeveloperMsg) : EllipsizeView.EllipsizeListener {
        override fun onEllipsizeClick() {}

        override fun onExpandedChanged(expanded: Boolean) {
            message.isExpand = expanded
        }

        override fun onExpand() {}

        override fun onCollapse() {
            // "3" marks the developer's word among the foldable blocks of the page.
            Analytics.logEvent("gamedetail_more", "3")
        }
    }
}
