/*
 * Binds a recommended-game card that shows either a still image or an inline video player, along
 * with icon, title, score, tags, prizes and a download view. bindItem does the full setup, while
 * bindPayloads handles partial updates keyed by the first payload. One payload refreshes only the
 * download state, one restores only the prizes, and the others re-sync the player, with start and
 * resume calls made only for PAYLOAD_UPDATE. Both paths choose their actions from the player's
 * numeric currentState and from whether Wi-Fi is connected, then show or hide the prize view to
 * match. onViewRecycled pauses the player and resets its state to -1 so the next bind sets it up
 * again; taps on the card or on the video open the game's detail screen and report analytics.
 */
package app.recommend

import app.common.Analytics
import app.action.ActionDispatcher
import app.ui.items.ItemBinder
import app.ui.ext.show
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.request.RequestOptions
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.Constants
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.ImageUtils
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.arch.utils.PhoneUtils
import com.sellavo.play.databinding.BinderRecommendBinding
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.Prize
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.index.recommend.RecommendGame
import com.sellavo.play.ui.game.detail.GameDetailActivity
import com.sellavo.play.ui.index.recommend.RecommendFragment
import com.sellavo.play.video.VideoView
import app.model.gamelist.VideoPlayListener
import android.view.View

/**
 * Holds no fields; each card's state lives in its binding and its player, so everything shown has
 * to be set on every bind.
 */
class RecommendBinder : ItemBinder<RecommendGame, BinderRecommendBinding>() {

    override fun onClick(
        holder: BindingHolder<BinderRecommendBinding>, view: View, item: RecommendGame, position: Int
    ) {
        // Nothing opens when the item has no game, but the position event below is still sent.
        item.game?.let { game ->
            GameDetailActivity.openGameDetailWithData(
                game.id,
                BigDataInfo("\u9996\u9875-\u63a8\u8350-\u7f16\u8f91\u63a8\u8350", position + 1).apply {
                    passThrough = item.game!!.passThrough
                }
            )
            Analytics.onEventWithValue("gamedetail_x", "\u9996\u9875\u63a8\u8350")
        }
        // Only the last digit of the 1-based position is reported: position 0 sends "1", position
        // 9 sends "0" and position 12 sends "3".
        Analytics.onEventWithValue("homeforu_editorforu_x", ((position + 1) % 10).toString())
    }

