/*
 * Binds a date row, showing its content text when non-empty and otherwise the release day
 * formatted from its time, the same rule the list's floating date tip follows.
 */
package coming

import android.text.TextUtils
import app.ui.items.ItemBinder
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.databinding.ItemComingDateBinding
import com.sellavo.play.model.entity.index.coming.ItemDateBean

class DateAdapter : ItemBinder<ItemDateBean, ItemComingDateBinding>() {

    override fun bindItem(binding: ItemComingDateBinding, item: ItemDateBean, position: Int) {
        if (!TextUtils.isEmpty(item.content)) {
            binding.date.text = item.content
        } else {
            binding.date.text = TimeUtils.formatReleaseDay(item.time)
        }
    }
}
