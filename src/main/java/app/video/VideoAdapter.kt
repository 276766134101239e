/*
 * Binds a mixed list in which GameListItem entries become playable video rows and String entries
 * become cover images loaded from that URL. Both paths load a bitmap and show it. When blur is
 * enabled they also place a blurred copy in coverViewBlur, and on a load failure both views get a
 * plain color background. Tapping an image opens a preview of screenPathOri, and players are
 * stopped and reset as their rows leave the window.
 */
package app.video

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.common.Analytics
import app.events.ResourceTarget
import app.model.gamelist.GameListItem
import app.model.gamelist.VideoPlayListener
import app.model.gamelist.VideoCompleteListener
import app.navigation.Navigator
import binding.adapter.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.request.transition.Transition
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.Constants
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.ImageUtils
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.arch.utils.PhoneUtils
import com.sellavo.play.arch.utils.UrlUtils
import com.sellavo.play.databinding.ItemVideoBinding

/**
 * offset is subtracted from adapter positions to index screenPathOri, blurEnabled gates the
 * blurred copy, and listener receives playback events from each video row.
 */
class VideoAdapter(
        data: MutableList<Any>,
        private val offset: Int,
        private val screenPathOri: List<String>,
        private val blurEnabled: Boolean,
        private val listener: VideoCompleteListener
) : BindingAdapter<Any, ItemVideoBinding>(data) {

    fun isBlurEnabled() = blurEnabled

    private fun loadCover(binding: ItemVideoBinding, url: String, position: Int) {
        // A ratio strictly between 0 and 1 gives a fixed 330dp height and a proportional width;
        // for example, ratio 0.5 with 330dp = 990px gives 495px wide. Any other ratio, including 0
        // or negative, uses the device width and a height of width/1.78.
        val ratio = UrlUtils.getImageRatio(url)
        if (ratio > 0f && ratio < 1f) {
            binding.coverView.layoutParams.run {
                width = (DensityUtils.dp2px(330f) * ratio).toInt()
                height = DensityUtils.dp2px(330f)
            }
        } else {
            binding.coverView.layoutParams.run {
                width = PhoneUtils.getDeviceWidth()
                height = (PhoneUtils.getDeviceWidth() / 1.78f).toInt()
            }
        }
        ImageUtils.getBitmap(binding.coverView.context, url, object : ResourceTarget<Bitmap>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                val color = ContextCompat.getDrawable(context, R.color.text_5level)
                binding.coverView.setBackgroundDrawable(color)
                binding.coverViewBlur.setBackgroundDrawable(color)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                binding.coverView.setImageBitmap(resource)
                if (isBlurEnabled()) {
                    val pool = Glide.get(binding.coverView.context).bitmapPool
                    val transformed = ImageUtils.transform(pool, resource, 25, 3)
                    // When the transform returns the same bitmap, that bitmap is shown as is;
                    // otherwise the new bitmap is wrapped with the pool through
                    // BitmapResource.obtain before it is shown.
                    if (resource == transformed) {
                        binding.coverViewBlur.setImageBitmap(resource)
                    } else {
                        binding.coverViewBlur.setImageBitmap(BitmapResource.obtain(transformed, pool)!!.get())
                    }
                }
            }
        })
        binding.coverView.setOnClickListener {
            // position - offset turns the adapter position into a screenPathOri index; for
            // example, position 3 with offset 1 opens index 2.
            Navigator.openImagePreview(screenPathOri, position - offset, false, false)
        }
    }

    override fun bindItem(binding: ItemVideoBinding, item: Any, position: Int) {
        binding.run {
            // Both heights use device width / 1.78, which is 606px after truncation on a
            // 1080px-wide device. For String items, loadCover later overrides the cover size.
            videoView.layoutParams.height = (PhoneUtils.getDeviceWidth() / 1.78f).toInt()
            coverView.layoutParams.height = (PhoneUtils.getDeviceWidth() / 1.78f).toInt()
            // Items that are neither GameListItem nor String only get these sizes and a hidden
            // placeholder.
            placeholder.visibility = View.GONE
            if (item is GameListItem) {
                videoView.visibility = View.VISIBLE
                coverMask.visibility = View.GONE
                videoView.setUp(item.getVlink(), "", 0, item.getSizeM())
                // Volume follows the shared Constants.videoPlayMute value, not a setting kept per
                // row.
                videoView.setVolume(Constants.videoPlayMute)
                ImageUtils.getBitmap(coverView.context, item.getIcon(), object : ResourceTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        val color = ContextCompat.getDrawable(context, R.color.text_5level)
                        videoView.coverImage.setBackgroundDrawable(color)
                        coverViewBlur.setBackgroundDrawable(color)
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        videoView.coverImage.setImageBitmap(resource)
                        if (isBlurEnabled()) {
                            val pool = Glide.get(coverView.context).bitmapPool
                            val transformed = ImageUtils.transform(pool, resource, 25, 3)
                            if (resource == transformed) {
                                coverViewBlur.setImageBitmap(resource)
                            } else {
                                coverViewBlur.setImageBitmap(BitmapResource.obtain(transformed, pool)!!.get())
                            }
                        }
                    }
                })
                videoView.setVideoPlayListener(listener)
                // A new VideoActionListener is created on each bind; it is nested rather than
                // inner, so it holds no adapter reference.
                videoView.setUmengActionListener(VideoActionListener())
            } else if (item is String) {
                videoView.visibility = View.GONE
                coverMask.visibility = View.VISIBLE
                loadCover(binding, item, position)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BindingHolder<ItemVideoBinding>) {
        super.onViewDetachedFromWindow(holder)
        holder.binding.run {
            // Stops and resets playback when a row leaves the window, and shows the cover image
            // again for the next bind.
            videoView.stopPlayback()
            videoView.reset()
            videoView.coverImage.visibility = View.VISIBLE
            // 0: play on Wi-Fi only, 1: always play
            val playType = KVUtils.get().getInt("video_play_settings_type")
            // && binds tighter than ||, so this reads (playType == 0 && Wi-Fi) || playType == 1;
            // any other stored value takes the else branch and tags the view.
            if (playType == 0 && NetUtils.isWifi() || playType == 1) {
                videoView.state = 6
            } else {
                videoView.state = 0
                videoView.tag = "detail_video_release"
            }
        }
    }

    class VideoActionListener : VideoPlayListener {
        /**
         * Play starts are not logged; sound switches and full-screen toggles each send one
         * analytics event.
         */
        override fun onPlay() {}

        override fun onSoundSwitch() {
            Analytics.onEvent("gamedetail_SoundSwitch")
        }

        override fun onFullScreen() {
            Analytics.onEvent("gamedetail_FullScreen")
        }
    }
}
