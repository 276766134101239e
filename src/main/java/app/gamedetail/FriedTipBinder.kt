/*
 * Binds a GameFriedTip into a rounded tip row whose colours and click behaviour come from the
 * item: colorId picks one of two colour sets, and the arrow and row click appear only when the
 * item carries an action to open.
 */
package app.gamedetail

import android.view.View
import app.action.ActionDispatcher
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.databinding.BinderDetailFriedBinding
import com.sellavo.play.model.entity.gamedetail.GameFriedTip
import com.noober.background.drawable.DrawableCreator

class FriedTipBinder : ItemBinder<GameFriedTip, BinderDetailFriedBinding>() {

    override fun bindItem(binding: BinderDetailFriedBinding, item: GameFriedTip, position: Int) {
        // colorId 1 selects the yellow award palette; any other value, including 0, falls to the
        // green primary palette.
        if (item.colorId == 1) {
            binding.friedParent.setBackground(DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dp2px(6f).toFloat())
                .setSolidColor(getColor(R.color.award_bg))
                .build())
            binding.friedIcon.setImageResource(R.drawable.ic_fried_yellow)
            binding.friedArrow.setImageResource(R.drawable.ic_goto_yellow)
            binding.friedContent.setTextColor(ResUtils.getColor(R.color.examine_text))
        } else {
            binding.friedParent.setBackground(DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dp2px(6f).toFloat())
                .setSolidColor(getColor(R.color.primary_light))
                .build())
            binding.friedIcon.setImageResource(R.drawable.ic_fried_green)
            binding.friedArrow.setImageResource(R.drawable.ic_goto_green)
            binding.friedContent.setTextColor(ResUtils.getColor(R.color.primary_dark))
        }
        binding.friedContent.setText(item.friedTipsInfo)

        // Without tipsRightInfo or its actionBean the arrow is hidden and the listener is set to
        // null, so a handler from an earlier bind of these views does not stay attached.
        if (item.tipsRightInfo == null || item.tipsRightInfo?.actionBean == null) {
            binding.friedArrow.setVisibility(View.GONE)
            binding.friedParent.setOnClickListener(null)
        } else {
            binding.friedArrow.setVisibility(View.VISIBLE)
            binding.friedParent.setOnClickListener { v -> ActionDispatcher.openAction(item.tipsRightInfo?.actionBean) }
        }
    }
}
