/*
 * Binds a list item that shows a nested RecyclerView of AllLikeInfo.list through
 * AllLikeGameAdapter. A refresh click moves the shared page counter on, spins the refresh icon and
 * fetches that page from the account repository in a coroutine. On success the new list replaces
 * the list in both the nested adapter and the item, so a later bind shows it again. The page
 * counter and the animation belong to the binder, so every item bound by this instance shares
 * them.
 */
package ui.mygame.download

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.recyclerview.widget.RecyclerView

import app.common.ClickThrottle
import app.common.ListWrapper
import app.repository.CommonRepository
import app.repository.RepositoryProvider
import app.ui.items.ItemBinder

import com.chad.library.adapter.base.BaseBinderAdapter
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.databinding.ItemMygameDownloadAlllikeBinding
import com.sellavo.play.model.entity.mygame.download.AllLikeInfo
import com.hjq.toast.ToastUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AllLikeBinder(private val place: String, val pageSize: Int)
    : ItemBinder<AllLikeInfo, ItemMygameDownloadAlllikeBinding>() {
    /**
     * Starts at 1 and goes up before each fetch, so the first refresh asks for page 2. It is never
     * reset or wrapped here.
     */
    private var page = 1

    private var rotateAnimation: RotateAnimation? = null
    /**
     * Called when the refresh icon's rotation ends. Only this class can assign it.
     */
    var animationEndAction: (() -> Unit)? = null
        private set

    override fun bindItem(binding: ItemMygameDownloadAlllikeBinding, item: AllLikeInfo, position: Int) {
        binding.refreshLayout.setOnClickListener { view -> onRefreshClick(binding, item, view) }
        val recyclerView = binding.recyclerView
        bindRecyclerView(recyclerView, item)
    }

    override fun convert(holder: BindingHolder<ItemMygameDownloadAlllikeBinding>, data: AllLikeInfo, payloads: List<Any>) {
        // A first payload of 0 only redraws the nested list and leaves the rest of the item as it
        // is.
        if (payloads.isNotEmpty() && payloads[0] == 0) {
            //列表数据刷新
            holder.binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onChildClick(holder: BindingHolder<ItemMygameDownloadAlllikeBinding>,
                              view: View, item: AllLikeInfo, position: Int) {
        //点击
    }

    override fun onChildLongClick(holder: BindingHolder<ItemMygameDownloadAlllikeBinding>,
                                  view: View, data: AllLikeInfo, position: Int): Boolean {
        return true
    }

    /**
     * 刷新
     */
    private fun onRefreshClick(
        binding: ItemMygameDownloadAlllikeBinding,
        item: AllLikeInfo,
        view: View
    ) {
        // A throttled click returns before page++, so it does not skip a page.
        if (ClickThrottle.isRapidClick()) return
        page++
        val iconView = binding.refreshLayout.getIcon()
        rotateView(iconView)
        val recyclerView = binding.recyclerView
        refreshRecyclerViewData(recyclerView, item) //刷新列表数据
    }

    /**
     * 给recyclerview 添加数据
     * @param recyclerView
     */
    private fun bindRecyclerView(recyclerView: RecyclerView, info: AllLikeInfo) {
        // A recycled holder keeps its adapter, so the list is swapped in rather than the adapter
        // being rebuilt.
        if (recyclerView.adapter == null) {
            val listWrapper: BaseBinderAdapter = ListWrapper.fromList(info.list)
            val binder = AllLikeGameAdapter(place)
            listWrapper.addItemBinder(binder.getModelClass(), binder)
            recyclerView.adapter = listWrapper
        } else {
            val dataList = recyclerView.adapter as BaseBinderAdapter
            dataList.setList(info.list)
        }
    }

    /**
     * 重新加载图标旋转
     */
    private fun rotateView(iconImageView: View) {
        // Rotates a full turn about the view's centre.
        rotateAnimation = RotateAnimation(0F, 360F,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation?.interpolator = LinearInterpolator()
        // One repeat means the turn plays twice, so the spin lasts 2 × 100 ms = 200 ms in total.
        rotateAnimation?.repeatCount = 1
        rotateAnimation?.fillAfter = false
        rotateAnimation?.fillBefore = true
        rotateAnimation?.duration = 100

        rotateAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                animationEndAction?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        iconImageView.startAnimation(rotateAnimation)
    }

    /**
     * 刷新列表数据
     */
    private fun refreshRecyclerViewData(
        recyclerView: RecyclerView,
        info: AllLikeInfo
    ) {
        // Started in a new scope on the main dispatcher, so the result below is applied on the
        // main thread.
        CoroutineScope(Dispatchers.Main).launch {
            val accountRepository: CommonRepository =
                RepositoryProvider.getInstance().accountRepository
            val newInfo = accountRepository.getAllLikeData(pageSize, page)

            withContext(Dispatchers.Main) {
                // The adapter is checked again because the view may have been rebound while the
                // request ran.
                if (recyclerView.adapter is BaseBinderAdapter) {
                    // A null or empty result only shows a toast. The old list stays, but page
                    // stays incremented, so the next click asks for the page after it.
                    if (newInfo != null && !newInfo.list.isNullOrEmpty()) {
                        val dataList = recyclerView.adapter as BaseBinderAdapter
                        dataList.setList(newInfo.list)
                        // Writing back to the item keeps a later bindItem from restoring the old
                        // list.
                        info.list = (newInfo.list)
                    } else {
                        ToastUtils.show(R.string.try_again_later)
                    }
                }
            }
        }
    }
}
