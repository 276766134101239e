/*
 * Binds the upcoming-game rows of a RecyclerView. Each row shows either a static big image or an
 * inline video player, plus an icon, title, rating, tags, description, a progress corner mark and
 * a download button. bindItem does the full bind, and convert applies partial updates keyed by the
 * first payload. onViewRecycled stops and resets the player, so the next bind sets its source
 * again. The corner mark's tag ("show" or "gone"), set in bindItem, is state that both binding
 * paths read before making the mark visible again; taps open the game detail screen and log
 * analytics events.
 */
package coming

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.Constants
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.ImageUtils
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.arch.utils.PhoneUtils
import com.sellavo.play.databinding.ItemComingNewGameBinding
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.index.coming.ItemNewGame
import com.sellavo.play.ui.game.detail.GameDetailActivity
import com.sellavo.play.video.VideoView
import app.common.Analytics
import app.ui.ext.show
import app.ui.items.ItemBinder
import app.model.gamelist.VideoPlayListener

/**
 * 新游预告item Adapter
 */
class ComingNewGameAdapter : ItemBinder<ItemNewGame, ItemComingNewGameBinding>() {

    /**
     * A missing or empty video list shows the static image. Otherwise only the first video is
     * used, and the player's state decides whether it plays, pauses or stops.
     */
    override fun bindItem(binding: ItemComingNewGameBinding, item: ItemNewGame, position: Int) {
        val gameInfo = item.gameInfo

        val videoList = gameInfo.videoData
        if (videoList==null||videoList.isEmpty()) {
            binding.image.visibility = View.VISIBLE
            binding.videoViewLayout.visibility = View.GONE

            //加载视频封面图
            binding.image.show(gameInfo.gameBigImg)
        } else {
            // INVISIBLE rather than GONE keeps the image's space in the layout while the video
            // layout is shown.
            binding.image.visibility = View.INVISIBLE
            binding.videoViewLayout.visibility = View.VISIBLE

            val video = videoList[0]
            val parems = binding.videoView.layoutParams
            // Player height is the device width minus 32dp, divided by 1.78, truncated, plus one.
            // For example, a width of 1080px with 32dp = 96px gives 984 / 1.78 = 552.8, so 553px.
            parems.height = ((PhoneUtils.getDeviceWidth() - DensityUtils.dp2px(32f)) / 1.78).toInt() + 1
            // onViewRecycled resets playState to -1, so a recycled view gets its source set again.
            // A view that already holds this item's URL keeps its current source.
            val url = binding.videoView.urlList?.currentUrl?.toString()
            if (binding.videoView.playState == -1 || video.vLink != url) {
                //设置视频url
                binding.videoView.setUp(video.vLink, video.title, 0, video.size)
            }
            //加载视频封面图
            ImageUtils.show(binding.videoView.thumbnail, gameInfo.gameBigImg, RequestOptions())
            // Volume follows the shared Constants.videoPlayMute setting on every bind, so all rows
            // use the same mute state.
            binding.videoView.setVolume(Constants.videoPlayMute)
            // A video not marked to start is stopped, and its play icon is hidden further below.
            // Otherwise playback changes only when autoplay is allowed.
            if (video.isStartPlay==false){
                binding.videoView.stop()
            } else if (VideoView.isAutoPlayAllowed()){
                // 按播放状态切换播放并控制角标显示
                when (binding.videoView.playState) {
                    -1 -> {
                        // Across the state switch, -1 and 7 start playback, 0 and 6 pause, and 1,
                        // 3 and 5 leave the player as it is; all of these hide the corner mark.
                        // Any other state shows the mark again only if its tag is "show".
                        binding.videoView.play()
                        binding.cornerMark.visibility = View.GONE
                    }
                    0 -> {
                        binding.videoView.pause()
                        binding.cornerMark.visibility = View.GONE
                    }
                    1, 3, 5 -> binding.cornerMark.visibility = View.GONE
                    6 -> {
                        binding.videoView.pause()
                        binding.cornerMark.visibility = View.GONE
                    }
                    7 -> {
                        binding.videoView.play()
                        binding.cornerMark.visibility = View.GONE
                    }
                    else -> {
                        if (binding.cornerMark.getTag() == "show") {
                            binding.cornerMark.visibility = View.VISIBLE
                        }
                    }
                }
            }
            else{
                // Without autoplay, the corner mark comes back when there is no network connection
                // and it is tagged "show", and it is hidden while connected.
                if(!NetUtils.isConnected()) {
                    if (binding.cornerMark.getTag() == "show") {
                    binding.cornerMark.visibility = View.VISIBLE
                }
                } else {
                    binding.cornerMark.visibility = View.GONE
                }
            }
            // In state 5 the cover is left untouched and the thumbnail is hidden. In any other
            // state the thumbnail shows, and the cover is hidden only when autoplay is allowed.
            if (binding.videoView.playState != 5) {
                binding.videoView.cover.visibility =  if(VideoView.isAutoPlayAllowed()) View.GONE else View.VISIBLE
            }
            binding.videoView.thumbnail.visibility = if (binding.videoView.playState == 5) View.GONE else View.VISIBLE
            // Only the top two corners are rounded, 10dp each.
            binding.videoViewLayout.setTopRightRadius(DensityUtils.dp2px(10f))
            binding.videoViewLayout.setTopLeftRadius(DensityUtils.dp2px(10f))
            binding.videoView.setClickListener {
                GameDetailActivity.openGameDetailWithData(gameInfo.id, BigDataInfo("首页-即将上线-最新期待", item.gamePosition))
                Analytics.logEvent("gamedetail_x", "新游预告")
                // Logs the row position plus one, modulo 10; for example, position 0 logs "1" and
                // position 9 logs "0".
                Analytics.logEvent("homeforu_editorforu_x", "" + (position + 1) % 10)
            }
            // A new listener is attached on every bind; it logs play and sound-switch actions, and
            // a reset logs nothing.
            binding.videoView.setUmengActionListener(NewGameVideoListener())

            if (video.isStartPlay==false) {
                // Posted to the view's message queue, so the icon is hidden after the calls made
                // during this bind.
                binding.videoView.post { binding.videoView.playIcon.visibility = View.GONE }
            }
        }

        binding.icon.show(gameInfo.icon)
        binding.gameTitleView.setTitleSize(17f)
        binding.gameTitleView.setTitle(gameInfo.title)
        binding.gameTitleView.setServer(gameInfo.server)
        //评分
        if (gameInfo.star > 0) {
            binding.score.text = gameInfo.star.toString()
            binding.starContianer.visibility = View.VISIBLE
        } else {
            binding.starContianer.visibility = View.GONE
        }
        binding.tagsView.setTags(gameInfo.tags, 1)
        binding.desc.text = gameInfo.getIntross(2)
        val drawable = gameInfo.getProcessDrawable(context)
        // The tag records whether this game has a progress mark. The video branches and convert
        // read it to decide whether a hidden mark may reappear.
        if (drawable == null) {
            binding.cornerMark.visibility = View.GONE
            binding.cornerMark.setTag("gone")
        } else {
            binding.cornerMark.visibility = View.VISIBLE
            binding.cornerMark.background = drawable
            binding.cornerMark.text = gameInfo.processText
            binding.cornerMark.setTag("show")
            // When the first video is marked to start and autoplay is allowed, the mark stays
            // hidden even though it is tagged "show".
            if (videoList != null) {
                if (videoList.isNotEmpty() && videoList[0].isStartPlay && VideoView.isAutoPlayAllowed()) {
                    binding.cornerMark.visibility = View.GONE
                }
            }
        }
        binding.downloadBtn.setDownloadInfo(gameInfo.downloadInfo)
        // The BigDataInfo tag under R.id.big_data carries the source label, list position and game
        // for the download button.
        binding.downloadBtn.setTag(R.id.big_data, BigDataInfo("首页-即将上线-最新期待", item.gamePosition, gameInfo))
        // Margins are set only when the root has RecyclerView layout params. When
        // item.isLastIsDate is true the top margin is 12dp, otherwise 0; sides and bottom are
        // always 16dp.
        if (binding.root.layoutParams is RecyclerView.LayoutParams) {
            val lp = binding.root.layoutParams as RecyclerView.LayoutParams
            // 设置 margin 逻辑
            //比如设置左边 16dp
            if(item.isLastIsDate){
                lp.setMargins(DensityUtils.dp2px(16f), DensityUtils.dp2px(12f), DensityUtils.dp2px(16f), DensityUtils.dp2px(16f))//左边16dp,上边12dp,右边16dp,下边16dp
            }
            else{
                lp.setMargins(DensityUtils.dp2px(16f), DensityUtils.dp2px(0f), DensityUtils.dp2px(16f), DensityUtils.dp2px(16f))
            }
        }
    }
    public override fun onViewRecycled(holder: BindingHolder<ItemComingNewGameBinding>) {
        super.onViewRecycled(holder)
        //回收View的释放
        holder.binding.videoView.stop()
        // The recycled player shows its thumbnail with no play icon until the next bind.
        holder.binding.videoView.thumbnail.visibility = View.VISIBLE
        holder.binding.videoView.playIcon.visibility = View.GONE
        holder.binding.videoView.reset()
        holder.binding.videoView.playState = -1
    }
    /**
     * Frees the download button that bindItem fed with download info.
     */
    override fun releaseBinding(binding: ItemComingNewGameBinding) {
        binding.downloadBtn.release()
    }


