package summary

import app.common.Analytics
import app.richtext.LinkClickSpan
import app.ui.items.ItemBinder
import com.sellavo.play.databinding.BinderDetailIntroBinding
import com.sellavo.play.model.entity.gamedetail.detail.GameIntro
import com.sellavo.play.view.EllipsizeView

/**
 * The introduction of the game detail page: its text, folded to a few lines until expanded, in
 * the original or the translated language.
 */
class GameSummaryBinder : ItemBinder<GameIntro, BinderDetailIntroBinding>() {

    override fun bindItem(binding: BinderDetailIntroBinding, item: GameIntro, position: Int) {
        // The chosen language is kept on the item and the row is bound again with it.
        binding.translate.bind(item) { showOriginal ->
            item.isShowOriginalText = showOriginal
            bindItem(binding, item, position)
        }
        val text = if (item.isShowOriginalText) {
            LinkClickSpan.parseHtml(item.introduction, true)
        } else {
            LinkClickSpan.parseHtml(item.translateIntroduction, true)
        }
        binding.desc.setContent(text.trim(), item.isExpand, ExpandListener(item))
    }

    /**
     * Keeps the expanded state on the item, so a recycled row opens the way the user left it.
     */
    private class ExpandListener(private val intro: GameIntro) : EllipsizeView.EllipsizeListener {
        override fun onEllipsizeClick() {}

        override fun onExpandedChanged(expanded: Boolean) {
            intro.isExpand = expanded
        }

        override fun onExpand() {}

        override fun onCollapse() {
            // "2" marks the introduction among the foldable blocks of the page.
            Analytics.logEvent("gamedetail_more", "2")
        }
    }
}
