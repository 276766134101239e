/*
 * Shows a configured category page as a RecyclerView of mixed rows, each row type drawn by a
 * binder registered in observeViewModel. As pages arrive, the code keeps the view model's item
 * list and the adapter's data in step. Loaded pages go through mergePageInfo, which refreshes
 * existing game rows in place and then appends, removes or marks empty the rest. Inline video rows
 * carry a start flag on their first Video. onResume and scroll-idle pick one completely visible
 * row to play, onPause clears the flags, and EventBus link and state events start or stop rows by
 * link.
 */
package com.sellavo.play.ui.category.config.page

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryBannerBinder
import app.category.CategoryEmptyBinder
import app.category.CategoryImageTitleBinder
import app.category.CategoryMoreBinder
import app.category.CategoryNavBinder
import app.category.CategoryVideoBinder
import app.category.HiltFragmentBase
import app.category.ImageBinder
import app.category.data.GameSetBinder
import app.category.data.GameSetSimpleBinder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.model.entity.CategoryFilterMoreTitle
import com.sellavo.play.model.entity.Empty
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.GameInfoSimple2
import com.sellavo.play.model.entity.GameSet
import com.sellavo.play.model.entity.GameSetSimple
import com.sellavo.play.model.entity.Video
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.discover.CategoryConfigListBean
import com.sellavo.play.model.entity.download.IDownloadInfo
import com.sellavo.play.ui.category.detail.CategoryGameAdapter
import com.sellavo.play.ui.game.detail.comment.CommentFragment
import com.sellavo.play.utils.layoutmanager.TopLinearLayoutManager
import com.sellavo.play.video.VideoLinkEvent
import com.sellavo.play.video.VideoStateEvent
import com.sellavo.play.video.VideoView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.common.AppointmentHelper
import app.event.AppointmentChangedEvent
import event.IndexHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/page/category/config", name = "分类配置页")
class CategoryConfigFragment : HiltFragmentBase<CategoryConfigFragmentViewModel>() {
    /**
     * Filled by the generated injector. When the key is missing the current value is kept, so
     * categoryId stays 0. It is passed to most binders and to the view model.
     */
    @Autowired(name = "categoryId", desc = "分类id")
    @JvmField
    var categoryId = 0

    /**
     * Used only as an argument to viewModel.setCategoryConfig.
     */
    @Autowired(name = "type", desc = "类型")
    @JvmField
    var jumpType = 0

    @Autowired(name = "list", desc = "关键字")
    @JvmField
    var arrList: ArrayList<CategoryConfigListBean>? = null

    /**
     * Handed to GameSetBinder and CategoryGameAdapter. It stays null when the route carries no
     * bigDataInfo.
     */
    @Autowired(name = "bigDataInfo", desc = "大数据信息")
    @JvmField
    var bigDataInfo: BigDataInfo? = null

    override fun getRecyclerView(): RecyclerView = binding.itemsView.recyclerView

    override fun getRefreshLayout(): SmartRefreshLayout = binding.itemsView.refreshLayout

    private var layoutManager: TopLinearLayoutManager? = null

    override fun observeViewModel() {
        super.observeViewModel()
        binding.itemsView.setBackgroundColor(ResUtils.getColor(R.color.index_bg))
        adapter.loadMoreModule.loadMoreView = CommentFragment()
        // Binders are registered before the view model is configured and before pageResult is
        // observed, so each row type has a binder before the first page is merged.
        addItemBinder(CategoryBannerBinder(false, categoryId))
        addItemBinder(CategoryNavBinder())
        addItemBinder(GameSetBinder(categoryId, bigDataInfo))
        addItemBinder(CategoryVideoBinder(categoryId))
        addItemBinder(GameSetSimpleBinder(categoryId))
        addItemBinder(ImageBinder(categoryId))
        addItemBinder(CategoryImageTitleBinder(categoryId))
        addItemBinder(CategoryMoreBinder())
        addItemBinder(CategoryGameAdapter(categoryId.toString(), bigDataInfo, R.color.index_bg))
        addItemBinder(CategoryEmptyBinder())
        viewModel.setCategoryConfig(categoryId, jumpType, arrList)
        layoutManager = TopLinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        // Each page result is merged into both the view model list and the adapter rather than
        // replacing them.
        viewModel.pageResult.observe(viewLifecycleOwner) { mergePageInfo(it) }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling settles on a resumed fragment, onResume runs again to re-pick the
                // completely visible video row. The isResumed check keeps a paused fragment from
                // starting playback.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isResumed) {
                    onResume()
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Clearing the start flags on pause means the next onResume chooses the playing row
        // afresh.
        resetVideoStartPlay()
    }

