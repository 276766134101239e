/*
 * Binds one popcorn record to its list row: the title, the converted timestamp, and a signed,
 * coloured count chosen by the record's type.
 */
package com.sellavo.play.ui.user.popcorn

import com.sellavo.play.R
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.databinding.ItemPopcornBinding
import com.sellavo.play.model.entity.popcorn.PopcornRecord
import app.ui.items.ItemBinder
import java.util.Locale

class PopcornRecordAdapter : ItemBinder<PopcornRecord, ItemPopcornBinding>() {
    override fun bindItem(binding: ItemPopcornBinding, item: PopcornRecord, position: Int) {
        binding.title.text = item.title

        binding.time.text = TimeUtils.phpTimestamp2string(item.time)

        // Only type 1 counts as a gain and any other type shows as a deduction, so count 5 renders
        // "+5" in primary or "-5" in red.
        if (item.type == 1) {
            binding.count.text = String.format(Locale.getDefault(), "+%d", item.count)
            binding.count.setTextColor(getColor(R.color.primary))
        } else {
            binding.count.text = String.format(Locale.getDefault(), "-%d", item.count)
            binding.count.setTextColor(getColor(R.color.red))
        }
    }
}
