/*
 * Loads the category tree when lazyLoad runs. It turns each category into one side entry for the
 * left list and one flat row list for the grid. Every row of the same category carries its side
 * id, so the dialog can move between the two lists. A failed response shows the error state and a
 * toast with the message.
 */
package com.sellavo.play.ui.category

import androidx.lifecycle.viewModelScope
import app.repository.DiscoverRepository
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.model.entity.discover.CategoryBean
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AllCategoryViewModel(private val repository: DiscoverRepository) : LifecycleViewModel() {

    /**
     * One instance is filled and posted again on every load, so observers always get the same
     * object.
     */
    val categoryLiveData = CategoryLiveData()

    override fun lazyLoad() {
        viewModelScope.launch {
            repository.getAllCategoryType().collect {
                if (it.isSuccess) {
                    it.result?.let { result ->
                        val categories = arrayListOf<CategorySection>()
                        val sides = arrayListOf<CategoryBean.Side>()
                        // Example: categories A (side, 3 items) and B (no side) give sides [A] and
                        // rows [A header, a1, a2, a3].
                        result.list.forEach { category ->
                            val side = category.categorySide
                            // A category with no side is skipped together with all its items.
                            if (side == null) return@forEach else sides.add(side)
                            // The header row is built from the side's title and count, with
                            // selected = true, which marks it for the dialog's scroll sync.
                            categories.add(
                                CategorySection(
                                    side!!.getSideId(),
                                    selected = true,
                                    name = side.title,
                                    count = side.categoryNumber
                                )
                            )
                            category.list.forEach { section ->
                                categories.add(CategorySection(side.getSideId(), section))
                            }
                        }
                        with(categoryLiveData) {
                            categoryLiveData.sides = sides
                            categoryLiveData.categories = categories
                            // postValue is used so the update is safe from whatever thread the
                            // flow collects on.
                            postValue(categoryLiveData)
                        }
                    }
                } else {
                    // Shows the error state, then toasts the server message.
                    showError()
                    ToastUtils.show(it.msg)
                }
            }
        }
    }
}
