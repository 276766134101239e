/*
 * Drives a recommendation list page: it registers item binders, keeps the first video flag of each
 * game item in step with scrolling and playback events, and folds the recently played set and the
 * high speed download item into the view model list. The view model list and the adapter data are
 * treated as index aligned, so a change writes the same object back at the same position and
 * notifies that row with a payload constant from the companion object. Subscriptions start in
 * observeViewModel (RxBus here, binders and LiveData observers) and the RxBus one ends in
 * onDestroy. The skipAutoPlay flag set by stopAllVideos blocks automatic playback until
 * updateVideoPlayback(true) clears it.
 */
package com.sellavo.play.ui.index.recommend

import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.databinding.FragmentPageBinding
import com.sellavo.play.arch.dialog.SimpleDialog
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.JsonUtils
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.GaoSuGameInfo
import com.sellavo.play.model.entity.RecentlySet
import com.sellavo.play.model.entity.Video
import com.sellavo.play.model.entity.index.recommend.BigImageGame
import com.sellavo.play.model.entity.index.recommend.RecommendGame
import com.sellavo.play.ui.main.MainViewModel
import com.sellavo.play.video.VideoLinkEvent
import com.sellavo.play.video.VideoStateEvent
import com.sellavo.play.video.VideoView
import com.m4399.download.DownloadChangedKind
import com.m4399.download.DownloadManager
import com.m4399.download.NotifDownloadChangedInfo
import com.m4399.framework.rxbus.RxBus
import com.m4399.framework.rxbus.annotation.RxSubscribe
import com.m4399.framework.rxbus.annotation.Tag
import app.common.AppPackageUtils
import app.common.AppointmentHelper
import app.common.ClickThrottle
import org.greenrobot.eventbus.Subscribe
import app.event.ActivityCloseEvent
import app.event.AppointmentChangedEvent
import event.IndexHolder
import app.event.AppLaunchEvent
import app.event.TabEvent
import app.history.GameRecord
import app.recommend.BaseListFragment
import listpage.RecentBinder
import app.recommend.RecommendBinder
import app.recommend.RecommendBottomAdapter
import app.recommend.RelatedDownloadAdapter
import app.recommend.TopImageAdapter
import org.greenrobot.eventbus.ThreadMode
import com.elvishew.xlog.XLog

@Route(path = "/page/recommend")
class RecommendFragment : BaseListFragment<RecommendViewModel>() {
    /**
     * Set only by stopAllVideos and cleared only by updateVideoPlayback(true); while true, the
     * resume timer and scroll idle calls (both pass false) do nothing.
     */
    private var skipAutoPlay = false

    /**
     * Called from observeViewModel; each binder instance is registered anew on every call.
     */
    private fun registerBinders() {
        // 最近常玩
        registerBinder(RecentBinder(object : RecentBinder.OnMenuListener {
            override fun onItemClick(i: Int, record: GameRecord) {
                // Saves the tapped record first, then asks for the reward of the same game id.
                viewModel.onUpdateRecord(record)
                viewModel.getRewardPopcorn(record.id)
            }

            override fun onRecentHidden() {
                viewModel.onRecentlyPlayClosed()
            }

            override fun onDeleteRecord(l: Long) {
                viewModel.deleteRecord(l)
            }
        }))
        registerBinder(RecommendBinder())
        registerBinder(TopImageAdapter())
        registerBinder(RecommendBottomAdapter())
        // 高速下载
        registerBinder(RelatedDownloadAdapter(object : (String) -> Unit {
            override fun invoke(packageName: String) {
                showCloseDialog(packageName)
            }

            /**
             * 显示关闭弹框
             */
            private fun showCloseDialog(packageName: String) {
                val dialog = SimpleDialog()
                dialog.setTitle(R.string.recommend_related_download_close_dialog_title)
                dialog.setContent(R.string.recommend_related_download_close_dialog_msg)
                dialog.setLeftText(R.string.recommend_related_download_close_dialog_left_btn_text)
                // The left button gets text only, so choosing it just closes the dialog and keeps
                // the item.
                dialog.setRightButton(R.string.recommend_related_download_close_dialog_right_btn_text) {
                    removePackage(packageName)
                }
                dialog.showDialog()
            }

            /**
             * 根据包名移除高速下载的item
             */
            private fun removePackage(packageName: String) {
                viewModel.removeGaoSuGameItem(packageName)
            }
        }))
    }