    /**
     * An empty payload list does nothing here. tabEventType refreshes only the download button,
     * and payloadStop only restores a "show"-tagged corner mark. Any other payload re-applies the
     * video source when needed, and only a payload equal to 1 may call play, pause or stop.
     */
    public override fun convert(holder: BindingHolder<ItemComingNewGameBinding>, data: ItemNewGame, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            return
        }
        if (payloads[0] == ComingFragment.tabEventType) {
            holder.binding.downloadBtn.setDownloadInfo(data.gameInfo.downloadInfo)
            return
        }
        val gameInfo = data.gameInfo
        val videoList = gameInfo.videoData
        if (videoList != null&&videoList.isNotEmpty()) {
            val video = gameInfo.videoData?.get(0)
            if (video != null) {
                holder.binding.videoView.setVolume(Constants.videoPlayMute)
                if (payloads[0] == ComingFragment.payloadStop) {
                    if (holder.binding.cornerMark.getTag() == "show") {
                        holder.binding.cornerMark.visibility = View.VISIBLE
                    }
                    return
                }
                val url = holder.binding.videoView.urlList?.currentUrl?.toString()
                if (holder.binding.videoView.playState == -1 || video.vLink != url) {
                    //设置视频url
                    holder.binding.videoView.setUp(video.vLink, video.title, 0, video.size)
                }
                val videoView = holder.binding.videoView
                if (video.isStartPlay==false) {
                    if ((payloads[0])==1) {
                        videoView.stop()
                    }
                    if (holder.binding.cornerMark.getTag() == "show") {
                        holder.binding.cornerMark.visibility = View.VISIBLE
                    }
                    // Cover visibility is posted, so it applies after the current update pass.
                    videoView.cover.post { videoView.cover.visibility = if(VideoView.isAutoPlayAllowed()) View.GONE else View.VISIBLE }
                } else if (VideoView.isAutoPlayAllowed()) {
                    // 按播放状态切换播放并控制角标显示
                    when (videoView.playState) {
                        -1 -> {
                            // The switch maps states as in bindItem, but the player is driven only
                            // when the payload is 1; other payloads just update the corner mark.
                            if ((payloads[0])==1) {
                                videoView.play()
                            }
                            holder.binding.cornerMark.visibility = View.GONE
                        }
                        0 -> {
                            if ((payloads[0])==1) {
                                videoView.pause()
                            }
                            holder.binding.cornerMark.visibility = View.GONE
                        }
                        1, 3, 5 -> holder.binding.cornerMark.visibility = View.GONE
                        6 -> {
                            if ((payloads[0])==1) {
                                videoView.pause()
                            }
                            holder.binding.cornerMark.visibility = View.GONE
                        }
                        7 -> {
                            if ((payloads.get(0))==1) {
                                videoView.play()
                            }
                            holder.binding.cornerMark.visibility = View.GONE
                        }
                        else -> if (holder.binding.cornerMark.getTag() == "show") {
                            holder.binding.cornerMark.visibility = View.VISIBLE
                        }
                    }
                }
                else{
                    if(!NetUtils.isConnected()) {
                        if (holder.binding.cornerMark.getTag() == "show") {
                            holder.binding.cornerMark.visibility = View.VISIBLE
                        }
                    } else {
                        holder.binding.cornerMark.visibility = View.GONE
                    }

                }

                if (video.isStartPlay==false) {
                    holder.binding.videoView.post { holder.binding.videoView.playIcon.visibility = View.GONE }
                }
                if (video.isStartPlay==false) {
                    holder.binding.videoView.cover.visibility = if (VideoView.isAutoPlayAllowed()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * Receives player callbacks and logs play and sound-switch actions; a reset logs nothing.
     */
    private class NewGameVideoListener : VideoPlayListener {
        override fun onVideoPlay() {
            Analytics.logAction("homeforu_editorforu_VideoPlay")
        }

        override fun onVideoReset() {

        }

        override fun onSoundSwitch() {
            Analytics.logAction("homeforu_editorforu_SoundSwitch")
        }
    }


    /**
     * Row taps open the game detail with the same source label as the video click, but log the
     * adapter position and a different detail label.
     */
    public override fun onClick(holder: BindingHolder<ItemComingNewGameBinding>, view: View, data: ItemNewGame, adapterPosition: Int) {
        val gameInfo = data.gameInfo
        GameDetailActivity.openGameDetailWithData(gameInfo.id, BigDataInfo("首页-即将上线-最新期待", data.gamePosition))
        Analytics.logEvent("homeupcoming_game_x",adapterPosition.toString())
        Analytics.logEvent("gamedetail_x", "首页即将上线")
    }
}
