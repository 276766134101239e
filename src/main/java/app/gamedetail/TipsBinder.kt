/*
 * Binds a TipsInfo row: a translate toggle that rebinds the row, an optional right-hand button
 * that logs an event and opens an action, and a nested list of tips.
 */
package app.gamedetail

import android.view.View
import app.action.ActionDispatcher
import app.common.Analytics
import app.ui.items.ItemBinder
import com.sellavo.play.databinding.BinderDetailTipsBinding
import com.sellavo.play.model.entity.gamedetail.detail.TipsInfo

class TipsBinder : ItemBinder<TipsInfo, BinderDetailTipsBinding>() {

    override fun bindItem(binding: BinderDetailTipsBinding, item: TipsInfo, position: Int) {
        // The toggle stores the choice in isShowOriginalText and rebinds the whole item, so a new
        // TipsAdapter is built with the updated flag.
        binding.tipTranslate.bindTranslate(item) { translate ->
            item.isShowOriginalText = translate
            bindItem(binding, item, position)
        }

        val rightInfo = item.right
        // The button shows only for a non-null, enabled right entry.
        if (rightInfo == null || !rightInfo.enable) {
            binding.tipConfig.visibility = View.GONE
        } else {
            binding.tipConfig.visibility = View.VISIBLE
            val actionRight = rightInfo.skip
            if (actionRight != null) {
                binding.tipConfig.setText(actionRight.title)
                binding.tipConfig.setOnClickListener { v ->
                    Analytics.trackEvent("gamedetail_reminder_rightbutton")
                    ActionDispatcher.openAction(actionRight)
                }
            }
        }

        item.tips?.let {
            binding.recyclerView.adapter = TipsAdapter(item.isShowOriginalText, it)
        }
    }
}