    /**
     * Releases state held at companion level in RecommendViewModel, then undoes the RxBus
     * registration made in observeViewModel; the isRegistered check keeps a second unregister from
     * running.
     */
    override fun onDestroy() {
        RecommendViewModel.release()
        //注销下载监听
        if (RxBus.get().isRegistered(this)) {
            RxBus.get().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * 停止列表项所有正在播放的视频
     */
    fun stopAllVideos() {
        // The flag is set before any check, so even with no layout manager later automatic
        // playback stays blocked.
        skipAutoPlay = true

        val layoutManager = getRecyclerView().layoutManager as LinearLayoutManager?
        // 没有LayoutManager不做处理
        if (layoutManager == null) return
        val data = viewModel.items.list
        val size = data.size
        for (i in 0 until size) {
            if (i >= data.size) continue

            // 如果不是游戏item，不做处理
            if (data[i] !is RecommendGame) continue

            val recommendGame = data[i] as RecommendGame
            // item有视频时停止视频
            if (recommendGame.game?.videoData?.isNotEmpty() == true) {
                (recommendGame.game.videoData[0] as Video?)?.isStartPlay = false
            }
            // Every game item is written back and notified with PAYLOAD_UPDATE, including those
            // without a video, as long as its index exists in the adapter data.
            val adapter = getRecyclerView().adapter
            val quickAdapter = adapter as BaseQuickAdapter<RecommendGame, *>
            if (i >= quickAdapter.data.size) continue

            quickAdapter.data[i] = recommendGame
            quickAdapter.notifyItemChanged(i, PAYLOAD_UPDATE)
        }
    }

    /**
     * 更新列表可见游戏列表项的视频播放状态
     *
     * @param keepSkipState 为true时先重置跳过标记再更新，为false时若已标记跳过则不处理
     */
    fun updateVideoPlayback(keepSkipState: Boolean) {
        // With true, the skip flag is cleared and the update always runs; with false, a pending
        // skip wins and nothing changes.
        if (!keepSkipState) {
            // 如果被强制跳过，不进行处理
            if (skipAutoPlay) return
        } else {
            // 重置跳过标记
            skipAutoPlay = false
        }


        // 获取第一个完全可见的列表项位置
        var currentPlayPosition: Int
        val layoutManager = getRecyclerView().layoutManager
        if (layoutManager is LinearLayoutManager) {
            val linearLayoutManager = layoutManager
            // Returns -1 when no row is fully visible; no index then matches, so every video game
            // is reset to not playing.
            currentPlayPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        } else return
        // 前面是否已有最近常玩
        var relateGame = false
        val data = viewModel.items.list
        val size = data.size
        for (i in 0 until size) {
            if (data[i] is RecommendGame) {
                val recommendGame = data[i] as RecommendGame
                if (recommendGame.game != null) {
                    // 暂无视频
                    if (recommendGame.game.videoData?.isNotEmpty() != true) continue

                    // currentPlayPosition is changed inside the loop, so shifts carry over to
                    // later items. Example: data [RecentlySet, gameA, gameB] with first fully
                    // visible 0: at i=1 the target goes 0 to 1 to 2, so A is stopped; at i=2 the
                    // target stays 2 and B may start. Without RecentlySet, [gameA, gameB]: target
                    // becomes 1, A stops and B may start.
                    if (currentPlayPosition != 0) {
                        if (currentPlayPosition == 1 && relateGame) {
                            currentPlayPosition++
                        }
                    } else {
                        currentPlayPosition++
                        if (relateGame) {
                            currentPlayPosition++
                        }
                    }

                    val adapter = getRecyclerView().adapter
                    val quickAdapter = adapter as BaseQuickAdapter<RecommendGame, *>
                    // 当前游戏是显示的第一个
                    if (i == currentPlayPosition) {
                        // 该游戏没有开始播放
                        if (!(recommendGame.game.videoData[0] as Video).isStartPlay) {
                            // When autoplay is not allowed the target is marked stopped and still
                            // refreshed with PAYLOAD_UPDATE.
                            if (VideoView.canAutoPlay()) {
                                (recommendGame.game.videoData[0] as Video).isStartPlay = true
                                if (i < quickAdapter.data.size) {
                                    quickAdapter.data[i] = recommendGame
                                    quickAdapter.notifyItemChanged(i, PAYLOAD_UPDATE)
                                }
                            } else {
                                (recommendGame.game.videoData[0] as Video).isStartPlay = false
                                if (i < quickAdapter.data.size) {
                                    quickAdapter.data[i] = recommendGame
                                    quickAdapter.notifyItemChanged(i, PAYLOAD_UPDATE)
                                }
                            }
                        }
                    } else {
                        // 不是显示的第一个， 应该是不播放视频的
                        // 重置播放标记
                        (recommendGame.game.videoData[0] as Video).isStartPlay = false
                        if (i < quickAdapter.data.size) {
                            quickAdapter.data[i] = recommendGame
                            quickAdapter.notifyItemChanged(i, PAYLOAD_UPDATE)
                        }
                    }
                }
            } else if (data[i] is RecentlySet) {
                // Only a RecentlySet seen earlier in data order sets this, so it shifts targets
                // for games after it only.
                relateGame = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Waits 800 ms after each resume before choosing a video to start.
        runDelayed(800)
    }

    /**
     * Gives the list time to settle after a resume before the first visible video may start.
     */
    private fun runDelayed(delayMillis: Long) {
        Handler(Looper.getMainLooper()).postDelayed({
            // The page may be gone by the time the delay ends.
            if (isAdded) updateVideoPlayback(false)
        }, delayMillis)
    }

    override fun notifyAdapterChanged() {
        // In the empty state the flag is cleared and rows from getRetainNum() to the end are
        // refreshed one by one; rows before that index get no notify here.
        if (viewModel.isEmptyState()) {
            viewModel.setEmptyState(false)
            for (i in viewModel.getRetainNum() until viewModel.items.list.size) {
                notifyItemChanged(i)
            }
        } else {
            super.notifyAdapterChanged()
        }
    }

    /**
     * 下载状态发生修改
     */
    @RxSubscribe(tags = [Tag("tag.download.changed")])
    @Keep
    fun onDownloadChanged(downloadChangedInfo: NotifDownloadChangedInfo) {
        // Other change kinds are ignored; a removed download drops the matching high speed item by
        // its package name.
        if (downloadChangedInfo.getDownloadChangedKind() == DownloadChangedKind.Remove) {
            viewModel.removeGaoSuGameItem(downloadChangedInfo.getDownloadModel().getPackageName())
        }
    }

    /**
     * Reacts only when this page is resumed and the index is 0; it scrolls to the top before
     * starting the refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IndexHolder) {
        // 防止重复刷新，每次刷新时需添加1s时间屏蔽
        if (isResumed && event.index == 0) {
            if (!ClickThrottle.isCalledWithin(1000)) {
                (binding as FragmentPageBinding).itemsView.scrollToTop()
                viewModel.onRefresh()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Binders are registered after the base class has set up its observers.
        registerBinders()

        // 注册下载监听
        if (!RxBus.get().isRegistered(this)) {
            // Paired with the unregister in onDestroy.
            RxBus.get().register(this)
        }

        // 设置回到顶部距离
        setGotoTopMarginBottom(DensityUtils.dp2px(44f))

        // 读取并清除缓存的高速游戏信息
        val gaoSuGameInfoString = KVUtils.get().getString("gaosu_game_info")
        if (!gaoSuGameInfoString.isNullOrEmpty()) {
            KVUtils.get().remove("gaosu_game_info")
            RecommendViewModel.setGaoSuGameInfo(
                JsonUtils.json2object(
                    gaoSuGameInfoString,
                    GaoSuGameInfo::class.java
                ))
        }

        // Only the idle state counts, and only while resumed; the false argument keeps a skip set
        // by stopAllVideos in force.
        getRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 滑动完成
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断recommendFragment是否可见
                    if (isResumed) {
                        updateVideoPlayback(false)
                    }
                }
            }
        })

        viewModel.getRecentlySetLiveData().observe(viewLifecycleOwner) { recentlySet ->
            val data = viewModel.items.list
            val position = ListUtils.getTargetClassIndex(data, RecentlySet::class.java)
            if (ListUtils.isValidPos(position)) {
                data[position] = recentlySet
                // In-place replacement updates both the view model list and the adapter at the
                // same position, then refreshes one row. Insertions change only the view model
                // list and rely on notifyAdapterChanged.
                val adapterData = adapter.data
                adapterData[position] = recentlySet
                notifyItemChanged(position)
            } else {
                // Example: with BigImageGame at index 1 the set goes to index 2; with no
                // BigImageGame it goes to index 0.
                var index = ListUtils.getTargetClassIndex(data, BigImageGame::class.java)
                if (ListUtils.isValidPos(index)) {
                    // 插在大图模块之后
                    index++
                    data.add(index, recentlySet)
                    notifyAdapterChanged()
                } else {
                    data.add(0, recentlySet)
                    notifyAdapterChanged()
                }
            }
        }

        // Each emitted value from the activity view model is passed straight to addGaoSuGameItem.
        getActivityViewModel(MainViewModel::class.java).messageNum.observe(
            viewLifecycleOwner
        ) { aLong -> viewModel.addGaoSuGameItem(aLong) }

        // Acts only on true; false emissions leave the list unchanged.
        viewModel.getGaoSuAddedState().observe(viewLifecycleOwner) { t ->
            if (t) {
                val data = viewModel.items.list
                val position = ListUtils.getTargetClassIndex(data, GaoSuGameInfo::class.java)
                if (ListUtils.isValidPos(position)) {
                    // Replacement goes through the adapter and relies on getGaoSuGameInfo() being
                    // non-null here; the !! throws otherwise.
                    adapter.setData(position, RecommendViewModel.getGaoSuGameInfo()!!)
                } else {
                    // Insertion changes only the view model list and relies on
                    // notifyAdapterChanged to reach the adapter.
                    data.add(0, RecommendViewModel.getGaoSuGameInfo())
                    notifyAdapterChanged()
                }
                // Scrolls to the top in both branches so the high speed item at the head of the
                // list is shown.
                getRecyclerView().scrollToPosition(0)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AppLaunchEvent) {
        XLog.d("app启动：" + JsonUtils.object2json(event))

        val packageName: String = event.packageName
        // The local download record, if any, gives the second name for the install check; without
        // one an empty string is passed.
        val model = DownloadManager.getInstance().getDownloadInfo(packageName)
        if (AppPackageUtils.isAppInstalled(packageName, if (model != null) model.getSaiPkgName() else "")) {
            XLog.d("app启动：已安装：$packageName")
            // A local record supplies game id, icon, name, server and package for the reward or
            // save call; without one the play record is looked up by package name alone.
            if (model != null) {
                XLog.d("app启动：已安装：本地有数据")
                viewModel.getRewardPopcornOrSave(
                    model.getGameId(),
                    model.getIconUrl(),
                    model.getAppName(),
                    model.getServer(),
                    model.getPackageName()
                )
            } else {
                XLog.d("app启动：已安装：查询接口")
                viewModel.savePlayRecordByPackage(packageName)
            }
        } else {
            XLog.d("app启动：未安装，忽略记录最近常玩：$packageName")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TabEvent) {
        // Only tab 0 scrolls to the top; unlike the IndexHolder handler it does not refresh.
        if (event.position == 0) {
            (binding as FragmentPageBinding).itemsView.scrollToTop()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityCloseEvent) {
        viewModel.onLoginStatusChanged(event.status)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AppointmentChangedEvent) {
        // The list is changed through AppointmentHelper; this handler makes no adapter notify of
        // its own.
        AppointmentHelper.update(viewModel.items.list, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VideoLinkEvent) {
        // Walks every partly or fully visible row. The row whose first video link equals the event
        // link is marked playing and notified with PAYLOAD_PLAY; every other visible video row is
        // marked stopped and notified with PAYLOAD_UPDATE. With no visible rows both positions are
        // -1 and the index check skips the only pass.
        val layoutManager = getRecyclerView().layoutManager as LinearLayoutManager?
        if (layoutManager != null) {
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            val data = viewModel.items.list
            for (index in firstVisiblePosition..lastVisiblePosition) {
                if (index > -1 && index < data.size && data[index] is RecommendGame) {
                    val recommendGame = data[index] as RecommendGame

                    // 该item无视频，不做处理
                    if (recommendGame.game?.videoData?.isNotEmpty() != true) {
                        continue
                    }
                    val adapter = getRecyclerView().adapter
                    val quickAdapter = adapter as BaseQuickAdapter<RecommendGame, *>

                    // 当前播放的游戏不是这个model，应该是不播放视频的
                    if ((recommendGame.game.videoData[0] as Video?)?.vLink != event.link) {
                        // 重置播放标记
                        (recommendGame.game.videoData[0] as Video?)?.isStartPlay = false
                        if (index < quickAdapter.data.size) {
                            quickAdapter.data[index] = recommendGame
                            quickAdapter.notifyItemChanged(index, PAYLOAD_UPDATE)
                        }
                    } else if ((recommendGame.game.videoData[0] as Video?)?.vLink == event.link) {
                        // 开始播放
                        (recommendGame.game.videoData[0] as Video?)?.isStartPlay = true
                        if (index < quickAdapter.data.size) {
                            quickAdapter.data[index] = recommendGame
                            quickAdapter.notifyItemChanged(index, PAYLOAD_PLAY)
                        }
                    }
                }
                if (index == lastVisiblePosition) {
                    break
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VideoStateEvent) {
        // Finds the first visible row whose first video link equals the event link, clears its
        // flag only when the event says stopped, and ends the walk at that row; other rows are
        // left untouched.
        val layoutManager = getRecyclerView().layoutManager as LinearLayoutManager?
        if (layoutManager != null) {
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            val data = viewModel.items.list
            for (index in firstVisiblePosition..lastVisiblePosition) {
                if (index > -1 && index < data.size && data[index] is RecommendGame) {
                    val recommendGame = data[index] as RecommendGame

                    // 该item无视频，不做处理
                    if (recommendGame.game?.videoData?.isNotEmpty() != true) {
                        continue
                    }
                    val adapter = getRecyclerView().adapter
                    val quickAdapter = adapter as BaseQuickAdapter<RecommendGame, *>

                    // 当前播放的游戏是这个model
                    if ((recommendGame.game.videoData[0] as Video?)?.vLink == event.link) {
                        // 重置播放标记
                        if (event.isStopped) {
                            (recommendGame.game.videoData[0] as Video?)?.isStartPlay = false
                        }
                        if (index < quickAdapter.data.size) {
                            quickAdapter.data[index] = recommendGame
                            val position = index
                            // The PAYLOAD_RESET notify is posted to the main looper, so it runs
                            // after this handler returns rather than inside it.
                            Handler(Looper.getMainLooper()).post {
                                notifyVideoChanged(
                                    quickAdapter,
                                    position
                                )
                            }
                        }

                        // 已找到对应的item，结束遍历
                        break
                    }
                }
                if (index == lastVisiblePosition) {
                    break
                }
            }
        }
    }

    /**
     * Partial refresh of one row with PAYLOAD_RESET, used only from the posted task in the
     * VideoStateEvent handler.
     */
    private fun notifyVideoChanged(quickAdapter: BaseQuickAdapter<RecommendGame, *>, position: Int) {
        quickAdapter.notifyItemChanged(position, PAYLOAD_RESET)
    }

    /**
     * Payload values passed to notifyItemChanged so binders can do a partial rebind; PAYLOAD_PLAY
     * is private and used only for the row that starts on a VideoLinkEvent.
     */
    companion object {
        val PAYLOAD_UPDATE = 1
        private val PAYLOAD_PLAY = 2
        val PAYLOAD_STOP = 3
        val PAYLOAD_RESET = 4
    }
}
