package app.ui.items

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ItemListAdapter : b3.e_2(),
                        i3.i_2,
                        d5.a_2.j_2 {

    private var showAll = true
    private var selectedIds: List<Int>? = null

    override fun onViewRecycled(holder: BaseViewHolder) {
        // Only ItemBinder instances get a release call; other binders are left untouched.
        H0(holder.itemViewType)?.let { binder ->
            if (binder !is ItemBinder<*, *>) return
            binder.releaseHolder(holder)
        }
    }

    override fun a(adapter: b3.k_2<*, *>): i3.f_2 {
        return i3.f_2(adapter)
    }


    /**
     * Switches to selective mode. setShowAll(true) restores every position without clearing ids.
     */
    fun setSelectedIds(ids: List<Int>) {
        showAll = false
        selectedIds = ids
    }

    // True for every position while showAll is set, otherwise only for positions in selectedIds.
    override fun d(position: Int, parent: RecyclerView): Boolean {
        return if (showAll)
            true
        else {
            // With showAll off and no ids ever set, every position gives false.
            selectedIds?.contains(position) ?: false
        }
    }

    fun loadMore(isFailed: Boolean = false) = L().t(isFailed)

    fun isStateVisible() = L().q()

    fun showState() = L().s()

    /**
     * Same as loadMore with isFailed = false.
     */
    fun setLoading() = loadMore()

    fun hideState() = L().u()

    fun setRefreshEnabled(value: Boolean) = L().x(value)

    fun setLoadMoreEnabled(value: Boolean) = L().y(value)

    fun setShowAll(value: Boolean) {
        showAll = value
    }

    fun setItemDecoration(value: g3.f_2) = L().A(value)

}
