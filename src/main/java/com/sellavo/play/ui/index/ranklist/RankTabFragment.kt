/*
 * Shows one rank tab's list and gives its RankTabBean to RankTabViewModel before registering four
 * item binders. The header binder's sort listener changes viewModel.page3 and refreshes behind a
 * loading indicator, which is dismissed when loadingLiveData emits true. Main-thread EventBus
 * events update subscription status or resync game status, scroll to the top, or reload the tab
 * whose title matches.
 */
package com.sellavo.play.ui.index.ranklist

import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.JsonUtils
import com.sellavo.play.arch.view.layout.ViewPagerRecyclerView2
import com.sellavo.play.model.entity.rank.RankTabBean
import app.event.ActivityCloseEvent
import event.IndexHolder
import app.event.TabTitleEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import subscribe.SubscribeAdapter
import com.elvishew.xlog.XLog

@Route(path = "/page/rank/tab")
class RankTabFragment : BaseRankListFragment<RankTabViewModel>() {
    @Autowired(name = "rankTabBean", desc = "导航栏实体")
    @JvmField
    var rankTabBean: RankTabBean? = null

    @Autowired(name = "prePlace", desc = "前一运营位名称")
    @JvmField
    var prePlace: String = ""

    private fun setupAdapters() {
        val binder = RankHeaderHintItemBinder()
        binder.setSortListener { onPositionSelected(it) }
        registerBinder(RankGameItemBinder(rankTabBean, prePlace))
        registerBinder(RankAppointmentAdapter(prePlace))
        registerBinder(binder)
        registerBinder(RankBottomItemBinder())
    }

    /**
     * Selecting the sort that is already active does nothing, so no reload is started.
     */
    private fun onPositionSelected(position: Int) {
        if (viewModel.page3 != position) {
            viewModel.loading2 = true
            showDefaultLoading()
            viewModel.page3 = position
            viewModel.onRefresh()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        setGotoTopMarginBottom(DensityUtils.dp2px(44f))
        XLog.d("界面切换测试：" + JsonUtils.object2json(rankTabBean))
        // Falls back to the arguments bundle when autowiring left the bean null; the non-null cast
        // throws if the bundle lacks it, and rankTabBean!! below relies on this.
        if (null == rankTabBean) {
            rankTabBean = arguments?.getSerializable("rankTabBean") as RankTabBean
        }
        if (TextUtils.isEmpty(prePlace)) {
            prePlace = arguments?.get("prePlace")?.toString() ?: ""
        }
        viewModel.rankTabBean = rankTabBean!!
        // The pager-related flag is set only when the fragment is hosted outside RankActivity.
        if (activity !is RankActivity) {
            (recyclerView as ViewPagerRecyclerView2).setMuchViewPager(true)
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) dismissLoading()
        }
        setupAdapters()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityCloseEvent) {
        // An event of type 1 only resyncs actual game status; any other type updates status in the
        // current rows, commits them and refreshes the adapter.
        if (event.type != 1) {
            SubscribeAdapter.updateStatus(viewModel.items.list)
            viewModel.commitItems()
            notifyAdapterChanged()
        } else {
            viewModel.syncGameActualStatus()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IndexHolder) {
        // Scrolls to the top only for index 0, and only when isResumed() holds.
        if (isResumed() && event.index == 0) {
            binding.itemsView.scrollToTop()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TabTitleEvent) {
        // Kotlin's null-safe equals treats two nulls as equal, so a missing bean or title matches
        // only an event whose title is also null.
        if (rankTabBean?.title.equals(event.title)) {
            binding.itemsView.scrollToTop()
            viewModel.onRefresh()
        }
    }
}
