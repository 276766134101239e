/*
 * Shows a routed category game list whose sort type, category ids and tracking info arrive as
 * injected arguments, and passes them on to CategoryDetailViewModel. Filter changes arrive either
 * as bus events or through updateCategoryIds. Each change goes into the view model. The list then
 * refreshes at once, or, if nothing has loaded yet, needReload is set so the view model refreshes
 * on its next onCreate.
 */
package com.sellavo.play.ui.category.detail

import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.ui.category.CategoryFilter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/page/category/detail", name = "分类详情/分类列表")
class CategoryDetailFragment : CategoryDetailBaseFragment<CategoryDetailViewModel>() {

    @Autowired(desc = "排序类型（1-热门 2-最新 3-评分）", name = "type")
    @JvmField
    var type: Int = 0

    @Autowired(desc = "分类id", name = "ids")
    @JvmField
    var categoryIds: String = ""

    @Autowired(desc = "大数据信息", name = "bigDataInfo")
    @JvmField
    var bigDataInfo: BigDataInfo? = null

    /**
     * Holds ids set by updateCategoryIds; while it is empty, currentCategoryIds falls back to the
     * injected categoryIds.
     */
    private var lastCategoryIds: String = ""

    override fun onErrorViewClick() {
        val activity = activity
        if (activity is CategoryDetailActivity) {
            activity.reloadOrFinish()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Runs before rows are bound, since applyCategory sets the ids and sort type that requests
        // read and resets every filter field.
        viewModel?.applyCategory(currentCategoryIds(), type)
        addItemBinder(
                CategoryGameAdapter(
                        categoryId = categoryIds,
                        bigDataInfo = bigDataInfo,
                        bgColorRes = R.color.white_bg
                )
        )
    }

    override fun showEmpty() {
        viewModel?.let {
            // Auto reload is disabled only when the very first request came back empty and the
            // sort type is 1.
            if (it.requestCount == 1 && type == 1) {
                (activity as? CategoryDetailActivity)?.disableAutoReload()
            }
        }
        val isDefaultFilter = (activity as? CategoryDetailActivity)?.filterState?.isDefault ?: true
        // With a default or absent filter state, the button text is empty, so no reset action is
        // offered.
        val btn = if (isDefaultFilter) "" else ResUtils.getString(R.string.category_reset)
        setLoading(true)
        super.showMessage(ResUtils.getString(R.string.category_filter_result_empty), btn)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CategoryFilter) {
        // Events whose cursor differs from offset are ignored.
        if (event.cursor == event.offset) {
            applyEvent(event)
        }
    }

    private fun applyEvent(event: CategoryFilter) {
        viewModel?.applyFilter(event)
        if (viewModel.isLoaded()) {
            viewModel?.onRefresh()
        } else {
            viewModel.needReload = true
        }
    }

    fun updateCategoryIds(newIds: String, event: CategoryFilter) {
        if (!TextUtils.isEmpty(newIds)) {
            // The same ids only reapply the filter. New ids first go through applyCategory, which
            // clears the filters, and then the event's filter is applied on top.
            if (newIds == currentCategoryIds()) {
                applyEvent(event)
            } else {
                if (isAdded) {
                    viewModel?.applyCategory(newIds, type)
                    viewModel?.applyFilter(event)
                    if (viewModel.isLoaded()) {
                        viewModel?.onRefresh()
                    } else {
                        viewModel?.needReload = true
                    }
                }
                // Stored even when the fragment is not added; the adapter keeps the ids it was
                // created with.
                categoryIds = newIds
                lastCategoryIds = newIds
            }
        }
    }

    private fun currentCategoryIds(): String {
        return if (TextUtils.isEmpty(lastCategoryIds)) categoryIds else lastCategoryIds
    }
}
