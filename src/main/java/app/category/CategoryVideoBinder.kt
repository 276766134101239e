/*
 * Binds a single-game category card that shows either a large image or, when the game has videos,
 * a player for the first video, plus icon, title, score, tags, prizes and a download button. A
 * full bind gives the player a source only when its state is -1 or it holds another URL. It then
 * starts, continues or leaves the player according to the state code and VideoView.canAutoPlay(),
 * and shows or hides the prize view to match. bindPayloads repeats that logic for partial updates
 * keyed by the CategoryConfigFragment payload constants, but there only payloadPlay starts or
 * continues playback. onViewRecycled releases the player and puts its state back to -1, so the
 * next bind sets the source again.
 */
package app.category

import app.common.Analytics
import android.view.View
import app.ui.items.ItemBinder
import com.bumptech.glide.request.RequestOptions
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.Constants
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.ImageUtils
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.arch.utils.PhoneUtils
import com.sellavo.play.databinding.BinderCategorySingleBinding
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.GameInfoSimple2
import com.sellavo.play.model.entity.Prize
import com.sellavo.play.model.entity.Video
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.ui.category.config.page.CategoryConfigFragment
import com.sellavo.play.ui.game.detail.GameDetailActivity
import com.sellavo.play.video.VideoView
import app.ui.ext.show
import app.model.gamelist.VideoPlayListener

/**
 * 视频cover binder
 *
 */