    override fun bindItem(binding: BinderRecommendBinding, item: RecommendGame, position: Int) {
        binding.title.setTitleSize(17f)
        item.game?.let { game ->
            if (game.videoData.isNullOrEmpty()) {
                binding.image.isVisible = true
                binding.videoViewLayout.isVisible = false

                binding.image.show(game.gameBigImg)
                binding.prizeView.setPrizes(game.prizes)
            } else {
                // isInvisible keeps the image's space in the layout while the video layout is
                // shown over it.
                binding.image.isInvisible = true
                binding.videoViewLayout.isVisible = true
                val video = game.videoData[0]
                val imageWidth = (PhoneUtils.getDeviceWidth() - DensityUtils.dp2px(32f))
                // Height follows a 1.78 width-to-height ratio over the device width minus 32dp of
                // margin, plus one pixel; with a 1080px width and dp2px(32f) returning 96, 984 /
                // 1.78 = 552.8, which truncates to 552 and gives 553.
                binding.videoView.layoutParams.height = (imageWidth / 1.78).toInt() + 1
                // -1 is the state of a player that has not been set up yet; a player still
                // holding another row's URL is set up again
                if (binding.videoView.currentState == -1 || video.vLink != binding.videoView.currentPlayer?.currentUrl?.toString()) {
                    // Setup is skipped when the player already holds this URL, so rebinding the
                    // same card leaves the player as it is.
                    binding.videoView.setUpWith(video.vLink, video.title, 0, video.size)
                }
                ImageUtils.show(binding.videoView.thumbImageView, game.gameBigImg, RequestOptions())
                binding.videoView.setVolume(Constants.videoPlayMute)
                // Checked in order: when isStartPlay is false, the player config is cleared and
                // the prizes shown; on Wi-Fi, the current state decides what the player does; off
                // Wi-Fi, prizes show only when there is no connection at all.
                when {
                    !video.isStartPlay -> {
                        binding.videoView.clearDefaultConfig()
                        binding.prizeView.setPrizes(game.prizes)
                    }
                    VideoView.isWifiConnected() -> {
                        // States -1 and 7 call startPlayLogic, 0 and 6 resume, and 1, 3 and 5 are
                        // left untouched; every listed state hides the prizes, while any other
                        // state shows them.
                        when (binding.videoView.currentState) {
                            -1 -> {
                                binding.videoView.startPlayLogic()
                                binding.prizeView.isVisible = false
                            }
                            0 -> {
                                binding.videoView.onVideoResume()
                                binding.prizeView.isVisible = false
                            }
                            1, 3, 5 -> {
                                binding.prizeView.isVisible = false
                            }
                            6 -> {
                                binding.videoView.onVideoResume()
                                binding.prizeView.isVisible = false
                            }
                            7 -> {
                                binding.videoView.startPlayLogic()
                                binding.prizeView.isVisible = false
                            }
                            else -> {
                                binding.prizeView.setPrizes(game.prizes)
                            }
                        }
                    }
                    else -> {
                        if (!NetUtils.isConnected()) {
                            binding.prizeView.setPrizes(game.prizes)
                        } else {
                            binding.prizeView.isVisible = false
                        }
                    }
                }
                // The close view is updated only outside state 5, hidden on Wi-Fi and shown
                // otherwise; the thumbnail below is hidden only in state 5.
                if (binding.videoView.currentState != 5) {
                    binding.videoView.closeView.visibility =
                        if (VideoView.isWifiConnected()) View.GONE else View.VISIBLE
                }
                binding.videoView.thumbImageView.isVisible = binding.videoView.currentState != 5

                binding.videoViewLayout.setTopRightRadius(DensityUtils.dp2px(10f))
                binding.videoViewLayout.setTopLeftRadius(DensityUtils.dp2px(10f))

                // Both listeners are set on every bind so that taps and play events refer to this
                // card's item and position.
                binding.videoView.setClickListener { view ->
                    openGameDetail(item, position, view)
                }

                binding.videoView.setUmengActionListener(RecommendUmengListener())

                // Posted so that hiding the overlay runs on a later turn of the main thread's
                // queue, after this bind has returned.
                if (!video.isStartPlay) {
                    binding.videoView.post {
                        hideVideoCover(binding)
                    }
                }
            }
            binding.icon.show(game.icon)
            binding.title.setTitle(game.title)
            binding.title.setServer(game.server)

            binding.desc.text = game.getIntross(1)
            // A star value of 0 or below hides both the score and its icon.
            if (game.star > 0) {
                binding.score.text = game.star.toString()
                binding.scoreIcon.isVisible = true
                binding.score.isVisible = true
            } else {
                binding.scoreIcon.isGone = true
                binding.score.isGone = true
            }

            binding.tags.setTags(game.tags, 1)

            binding.download.setDownloadInfo(game.downloadInfo)
            // The same 1-based source label and position as the tap paths, with the game attached
            // for the download view.
            binding.download.setTag(
                R.id.big_data,
                BigDataInfo("\u9996\u9875-\u63a8\u8350-\u7f16\u8f91\u63a8\u8350", position + 1, game)
            )
            binding.prizeView.setOnItemClickListener {
                onPrizeClick(game, it)
            }
        }
    }

