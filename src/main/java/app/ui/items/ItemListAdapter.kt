package app.ui.items

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration

class ItemListAdapter : BaseBinderAdapter(),
                        LoadMoreModule,
                        FlexibleDividerDecoration.VisibilityProvider {

    private var showAll = true
    private var selectedIds: List<Int>? = null

    override fun onViewRecycled(holder: BaseViewHolder) {
        // Only ItemBinder instances get a release call; other binders are left untouched.
        getItemBinderOrNull(holder.itemViewType)?.let { binder ->
            if (binder !is ItemBinder<*, *>) return
            binder.releaseHolder(holder)
        }
    }

    override fun addLoadMoreModule(adapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(adapter)
    }


    /**
     * Switches to selective mode. setShowAll(true) restores every position without clearing ids.
     */
    fun setSelectedIds(ids: List<Int>) {
        showAll = false
        selectedIds = ids
    }

    // True for every position while showAll is set, otherwise only for positions in selectedIds.
    override fun shouldHideDivider(position: Int, parent: RecyclerView): Boolean {
        return if (showAll)
            true
        else {
            // With showAll off and no ids ever set, every position gives false.
            selectedIds?.contains(position) ?: false
        }
    }

    fun loadMore(isFailed: Boolean = false) = loadMoreModule.loadMoreEnd(isFailed)

    fun isStateVisible() = loadMoreModule.isLoading

    fun showState() = loadMoreModule.loadMoreComplete()

    /**
     * Same as loadMore with isFailed = false.
     */
    fun setLoading() = loadMore()

    fun hideState() = loadMoreModule.loadMoreFail()

    fun setRefreshEnabled(value: Boolean) { loadMoreModule.isEnableLoadMore = value }

    fun setLoadMoreEnabled(value: Boolean) { loadMoreModule.isEnableLoadMoreIfNotFullPage = value }

    fun setShowAll(value: Boolean) {
        showAll = value
    }

    fun setItemDecoration(value: BaseLoadMoreView) { loadMoreModule.loadMoreView = value }

}