class CategoryVideoBinder(
        private val categoryIndex: Int
) : ItemBinder<GameInfoSimple2, BinderCategorySingleBinding>() {

    override fun bindItem(binding: BinderCategorySingleBinding, item: GameInfoSimple2, position: Int) {
        val game: GameInfo = item.gameInfo
        // 设置视频信息
        val videoList = game.videoData
        // With no videos the image shows and the player hides; prizes for this case are set
        // further down, after the shared fields.
        if (videoList.isNullOrEmpty()) {
            binding.image.visibility = View.VISIBLE
            binding.videoViewLayout.visibility = View.GONE
            binding.image.show(game.gameBigImg)
        } else {
            // INVISIBLE rather than GONE keeps the image taking up its layout space while the
            // player is shown.
            binding.image.visibility = View.INVISIBLE
            binding.videoViewLayout.visibility = View.VISIBLE
            val video: Video = videoList[0]
            // Height is the width minus 32dp over 1.78, plus one pixel. For width 1080 with
            // dp2px(32f) = 96: 984 / 1.78 = 552.8, truncated to 552, giving 553.
            binding.videoView.layoutParams.height = ((PhoneUtils.getDeviceWidth() - DensityUtils.dp2px(32.0f)) / 1.78).toInt() + 1
            //设置视频
            val playVideoLayout = binding.videoView
            //视频状态
            val currentState = playVideoLayout.state
            //初始状态，即没有任何操作，设置数据源
            if (currentState == -1 || video.vLink != playVideoLayout.dataSource?.currentUrl?.toString()) {
                // A player that already holds this row's URL keeps its current source.
                playVideoLayout.setVideo(video.vLink, video.title, 0, video.size)
            }
            ImageUtils.show(playVideoLayout.thumbImage, game.gameBigImg, RequestOptions())
            // Every card takes its volume from the shared Constants.videoPlayMute flag.
            playVideoLayout.setVolume(Constants.videoPlayMute)
            //处理视频视频播放逻辑
            if (!video.isStartPlay()) {
                //初始化没播放视频，直接显示
                playVideoLayout.resetView()
                //设置礼包
                binding.prizeView.setPrizes(game.prizes)
            } else {
                //已经播放了
                if (VideoView.canAutoPlay()) {
                    // 按播放器当前状态决定是否继续播放
                    val state = playVideoLayout.state
                    // Codes -1 and 7 start playback and 0 and 6 continue it. Codes 1, 3 and 5
                    // leave the player as it is. All of these hide prizes; any other code shows
                    // them.
                    if (state == -1 || state == 7) {
                        playVideoLayout.startVideo()
                        binding.prizeView.setVisibility(View.GONE)
                    } else if (state == 1
                            || state == 3
                            || state == 5) {
                        binding.prizeView.setVisibility(View.GONE)
                    } else if (state == 0
                            || state == 6) {
                        playVideoLayout.continuePlay()
                        binding.prizeView.visibility = View.GONE
                    } else {
                        binding.prizeView.setPrizes(game.prizes)
                    }
                } else {
                    // Without auto-play nothing is started here, and prizes show only when
                    // NetUtils reports no connection.
                    if (!NetUtils.isConnected()) {
                        //未联网情况下显示礼包
                        binding.prizeView.setPrizes(game.prizes)
                    } else {
                        binding.prizeView.visibility = View.GONE
                    }
                }
            }
            //隐藏播放按钮
            if (playVideoLayout.state != 5) {
                // The play button is left alone in state 5; otherwise it is hidden when auto-play
                // is allowed and shown when it is not.
                binding.videoView.playButton.visibility = if (VideoView.canAutoPlay()) View.GONE else View.VISIBLE
            }
            // The thumbnail is hidden only while the state is 5.
            binding.videoView.thumbImage.visibility = if (binding.videoView.state == 5) View.GONE else View.VISIBLE
            binding.videoViewLayout.topRightRadius = DensityUtils.dp2px(10f)
            binding.videoViewLayout.topLeftRadius = DensityUtils.dp2px(10f)
            // The click carries this row's game and position, which onVideoClick uses for detail
            // and analytics.
            binding.videoView.setClickListener { onVideoClick(game, position, it) }
            // The listener only logs analytics events; onVideoIdle does nothing.
            binding.videoView.setUmengActionListener(object : VideoPlayListener {

                override fun onVideoPlay() {
                    Analytics.onEvent("homeforu_editorforu_VideoPlay")
                }

                override fun onVideoIdle() {}

                override fun onSoundSwitch() {
                    Analytics.onEvent("homeforu_editorforu_SoundSwitch")
                }

            })
            if (!video.isStartPlay()) {
                // Posted so the cover is hidden after work already queued on the view runs, and
                // only for a video that has not started.
                binding.videoView.post { hideCoverImage(binding) }
            }
        }

        //加载游戏icon
        binding.icon.show(game.icon)
        //加载游戏名
        binding.title.setTitle(game.title)
        binding.title.setTitleSize(17f)
        //加载区服
        binding.title.setServer(game.server)
        binding.desc.text = game.intro
        //设置评分
        if (game.star > 0) {
            binding.score.text = game.star.toString()
            binding.scoreIcon.visibility = View.VISIBLE
            binding.score.visibility = View.VISIBLE
        } else {
            binding.scoreIcon.visibility = View.GONE
            binding.score.visibility = View.GONE
        }
        //加载标签
        binding.tags.setTags(game.tags)
        //加载礼包
        if (videoList.isNullOrEmpty()) {
            binding.prizeView.setPrizes(game.prizes)
        }
        binding.prizeView.setOnItemClickListener { onPrizeClick(game, it) }
        //加载下载
        binding.subscribe.bindDownloadInfo(game.downloadInfo)
        // The download button's tag holds place "分类-<index>", position 1 and the game, read back
        // under R.id.big_data.
        binding.subscribe.setTag(R.id.big_data, BigDataInfo("分类-$categoryIndex", 1, game))
    }

    private fun onVideoClick(game: GameInfo, position: Int, view: View) {
        GameDetailActivity.openGameDetailIfValid(game.id)
        Analytics.onEventValue("gamedetail_x", "分类配置页")
        // Sends the one-based position modulo 10 as text. Position 12 gives 13 % 10 = 3, so "3";
        // positions 9 and 19 both give "0".
        Analytics.onEventValue("homeforu_editorforu_x", "" + (position + 1) % 10)
    }

    /**
     * 改变视频播放按钮的状态和状态
     */
    private fun updateMuteVisibility(holder: BindingHolder<BinderCategorySingleBinding>) {
        // Same rule as the full bind's play-button step, but without the state 5 check.
        holder.binding.videoView.playButton.visibility = if (VideoView.canAutoPlay()) View.GONE else View.VISIBLE
    }

    private fun hideCoverImage(binding: BinderCategorySingleBinding) {
        binding.videoView.coverView.visibility = View.GONE
    }

    private fun onPrizeClick(game: GameInfo, prize: Prize) {
        // Any tapped prize opens the game's detail page.
        GameDetailActivity.openGameDetailIfValid(game.id)
    }


    override fun bindPayloads(holder: BindingHolder<BinderCategorySingleBinding>, data: GameInfoSimple2, payloads: List<Any>) {
        // Only the first payload is read. payloadPause rebinds just the download button,
        // payloadStop refreshes prizes after setting volume, and anything else updates the
        // player.
        if (!payloads.isNullOrEmpty() && data.gameInfo != null) {
            val item: Any = payloads[0]
            if (item == CategoryConfigFragment.payloadPause) {
                holder.binding.subscribe.bindDownloadInfo(data.gameInfo.downloadInfo)
            } else {
                val videoList = data.gameInfo.videoData
                if (videoList.isNullOrEmpty()) {
                    return
                }
                // The elvis return also stops when the first list slot holds null.
                val video: Video = videoList[0] ?: return
                holder.binding.videoView.setVolume(Constants.videoPlayMute)
                // payloadStop returns before the source, playback and button steps, so the player
                // state is left untouched.
                if (item == CategoryConfigFragment.payloadStop) {
                    holder.binding.prizeView.setPrizes(data.gameInfo.prizes)
                    return
                }
                val currentUrl = holder.binding.videoView.dataSource?.currentUrl?.toString()
                val currentState: Int = holder.binding.videoView.state
                //初始状态，即没有任何操作，设置数据源
                if (currentState == -1
                        || video.vLink != currentUrl) {
                    // Same source rule as bindItem, so a payload never reloads a player that
                    // already holds this URL.
                    holder.binding.videoView.setVideo(video.vLink, video.title, 0, video.size)
                }
                //处理视频播放逻辑
                if (!video.isStartPlay()) {
                    //初始化没播放视频，直接显示
                    if (item == CategoryConfigFragment.payloadPlay) {
                        // Only payloadPlay resets the view; other payloads keep what the player is
                        // currently showing.
                        holder.binding.videoView.resetView()
                    }
                    holder.binding.prizeView.setPrizes(data.gameInfo.prizes)
                    // Posted to the play button's queue, and unlike bindItem it ignores state 5.
                    holder.binding.videoView.playButton.post { updateMuteVisibility(holder) }
                } else {
                    //已经播放了
                    if (VideoView.canAutoPlay()) {
                        // 按播放器当前状态决定是否继续播放
                        val state = holder.binding.videoView.state
                        if (state == -1 || state == 7) {
                            // Unlike bindItem, codes -1 and 7 start playback only for payloadPlay,
                            // and 0 and 6 continue only for it; other payloads just hide prizes.
                            if (item == CategoryConfigFragment.payloadPlay) {
                                holder.binding.videoView.startVideo()
                            }
                            holder.binding.prizeView.visibility = View.GONE
                        } else if (state == 1
                                || state == 3
                                || state == 5) {
                            holder.binding.prizeView.visibility = View.GONE
                        } else if (state == 0
                                || state == 6) {
                            if (item == CategoryConfigFragment.payloadPlay) {
                                holder.binding.videoView.continuePlay()
                            }
                            holder.binding.prizeView.visibility = View.GONE
                        } else {
                            holder.binding.prizeView.setPrizes(data.gameInfo.prizes)
                        }
                    } else {
                        if (!NetUtils.isConnected()) {
                            //未联网情况下显示礼包
                            holder.binding.prizeView.setPrizes(data.gameInfo.prizes)
                        } else {
                            holder.binding.prizeView.visibility = View.GONE
                        }
                    }
                }
                if (!video.isStartPlay()) {
                    // The cover is hidden through a post for videos not yet started, mirroring
                    // bindItem.
                    holder.binding.videoView.post { hideCoverImageFromHolder(holder) }
                }
                //隐藏播放按钮
                if (!video.isStartPlay()) {
                    // Here the play-button rule depends on the video not having started, not on
                    // state 5 as in bindItem.
                    holder.binding.videoView.playButton.visibility = if (VideoView.canAutoPlay()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    private fun hideCoverImageFromHolder(holder: BindingHolder<BinderCategorySingleBinding>) {
        holder.binding.videoView.coverView.visibility = View.GONE
    }

    override fun onItemClick(holder: BindingHolder<BinderCategorySingleBinding>, view: View, data: GameInfoSimple2, position: Int) {
        // The detail page always gets position 1 in its BigDataInfo, whatever the row.
        GameDetailActivity.openGameDetailWithData(data.gameInfo.id, BigDataInfo("分类-$categoryIndex", 1))
        Analytics.onEventValue("gamedetail_x", "分类配置页面")
    }

    override fun onViewRecycled(holder: BindingHolder<BinderCategorySingleBinding>) {
        super.onViewRecycled(holder)
        holder.binding.videoView.resetView()
        holder.binding.videoView.thumbImage.visibility = View.VISIBLE
        holder.binding.videoView.coverView.visibility = View.GONE
        // State is forced to -1 after release, whatever release leaves, so the next bind calls
        // setVideo again.
        holder.binding.videoView.release()
        holder.binding.videoView.state = -1
    }

    override fun unbindItem(binding: BinderCategorySingleBinding) {
        // Detaches the download button, pairing with the bindDownloadInfo calls in bindItem and
        // bindPayloads.
        binding.subscribe.unbind()
    }

}
