/*
 * Shows a date-sectioned list of new-game and old-game cards, with two tabs tied to the scroll
 * position, a floating date tip and autoplay of one video card. Rows come from the view model's
 * items list and are drawn by the registered binders. Tab taps, deep-link positions and TabEvents
 * all go through scrollToTab, which jumps to position 1 or to todayIndex - 1. Scroll callbacks
 * keep the tab and date tip in step and, once scrolling stops, updateVideoPlayback marks one card
 * playing and the rest stopped, writing items back into the adapter with payload notifications.
 * The videoPending flag gates non-forced playback updates, and pendingTab holds a deep-link target
 * until the tabs exist and loading reports finished.
 */
package coming

import app.common.AppointmentHelper
import app.common.RecyclerViewUtils
import app.event.AppointmentChangedEvent
import event.IndexHolder
import app.event.MainEvent
import app.event.TabEvent
import app.link.DeepLink
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sellavo.play.R
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.databinding.FragmentComingBinding
import com.sellavo.play.model.entity.Video
import com.sellavo.play.model.entity.index.coming.ItemDateBean
import com.sellavo.play.model.entity.index.coming.ItemNewGame
import com.sellavo.play.model.entity.index.coming.ItemOldGame
import com.sellavo.play.model.entity.message.TabBean
import com.sellavo.play.ui.index.coming.ComingViewModel
import com.sellavo.play.video.VideoLinkEvent
import com.sellavo.play.video.VideoStateEvent
import com.sellavo.play.video.VideoView
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.ArrayList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/page/coming")
class ComingFragment : BaseListFragment<ComingViewModel, FragmentComingBinding>() {

    /**
     * Payload values for partial rebinds: 2 marks the card whose link matches a VideoLinkEvent and
     * 4 follows a VideoStateEvent, while plain play-state changes pass the literal 1; tabEventType
     * is the only TabEvent type that triggers a re-scroll.
     */
    companion object {
        private const val PAYLOAD_PLAY = 2
        val tabEventType = 3
        val payloadStop = 4
    }

    /**
     * Registers one binder per row type: dates, new games, old games, a header and a footer.
     */
    init {
        registerBinder(DateAdapter())
        registerBinder(ComingNewGameAdapter())
        registerBinder(ComingOldGameAdapter())
        registerBinder(HeaderAdapter())
        registerBinder(FooterAdapter())
    }
    /**
     * Tab requested by a deep link before the tab layout had children; -1 means none, and
     * onPendingTabReady consumes it once the view model reports finished.
     */
    private var pendingTab = -1
    /**
     * While true, non-forced updateVideoPlayback calls do nothing; resetVideoStates sets it, and
     * scrollToTab on tab 0 or a forced update clears it.
     */
    private var videoPending = false

    /**
     * Tab 0 goes to position 1 and resets every card's play state, then clears videoPending so
     * later idle scrolls can start playback again. Any other target goes to todayIndex - 1
     * (todayIndex 8 lands on position 7, the same threshold the scroll listener uses to highlight
     * tab 1) and checks playback after 500 ms, once the scroll has settled.
     */
    private fun scrollToTab(target: Int) {
        // Halts a running fling first so its leftover motion does not carry the list away from the
        // jump target.
        binding.recyclerView.stopScroll()
        if (target == 0) {
            // tab 0 滚动至位置 1
            RecyclerViewUtils.scrollToPosition(recyclerView, target + 1)
            resetVideoStates()
            videoPending = false
        } else {
            // tab 1 滚动至 todayIndex - 1
            RecyclerViewUtils.scrollToPosition(recyclerView, viewModel.todayIndex - 1)
            binding.recyclerView.postDelayed({
                checkVideoPlayback()
            }, 500)
        }
    }
    
    /**
     * Handles a user tap: scrolls first, then posts the tab highlight so it runs after the current
     * main-thread work.
     */
    private fun handleTabClick(target: Int) {
        scrollToTab(target)
        binding.tabLayout.post {
            setTabSelected(target)
        }
    }

