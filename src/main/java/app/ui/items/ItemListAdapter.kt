package app.ui.items

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.listener.OnLoadMoreListener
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

    // False for every position while showAll is set, otherwise true only for positions in selectedIds.
    override fun shouldHideDivider(position: Int, parent: RecyclerView): Boolean {
        return if (showAll)
            false
        else {
            // With showAll off and no ids ever set, every position gives false.
            selectedIds?.contains(position) ?: false
        }
    }

    @JvmOverloads
    fun loadMore(isFailed: Boolean = false) = loadMoreModule.loadMoreEnd(isFailed)

    fun isStateVisible() = loadMoreModule.isLoading

    fun showState() = loadMoreModule.loadMoreComplete()

    /**
     * Same as loadMore with isFailed = false.
     */
    fun setLoading() = loadMore()

    fun hideState() = loadMoreModule.loadMoreEnd(true)

    fun setRefreshEnabled(value: Boolean) { loadMoreModule.isEnableLoadMore = value }

    fun setLoadMoreEnabled(value: Boolean) { loadMoreModule.isEnableLoadMoreIfNotFullPage = value }

    fun setShowAll(value: Boolean) {
        showAll = value
    }

    fun setItemDecoration(value: BaseLoadMoreView) { loadMoreModule.loadMoreView = value }

    // The list screens' names for the load-more module's own calls.

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) = loadMoreModule.setOnLoadMoreListener(listener)

    fun setAutoLoadMore(value: Boolean) { loadMoreModule.isAutoLoadMore = value }

    fun canLoadMore() = loadMoreModule.isEnableLoadMore

    fun loadMoreComplete() = loadMoreModule.loadMoreComplete()

    fun loadMoreEnd(gone: Boolean) = loadMoreModule.loadMoreEnd(gone)

    fun loadMoreFail() = loadMoreModule.loadMoreFail()

    /**
     * Takes the list itself as the adapter data, so later changes to it show after a notify.
     */
    fun setItems(items: MutableList<Any>) = setNewInstance(items)

    fun getItems(): MutableList<Any> = data

    /**
     * Same as setItems: the adapter keeps the given list instance.
     */
    fun replaceList(items: MutableList<Any>) = setNewInstance(items)

    /**
     * Copies the items into the adapter's own list.
     */
    fun replaceItems(items: List<Any>) = setList(items)

    fun addItem(item: Any) = addData(item)

    fun addItems(items: List<Any>) = addData(items)

    fun prependItem(item: Any) = addData(0, item)

    /**
     * Binds the model class to this binder, replacing any binder it had.
     */
    fun updateBinder(modelClass: Class<*>, binder: ItemBinder<*, *>) {
        addItemBinder(modelClass as Class<Any>, binder as BaseItemBinder<Any, *>)
    }

}
