/*
 * Renders a search-result category row and handles taps on it. bindItem sets the category icon,
 * using a bundled drawable when the category has none. It then sets the category name with the
 * search keys highlighted and a formatted count string. onClick records an analytics event
 * carrying the category's skip id and title, then opens that same skip action.
 */
package binder

import android.text.TextUtils
import android.view.View
import app.action.ActionDispatcher
import app.common.AnalyticsTracker
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.StringUtils
import com.sellavo.play.databinding.BinderItemSearchCategoryBinding
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.search.SearchCategoryItem
import span.ClickableSpanItem
import span.SpannableBuilder

class SearchCategoryBinder : ItemBinder<SearchCategoryItem, BinderItemSearchCategoryBinding>() {

  private fun highlightCategory(
    title: String,
    keys: List<String>
  ): CharSequence {
    // With an empty title or an empty key list, the title is returned as it is, with no spans.
    var sequence: CharSequence = if (TextUtils.isEmpty(title)) "" else title
    if (!TextUtils.isEmpty(title) && !ListUtils.isEmpty(keys)) {
      val builder = SpannableBuilder.create(context, title)
      // Each entry that StringUtils.getHighlight derives from the keys is appended as a
      // non-underlined span in the primary colour.
      for (key in StringUtils.getHighlight(keys)) {
        builder.append(
          ClickableSpanItem(key).setColor(getColor(R.color.primary))
            .setUnderline(false)
        )
      }
      // The !! throws if builder.build() returns null.
      sequence = builder.build()!!
    }
    return sequence
  }

  override fun onClick(holder: BindingHolder<BinderItemSearchCategoryBinding>, view: View, data: SearchCategoryItem, position: Int) {
    val bigDataInfo = BigDataInfo("搜索-结果页-游戏-分类标签", 0)
    bigDataInfo.eventName = "view_game_classify_detail"
    // The skip id is converted with StringUtils.string2int before it is stored as the numeric tag
    // id.
    bigDataInfo.tagId = StringUtils.string2int(data.category.skip.id)
    bigDataInfo.tagTitle = data.category.skip.title
    AnalyticsTracker.getInstance().track(bigDataInfo)
    // Tracking runs before the action is opened, so the event is sent even if opening the action
    // leaves the screen.
    ActionDispatcher.openAction(data.category.skip)
  }

  override fun bindItem(binding: BinderItemSearchCategoryBinding, item: SearchCategoryItem, position: Int) {
    if (!TextUtils.isEmpty(item.category.icon)) {
      binding.name.setIcon(item.category.icon)
    } else {
      binding.name.setIcon(R.drawable.ico_search_category)
    }
    binding.name.setText(highlightCategory(item.category.name, item.keys))
    binding.count.text = context.getString(
      R.string.search_category_count,
      item.category.count
    )
  }
}