    fun resetVideoStartPlay() {
        // Walks every loaded row, not just the visible ones. For each GameInfoSimple2 it clears
        // its first video's start flag and notifies with PAYLOAD_PLAY, so a bound row can rebind
        // its player.
        val layoutManagerTmp = recyclerView.layoutManager as LinearLayoutManager?
        if (null != layoutManagerTmp) {
            val list = viewModel.items.list
            for (index in 0 until list.size step 1) {
                if (index < list.size && list[index] is GameInfoSimple2) {
                    val simple = list[index] as GameInfoSimple2
                    val videoData = simple.gameInfo?.videoData
                    if (videoData != null && videoData.isNotEmpty()) {
                        (simple.gameInfo?.videoData?.get(0) as Video?)?.isStartPlay = false
                    }
                    // The same object is written back into the adapter slot before the partial
                    // notify. Indexes from viewModel.items are used as adapter positions. The size
                    // check skips rows the adapter does not hold.
                    val sectionAdapter = recyclerView.adapter as BaseQuickAdapter<GameInfoSimple2, *>
                    if (index < sectionAdapter.data.size) {
                        sectionAdapter.data[index] = simple
                        sectionAdapter.notifyItemChanged(index, PAYLOAD_PLAY)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Payloads passed to notifyItemChanged for partial rebinds. This file sends PLAY, START
         * and STOP, and exposes getters for PLAY, STOP and PAUSE.
         */
        private const val PAYLOAD_PLAY = 1
        private const val PAYLOAD_START = 2
        private const val PAYLOAD_PAUSE = 3
        private const val PAYLOAD_STOP = 4

        val payloadPlay: Int
            get() {
                return PAYLOAD_PLAY
            }

        val payloadStop: Int
            get() {
                return PAYLOAD_STOP
            }

        val payloadPause: Int
            get() {
                return PAYLOAD_PAUSE
            }

        // Refreshes the current game items with the newly loaded page and appends or removes the rest.
        private fun CategoryConfigFragment.mergePageInfo(info: PageInfo<GameInfo>) {
            // The cast does not copy, so removeAt below consumes the page's own list.
            val newList = info.list as ArrayList<GameInfo>
            val items = viewModel.items.list
            val removeList = arrayListOf<Any>()
            val isEmptyList = ListUtils.isEmpty(newList)
            var empty: Empty? = null
            // Example: with two GameInfo rows and a page of three games, both rows are reset from
            // the first two games and notified, and the third game is appended at the end.
            for (i in items.indices step 1) {
                val item = items[i]
                if (item is GameInfo) {
                    if (!ListUtils.isEmpty(newList)) {
                        item.resetGameInfo(newList[0])
                        notifyItemChanged(i)
                        newList.removeAt(0)
                    } else {
                        // Rows beyond the new page are removed from the adapter one at a time.
                        // When the page was empty from the start, removal is instead done in bulk
                        // after the loop.
                        if (!isEmptyList) {
                            adapter.remove(item)
                        }
                        removeList.add(item)
                    }
                } else if (item is CategoryFilterMoreTitle) {
                    // The filter title row shows the page's totalNum.
                    item.total = info.totalNum
                    notifyItemChanged(i)
                } else if (item is Empty) {
                    empty = item
                }
            }
            if (removeList.isNotEmpty()) {
                items.removeAll(removeList)
                // For an empty page every GameInfo row is dropped from adapter.data at once,
                // followed by a full notify.
                if (isEmptyList) {
                    adapter.data.removeAll(removeList)
                    notifyAdapterChanged()
                }
            }
            // The last Empty row seen is dropped from both lists before new games or a fresh Empty
            // row are appended at the end.
            if (empty != null) {
                adapter.remove(empty)
                items.remove(empty)
            }
            // Each append goes to both the adapter and the view model list so the two stay
            // aligned.
            if (!ListUtils.isEmpty(newList)) {
                adapter.addData(newList)
                items.addAll(newList)
            } else {
                empty = Empty()
                adapter.addData(empty)
                items.add(empty)
            }
        }
    }

    // Starts the first fully visible video when autoplay is allowed and stops all others.
    override fun onResume() {
        super.onResume()
        // The check ensures the completely-visible range below comes from a LinearLayoutManager.
        if (null != recyclerView.layoutManager && recyclerView.layoutManager is LinearLayoutManager) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            if (null != layoutManager) {
                val list = viewModel.items.list
                val firstPosition = layoutManager!!.findFirstCompletelyVisibleItemPosition()
                val lastPosition = layoutManager!!.findLastCompletelyVisibleItemPosition()
                // Example: with completely visible positions 3 to 6 and video rows at 1, 4 and 5,
                // row 4 becomes current and rows 1 and 5 are stopped. If no video row is
                // completely visible, currentPlay stays -1 and every video row is stopped.
                var currentPlay = -1
                for (index in 0 until list.size step 1) {
                    if (list[index] is GameInfoSimple2) {
                        val simple = list[index] as GameInfoSimple2
                        if (simple.gameInfo != null) {
                            val videoData = simple.gameInfo?.videoData
                            if (videoData != null && videoData.isNotEmpty()) {
                                val sectionAdapter = recyclerView.adapter as BaseQuickAdapter<GameInfoSimple2, *>
                                if (currentPlay == -1 && (index >= firstPosition) && (index <= lastPosition)) {
                                    currentPlay = index
                                }
                                if (currentPlay == index) {
                                    // Only a current row that has not already started is touched.
                                    // canAutoPlay decides whether its flag becomes true or is
                                    // reset to false, and both cases notify with PAYLOAD_PLAY.
                                    if (!(simple.gameInfo?.videoData?.get(0) as Video).isStartPlay) {
                                        if (VideoView.canAutoPlay()) {
                                            (simple.gameInfo?.videoData?.get(0) as Video).isStartPlay = true
                                            if (index < sectionAdapter.data.size) {
                                                sectionAdapter.data[index] = simple
                                                sectionAdapter.notifyItemChanged(
                                                    index,
                                                    PAYLOAD_PLAY
                                                )
                                            }
                                        } else {
                                            (simple.gameInfo?.videoData?.get(0) as Video).isStartPlay = false
                                            if (index < sectionAdapter.data.size) {
                                                sectionAdapter.data[index] = simple
                                                sectionAdapter.notifyItemChanged(
                                                    index,
                                                    PAYLOAD_PLAY
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    (simple.gameInfo?.videoData?.get(0) as Video).isStartPlay = false
                                    // Every other video row is stopped, including rows off screen.
                                    if (index < sectionAdapter.data.size) {
                                        sectionAdapter.data[index] = simple
                                        sectionAdapter.notifyItemChanged(index, PAYLOAD_PLAY)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IndexHolder) {
        // Only index 0 refreshes the list; other indices are ignored.
        if (event.index == 0) {
            binding.itemsView.refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AppointmentChangedEvent) {
        val items = viewModel.items.list
        if (ListUtils.isEmpty(items)) return
        // An event carrying only an id list gets its first entry as id. This writes into the
        // posted event object, which EventBus hands to every subscriber.
        if (event.id == 0L && event.ids.isNotEmpty()) {
            event.id = event.ids[0]
        }
        for (i in items.indices) {
            val item = items[i]
            // Set rows update each game they hold, and single game rows update themselves. No
            // adapter notify is issued here.
            if (item is GameSet || item is GameSetSimple) {
                AppointmentHelper.updateAppointments(if (item is GameSet) item.gameInfos else (item as GameSetSimple).gameInfos,
                    event)
            } else if (item is GameInfoSimple2) {
                AppointmentHelper.updateAppointment(item as IDownloadInfo, event)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VideoLinkEvent) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (null != layoutManager) {
            // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) for an empty
            // list, and the i > -1 check skips that case. Unlike in onResume, partially visible
            // rows count here.
            val firstPosition = layoutManager!!.findFirstVisibleItemPosition()
            val lastPosition = layoutManager!!.findLastVisibleItemPosition()
            val list = viewModel.items.list
            for (i in firstPosition..lastPosition step 1) {
                if (i > -1 && i < list.size && list[i] is GameInfoSimple2) {
                    val simple = list[i] as GameInfoSimple2
                    val videoData = simple.gameInfo?.videoData
                    if (videoData != null && videoData.isNotEmpty()) {
                        val sectionAdapter = recyclerView.adapter as BaseQuickAdapter<GameInfoSimple2, *>
                        // The visible row whose first video link equals event.link starts with
                        // PAYLOAD_START, and every other visible video row is stopped with
                        // PAYLOAD_PLAY. Example: visible links a, b and c with event link b start
                        // b and stop a and c.
                        if ((simple.gameInfo?.videoData?.get(0) as Video?)?.vLink != event.link) {
                            (simple.gameInfo?.videoData?.get(0) as Video?)?.isStartPlay =
                                false
                            if (i < sectionAdapter.data.size) {
                                sectionAdapter.data[i] = simple
                                sectionAdapter.notifyItemChanged(i, PAYLOAD_PLAY)
                            }
                        } else if ((simple.gameInfo?.videoData?.get(0) as Video?)?.vLink == event.link) {
                            (simple.gameInfo?.videoData?.get(0) as Video?)?.isStartPlay =
                                true
                            if (i < sectionAdapter.data.size) {
                                sectionAdapter.data[i] = simple
                                sectionAdapter.notifyItemChanged(i, PAYLOAD_START)
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VideoStateEvent) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (null != layoutManager) {
            val firstPosition = layoutManager!!.findFirstVisibleItemPosition()
            val lastPosition = layoutManager!!.findLastVisibleItemPosition()
            val list = viewModel.items.list
            for (i in firstPosition..lastPosition step 1) {
                if (i > -1 && i < list.size && list[i] is GameInfoSimple2) {
                    val simple = list[i] as GameInfoSimple2
                    val videoData = simple.gameInfo?.videoData
                    if (videoData != null && videoData.isNotEmpty()) {
                        val sectionAdapter = recyclerView.adapter as BaseQuickAdapter<GameInfoSimple2, *>
                        // Only the first visible row with the event's link is handled. Its flag is
                        // cleared only when the event reports stopped, but PAYLOAD_STOP is sent
                        // either way and the method then returns.
                        if ((simple.gameInfo?.videoData?.get(0) as Video?)?.vLink == event.link) {
                            if (event.isStopped) {
                                (simple.gameInfo?.videoData?.get(0) as Video?)?.isStartPlay =
                                    false
                            }
                            if (i < sectionAdapter.data.size) {
                                sectionAdapter.data[i] = simple
                                sectionAdapter.notifyItemChanged(i, PAYLOAD_STOP)
                            }
                            return
                        }
                    }
                }
            }
        }
    }
}
