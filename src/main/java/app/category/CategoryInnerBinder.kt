/*
 * Adapter for the game rows inside a category module. Each row shows icon, title, server, an
 * optional score and intro, tags and a download button. The download button carries a per-row
 * BigDataInfo under R.id.big_data. A row click opens game detail with the module title and
 * one-based position, then logs an analytics event.
 */
package app.category

import app.common.Analytics
import android.text.TextUtils
import android.view.View
import com.sellavo.play.R
import com.sellavo.play.databinding.ItemCategoryInnerBinding
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.ui.game.detail.GameDetailActivity
import app.ui.ext.show
import binding.adapter.BindingAdapter

class CategoryInnerBinder(private var categoryIndex: Int,
                          private var moduleTitle: String,
                          private var bigDataInfo: BigDataInfo?,
                          data: MutableList<GameInfo>) : BindingAdapter<GameInfo, ItemCategoryInnerBinding>(data) {

    override fun bindItem(binding: ItemCategoryInnerBinding, item: GameInfo, position: Int) {
        binding.icon.show(item.icon)
        binding.gameTitleView.setTitle(item.title)
        binding.gameTitleView.setServer(item.server)
        // A star of 0 or below hides the score view; any positive value is shown through
        // toString().
        if (item.star > 0) {
            binding.score.text = item.star.toString()
            binding.score.visibility = View.VISIBLE
        } else {
            binding.score.visibility = View.GONE
        }
        binding.date.text = item.intro
        // TextUtils.isEmpty treats null and "" alike, so either one hides the intro view.
        if (TextUtils.isEmpty(item.intro)) {
            binding.date.visibility = View.GONE
        } else {
            binding.date.visibility = View.VISIBLE
        }
        binding.tagsView.setTags(item.tags)
        binding.downloadBtn.bindDownloadInfo(item.downloadInfo)
        // Each bind creates its own BigDataInfo, filled with this row's values.
        val rowBigDataInfo = BigDataInfo()
        // 分类配置页面下载按钮的大数据埋点
        with(rowBigDataInfo) {
            place = "分类-$categoryIndex"
            // placePos is one-based, so the first row (position 0) records 1, and place reads
            // "分类-" plus the category index.
            placePos = (position + 1)
            setGameInfoProperties(item)
        }
        binding.downloadBtn.setTag(R.id.big_data, rowBigDataInfo)
    }

    override fun onItemClick(binding: ItemCategoryInnerBinding, item: GameInfo, position: Int) {
        // The detail page gets moduleTitle as its place, not the "分类-" label stored on the
        // download button, with the same one-based position.
        GameDetailActivity.openGameDetailWithData(item.downloadInfo.appId, BigDataInfo(moduleTitle, position + 1))
        Analytics.onEventValue("gamedetail_x", "分类配置页面")
    }

}