    /**
     * Runs on every value from viewModel.finished but acts only on true. A pending tab of 0 or 1
     * is scrolled to and cleared; any other value, including the -1 default, scrolls to tab 1 and
     * leaves pendingTab as it was, so each finished load lands on tab 1 unless a tab was
     * requested.
     */
    private fun onPendingTabReady(ready: Boolean) {
        if (!ready) return

        // 处理 tab 切换
        if (pendingTab == 0 || pendingTab == 1) {
            scrollToTab(pendingTab)
            pendingTab = -1
        } else {
            // 当首次进入页面 pendingTab 未设置时，切换至 tab 1
            scrollToTab(1)
        }
    }
    
    /**
     * With no tabs laid out yet, the target is stored for onPendingTabReady. Once tabs exist, only
     * 0 up to childCount - 1 is accepted; anything else is logged and shown as a debug toast.
     */
    private fun selectTab(target: Int) {
        if (binding.tabLayout.childCount == 0) {
            pendingTab = target
            return
        }

        if (target < 0 || target >= binding.tabLayout.childCount) {
            logger.info(" target : $target , total : ${binding.tabLayout.childCount}")
            ToastUtils.debugShow("排行榜，非法位置无法切换")
            return
        }

        scrollToTab(target)
    }

    /**
     * Clears the play flag on the first video of every new-game card and rebinds each with payload
     * 1, writing it back at the same index, so adapter positions must match viewModel.items.data.
     * videoPending is set first, so it stays set even if the early return below is taken.
     */
    fun resetVideoStates() {
        videoPending = true
        recyclerView.layoutManager as LinearLayoutManager? ?: return
        val items = viewModel.items.data
        for (i in 0 until items.size) {
            if (i < items.size && items[i] is ItemNewGame) {
                val data = (items[i] as ItemNewGame)
                // 重置播放状态
                data.gameInfo.videoData?.let {
                    if (it.isNotEmpty()) {
                        (data.gameInfo.videoData[0] as Video?)?.isStartPlay = false
                    }
                }
                val adapter = recyclerView.adapter as BaseQuickAdapter<ItemNewGame, *>
                if (i < adapter.data.size) {
                    adapter.data[i] = data
                    adapter.notifyItemChanged(i, 1)
                }
            }
        }
    }

    /**
     * Picks at most one card to play: the first completely visible row, moved past date and
     * old-game rows. A non-forced call is skipped while videoPending is set; a forced call clears
     * it and goes on. The chosen card starts only if it is not already playing and
     * VideoView.canAutoPlay() allows it; every other new-game card with a video is marked stopped
     * and rebound with payload 1.
     */
    fun updateVideoPlayback(force: Boolean) {
        if (!force) {
            if (videoPending) return
        } else {
            videoPending = false
        }
        if (recyclerView.layoutManager == null || recyclerView.layoutManager !is LinearLayoutManager) return
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
        var firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        val items = viewModel.items.data
        for (i in 0 until items.size) {
            // 首个完整可见项为日期或旧游戏时，顺延一位
            if (i == firstVisible &&
                (items[firstVisible] is ItemDateBean || items[firstVisible] is ItemOldGame)
            ) {
                // Because i then reaches the bumped value, runs of rows chain: if 3 is a date, 4
                // an old game and 5 a new game, firstVisible ends on 5. When nothing is completely
                // visible it stays -1, no index matches and all cards are stopped.
                firstVisible++
            }
            if (items[i] is ItemNewGame) {
                val data = (items[i] as ItemNewGame)
                // Cards without any video keep their state and are not rebound.
                if (data.gameInfo.videoData == null || data.gameInfo.videoData.isEmpty()) continue

                val adapter = recyclerView.adapter as BaseQuickAdapter<ItemNewGame, *>
                when (i) {
                    firstVisible -> {
                        // 第一卡片仅处理自动播放的情况。不处理滑出屏幕后的暂停
                        if ((data.gameInfo.videoData[0] as Video).isStartPlay || !VideoView.canAutoPlay()) {
                            continue
                        }
                        (data.gameInfo.videoData[0] as Video).isStartPlay = true
                        if (i < adapter.data.size) {
                            adapter.data[i] = data
                            adapter.notifyItemChanged(i, 1)
                        }
                    }
                    else -> {
                        // 其他卡片全部暂停
                        (data.gameInfo.videoData[0] as Video).isStartPlay = false
                        if (i < adapter.data.size) {
                            adapter.data[i] = data
                            adapter.notifyItemChanged(i, 1)
                        }
                    }
                }
            }
        }
    }