    override fun bindPayloads(
        holder: BindingHolder<BinderRecommendBinding>,
        item: RecommendGame,
        payloads: List<Any>
    ) {
        // Only payloads[0] is read; an empty list or a null game leaves the card unchanged.
        if (payloads.isNotEmpty() && item.game != null) {
            // PAYLOAD_STOP refreshes only the download view and leaves the player alone.
            if (payloads[0] == RecommendFragment.PAYLOAD_STOP) {
                holder.binding.download.setDownloadInfo(item.game.downloadInfo)
            } else {
                item.game.videoData?.let { videoData ->
                    if (videoData.isNotEmpty()) {
                        videoData[0]?.let { video ->
                            holder.binding.videoView.setVolume(Constants.videoPlayMute)
                            // PAYLOAD_RESET restores only the prizes; return@let exits the
                            // innermost let on video, skipping setup and the state handling below.
                            if (payloads[0] == RecommendFragment.PAYLOAD_RESET) {
                                holder.binding.prizeView.setPrizes(item.game.prizes)
                                return@let
                            }
                            val playUrl = holder.binding.videoView.currentPlayer?.currentUrl?.toString()
                            // The same setup check as in bindItem, compared against the URL the
                            // player currently holds.
                            if (holder.binding.videoView.currentState == -1 || video.vLink != playUrl) {
                                holder.binding.videoView.setUpWith(video.vLink, video.title, 0, video.size)
                            }
                            when {
                                !video.isStartPlay -> {
                                    if (payloads[0] == RecommendFragment.PAYLOAD_UPDATE) {
                                        holder.binding.videoView.clearDefaultConfig()
                                    }
                                    holder.binding.prizeView.setPrizes(item.game.prizes)
                                    // Posted on closeView so its visibility is recomputed from the
                                    // Wi-Fi state after this update returns.
                                    holder.binding.videoView.closeView.post {
                                        updateVideoCover(holder)
                                    }
                                }
                                VideoView.isWifiConnected() -> {
                                    when (holder.binding.videoView.currentState) {
                                        -1 -> {
                                            if (payloads[0] == RecommendFragment.PAYLOAD_UPDATE) {
                                                holder.binding.videoView.startPlayLogic()
                                            }
                                            holder.binding.prizeView.isVisible = false
                                        }
                                        0 -> {
                                            if (payloads[0] == RecommendFragment.PAYLOAD_UPDATE) {
                                                holder.binding.videoView.onVideoResume()
                                            }
                                            holder.binding.prizeView.isVisible = false
                                        }
                                        1, 3, 5 -> {
                                            holder.binding.prizeView.isVisible = false
                                        }
                                        6 -> {
                                            if (payloads[0] == RecommendFragment.PAYLOAD_UPDATE) {
                                                holder.binding.videoView.onVideoResume()
                                            }
                                            holder.binding.prizeView.isVisible = false
                                        }
                                        7 -> {
                                            if (payloads[0] == RecommendFragment.PAYLOAD_UPDATE) {
                                                holder.binding.videoView.startPlayLogic()
                                            }
                                            holder.binding.prizeView.isVisible = false
                                        }
                                        else -> {
                                            holder.binding.prizeView.setPrizes(item.game.prizes)
                                        }
                                    }
                                }
                                else -> {
                                    if (!NetUtils.isConnected()) {
                                        holder.binding.prizeView.setPrizes(item.game.prizes)
                                    } else {
                                        holder.binding.prizeView.isVisible = false
                                    }
                                }
                            }
                            // When isStartPlay is false, the overlay is hidden after this update,
                            // and the close view is also set at once from the Wi-Fi state.
                            if (!video.isStartPlay) {
                                holder.binding.videoView.post {
                                    hideCover(holder)
                                }
                            }
                            if (!video.isStartPlay) {
                                holder.binding.videoView.closeView.visibility =
                                    if (VideoView.isWifiConnected()) View.GONE else View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the player, shows the thumbnail, hides the overlay and pauses; resetting currentState
     * to -1 makes the next bind treat the player as unset, so it calls setUpWith and, on Wi-Fi
     * with isStartPlay true, startPlayLogic.
     */
    override fun onViewRecycled(holder: BindingHolder<BinderRecommendBinding>) {
        super.onViewRecycled(holder)
        holder.binding.videoView.clearDefaultConfig()
        holder.binding.videoView.thumbImageView.isVisible = true
        holder.binding.videoView.overlayView.isGone = true
        holder.binding.videoView.onVideoPause()
        holder.binding.videoView.currentState = -1
    }

    override fun releaseBinding(binding: BinderRecommendBinding) {
        // Destroys the download view when the adapter releases this binding.
        binding.download.destroy()
    }

    /**
     * A video tap repeats the card tap: the detail screen with passThrough, then the same two
     * analytics events; item.game is read with !!, and this method is reached only through the
     * listener set inside bindItem's let on a non-null game.
     */
    private fun openGameDetail(item: RecommendGame, position: Int, view: View) {
        val gameId = item.game!!.id
        GameDetailActivity.openGameDetailWithData(
            gameId,
            BigDataInfo("\u9996\u9875-\u63a8\u8350-\u7f16\u8f91\u63a8\u8350", position + 1).apply {
                passThrough = item.game!!.passThrough
            }
        )
        Analytics.onEventWithValue("gamedetail_x", "\u9996\u9875\u63a8\u8350")
        Analytics.onEventWithValue(
            "homeforu_editorforu_x",
            ((position + 1) % 10).toString()
        )
    }

    /**
     * A prize with an action is dispatched in place with this card's source label; a prize without
     * one falls back to the game's detail screen through openGameDetailIfValid.
     */
    private fun onPrizeClick(game: GameInfo, prize: Prize) {
        if (prize.action != null) {
            ActionDispatcher.openActionInPlace(prize.action, "\u9996\u9875-\u63a8\u8350-\u7f16\u8f91\u63a8\u8350")
        } else {
            GameDetailActivity.openGameDetailIfValid(game.id)
        }
    }

    private fun hideVideoCover(binding: BinderRecommendBinding) {
        binding.videoView.overlayView.isGone = true
    }

    private fun hideCover(holder: BindingHolder<BinderRecommendBinding>) {
        holder.binding.videoView.overlayView.isGone = true
    }

    private fun updateVideoCover(holder: BindingHolder<BinderRecommendBinding>) {
        // Shows the close view only when Wi-Fi is not connected, matching the rule bindItem
        // applies.
        holder.binding.videoView.closeView.isVisible = !VideoView.isWifiConnected()
    }

    /**
     * Reports video play and sound toggles as analytics events; other player events are ignored.
     */
    class RecommendUmengListener : VideoPlayListener {

        override fun onPlay() {
            Analytics.onEvent("homeforu_editorforu_VideoPlay")
        }

        override fun onSoundSwitch() {
            Analytics.onEvent("homeforu_editorforu_SoundSwitch")
        }

        override fun onOtherEvent() {
            //NOOP
        }
    }

}
