/*
 * Sets up the banner once per view with DownloadBannerAdapter and lets side pages peek through
 * padding.
 */
package ui.mygame.download

import androidx.recyclerview.widget.RecyclerView

import app.ui.items.ItemBinder

import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.databinding.ItemDownloadBannerBinding
import com.sellavo.play.model.entity.mygame.download.DownloadBanner

class BannerBinder : ItemBinder<DownloadBanner, ItemDownloadBannerBinding>() {
    override fun bindItem(binding: ItemDownloadBannerBinding, item: DownloadBanner, i: Int) {
        // Only the first bind creates the adapter; later binds keep the list it was built with.
        if (binding.banner.adapter == null) {
            val adapter = DownloadBannerAdapter(item.list)
            // ViewPager2's first child is its inner RecyclerView. A 16dp padding on each side with
            // clipToPadding off lets neighbouring pages show at the edges.
            val recyclerView = binding.banner.viewPager2.getChildAt(0) as RecyclerView
            recyclerView.setPadding(DensityUtils.dp2px(16f), 0, DensityUtils.dp2px(16f), 0)
            recyclerView.clipToPadding = false
            binding.banner.adapter = adapter
            binding.banner.setIntercept(false)
        }
    }
}