    /**
     * Used after the delayed tab-1 scroll; it does nothing while videoPending is set.
     */
    private fun checkVideoPlayback() {
        updateVideoPlayback(false)
    }
    
    private fun setTabSelected(tab: Int) {
        binding.tabLayout.currentItem = tab
    }

    /**
     * Re-scrolls to the currently highlighted tab, which reruns the reset or the delayed playback
     * check for that tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TabEvent) {
        if (event.type == tabEventType) {
            scrollToTab(binding.tabLayout.currentItem)
        }
    }

    /**
     * The list order sets the tab indices: online games are 0 and expected games are 1, matching
     * scrollToTab.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        showLoading()
        val tabBeans = ArrayList<TabBean>(2)
        tabBeans.add(
            TabBean(
                getString(R.string.coming_online_game),
                R.drawable.ic_coming_onlinegame_selected,
                R.drawable.ic_coming_onlinegame_unselect
            )
        )
        tabBeans.add(
            TabBean(
                getString(R.string.coming_expect_game),
                R.drawable.ic_coming_expect_selected,
                R.drawable.ic_coming_expect_unselect
            )
        )
        binding.tabLayout.setTabs(tabBeans)
        // Taps go through handleTabClick, which scrolls and then highlights the tab.
        binding.tabLayout.setOnTabClickListener { handleTabClick(it) }

        // 监听 RecyclerView 滚动
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Uses the first row even if only partly visible. With todayIndex 8, rows 7 onward
            // highlight tab 1 and rows above highlight tab 0.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    if (firstVisibleItem >= viewModel.todayIndex - 1) {
                        binding.tabLayout.currentItem = 1
                    } else {
                        binding.tabLayout.currentItem = 0
                    }
                    // An index of -1 (no rows shown) or one past the list leaves the date tip
                    // unchanged.
                    if (firstVisibleItem < 0 || firstVisibleItem >= viewModel.items.data.size) return
                    val item = viewModel.items.data[firstVisibleItem]
                    if (item is ItemDateBean) {
                        // 首个 item
                        val dateItem = item as ItemDateBean
                        // Non-empty content text wins over the formatted release time, the same
                        // rule DateAdapter follows.
                        if (!TextUtils.isEmpty(dateItem.content)) {
                            binding.dateTip.text = dateItem.content
                        } else {
                            binding.dateTip.text = TimeUtils.formatReleaseDay(dateItem.time)
                        }
                    } else {
                        // 其他 item，从当前首个 item 前一个开始从下到上寻找最近的日期
                        for (i in firstVisibleItem - 1 downTo 0) {
                            if (i >= 0 && i < viewModel.items.data.size) {
                                val item2 = viewModel.items.data[i]
                                // Example: first visible row 5 is a game and row 3 is the nearest
                                // date above it, so row 3's text is shown; with no date above, the
                                // tip keeps its previous text.
                                if (item2 is ItemDateBean) {
                                    val dateItem = item2 as ItemDateBean
                                    if (!TextUtils.isEmpty(dateItem.content)) {
                                        binding.dateTip.text = dateItem.content
                                    } else {
                                        binding.dateTip.text =
                                            TimeUtils.formatReleaseDay(dateItem.time)
                                    }
                                    break
                                }
                            }
                        }
                    }
                }
            }

            // 监听到滚动停止，获取当前第一个完全显示的 item 进行视频播放控制
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                // A hidden fragment does not start or stop videos on scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isFragmentVisible) {
                    updateVideoPlayback(false)
                }
            }
        })

        // Each emission is handed on; onPendingTabReady ignores false.
        viewModel.finished.observe(viewLifecycleOwner) { onPendingTabReady(it) }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventMain: MainEvent) {
        // selectTab is the callback, so any index delivered here goes through its layout and range
        // checks.
        DeepLink.applyPosition("coming", eventMain, this::selectTab)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IndexHolder) {
        // Refreshes only while the page is visible; hidden pages ignore the event.
        if (isFragmentVisible) {
            viewModel.onRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AppointmentChangedEvent) {
        // Updates the view model's item list in place; no adapter notification is issued here.
        AppointmentHelper.update(viewModel.items.data, event)
    }

    /**
     * Syncs visible cards to the link in the event: the card whose first video link equals
     * event.link is marked playing and rebound with PAYLOAD_PLAY, and every other visible card
     * with a video is marked stopped and rebound with payload 1. Rows outside the visible range
     * are not touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VideoLinkEvent) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (layoutManager != null) {
            val startItem = layoutManager.findFirstVisibleItemPosition()
            val endItem = layoutManager.findLastVisibleItemPosition()
            val items = viewModel.items.data
            for (position in startItem..endItem) {
                // The visible range starts at -1 when nothing is shown; that position and non-game
                // rows are skipped.
                if (!(position > -1 && position < items.size && items[position] is ItemNewGame)) continue
                val data = (items[position] as ItemNewGame)
                if (data.gameInfo.videoData == null || data.gameInfo.videoData.isEmpty()) continue

                val adapter = recyclerView.adapter as BaseQuickAdapter<ItemNewGame, *>
                if ((data.gameInfo.videoData[0] as Video?)?.vLink != event.link) {
                    (data.gameInfo.videoData[0] as Video?)?.isStartPlay = false
                    if (position < adapter.data.size) {
                        adapter.data[position] = data
                        adapter.notifyItemChanged(position, 1)
                    }
                }
                else if ((data.gameInfo.videoData[0] as Video?)?.vLink == event.link) {
                    (data.gameInfo.videoData[0] as Video?)?.isStartPlay = true
                    if (position < adapter.data.size) {
                        adapter.data[position] = data
                        adapter.notifyItemChanged(position, PAYLOAD_PLAY)
                    }
                }
            }
        }
    }

    /**
     * Only the first visible card whose link matches is updated. Its play flag is cleared only
     * when the event reports a stop, but it is rebound with payloadStop either way, and the loop
     * then ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VideoStateEvent) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (layoutManager != null) {
            val startItem = layoutManager.findFirstVisibleItemPosition()
            val endItem = layoutManager.findLastVisibleItemPosition()
            val items = viewModel.items.data
            for (position in startItem..endItem) {
                if (!(position > -1 && position < items.size && items[position] is ItemNewGame)) continue
                val data = (items[position] as ItemNewGame)
                if (data.gameInfo.videoData == null || data.gameInfo.videoData.isEmpty()) continue

                val adapter = recyclerView.adapter as BaseQuickAdapter<ItemNewGame, *>
                if ((data.gameInfo.videoData[0] as Video?)?.vLink == event.link) {
                    if (event.isStopped) {
                        (data.gameInfo.videoData[0] as Video?)?.isStartPlay = false
                    }
                    if (position < adapter.data.size) {
                        adapter.data[position] = data
                        adapter.notifyItemChanged(position, payloadStop)
                    }
                    break
                }
            }
        }
    }
}
