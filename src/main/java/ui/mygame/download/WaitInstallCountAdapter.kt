/*
 * Binds the header bar of the wait-install section, which shows how many items are waiting to
 * install and collapses itself when there are none.
 */
package ui.mygame.download

import android.view.View
import android.view.ViewGroup
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.databinding.ItemMygameDownloadInstallbarBinding
import com.sellavo.play.model.entity.mygame.download.ItemWaitInstallBean
import com.sellavo.play.model.entity.mygame.download.ItemWaitInstallNumBean
import app.ui.items.ItemBinder

class WaitInstallCountAdapter :
    ItemBinder<ItemWaitInstallNumBean, ItemMygameDownloadInstallbarBinding>() {

    override fun bindItem(
        binding: ItemMygameDownloadInstallbarBinding,
        item: ItemWaitInstallNumBean,
        position: Int
    ) {
        //统计次数
        var num = 0
        // Counts every ItemWaitInstallBean in data on each bind, so the number follows the list's
        // current contents. Other item types are skipped.
        for (entry in data) {
            if (entry is ItemWaitInstallBean) {
                num++
            }
        }
        val lp = binding.root.layoutParams
        // Besides being set to GONE, the row gets zero width and height. The else branch restores
        // wrap-content height and full width, so a row that was hidden earlier can show again.
        if (num <= 0) {
            binding.root.visibility = View.GONE
            lp.height = 0
            lp.width = 0
        } else {
            binding.num.text = String.format(ResUtils.getString(R.string.brackets), num)
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.root.visibility = View.VISIBLE
        }
        // Reassigning layoutParams makes the view apply the changed size.
        binding.root.layoutParams = lp
    }

}
