/*
 * Drives the top media area of the game detail page. It shows a video player when the game has
 * videos, otherwise a banner image with a mask, otherwise a placeholder. initView sizes these
 * areas once, and setInfo chooses which one shows; for videos it also loads the first item and may
 * autoplay it. The public pause, resume, reset and isPlaying wrappers let the host screen drive
 * the player from its own lifecycle.
 */
package com.sellavo.play.view.game;

import app.common.Analytics;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.view.BindingView;

import com.sellavo.play.arch.utils.ActivityCollector;
import com.sellavo.play.arch.utils.Constants;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.arch.utils.NetUtils;
import com.sellavo.play.arch.utils.PhoneUtils;
import com.sellavo.play.databinding.ViewDetailHeadBinding;
import com.sellavo.play.model.entity.gamedetail.GameDetailInfo;

import app.model.gamelist.VideoPlayListener;
import app.model.gamelist.GameListItem;

import java.util.List;

/**
 * 游戏详情头部视频
 */
public class DetailHeadView extends BindingView<ViewDetailHeadBinding> {
    private boolean hasMultipleVideos;

    public DetailHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(AttributeSet attrs) {
        // Video and cover share a height of device width divided by 1.78. A 1080 px wide screen
        // gives (int) 606.7 = 606 px.
        binding.videoView.getLayoutParams().height = (int) (PhoneUtils.getDeviceWidth() / 1.78f);
        binding.coverView.getLayoutParams().height = (int) (PhoneUtils.getDeviceWidth() / 1.78f);
        // The placeholder height is 44 dp converted to pixels plus the status bar height.
        binding.placeholder.getLayoutParams().height = DensityUtils.dp2px(44) + PhoneUtils.getStatusBarHeight();
    }

    /**
     * Resumes the video player; it does nothing else.
     */
    public void getModelClass() {
        binding.videoView.resume();
    }

    /**
     * Resets the player, the same call setVideos makes before it loads a new source.
     */
    public void stopVideo() {
        binding.videoView.reset();
    }

    public boolean isVideoPlaying() {
        return binding.videoView.isPlaying();
    }

    public void pauseVideo() {
        binding.videoView.pause();
    }

    /**
     * Only the first list item is played, so the list must be non-empty; setInfo checks this
     * before calling. The player is reset before setUp so no earlier source carries over. The
     * shared Constants.videoPlayMute flag sets the starting volume.
     */
    private void setVideos(List<GameListItem> videos) {
        GameListItem videoItem = videos.get(0);
        binding.videoView.reset();
        binding.videoView.setUp(videoItem.getVlink(), "", 0, videoItem.getSizeM());
        binding.videoView.setVolume(Constants.videoPlayMute);
        //加载封面
        ImageUtils.show(binding.videoView.thumbnail, videoItem.getIcon());

        // play() is called when the setting is 0 and the network is Wi-Fi, or when the setting is 1.
        // Any other value never calls it.
        int videoPlayType = KVUtils.get().getInt("video_play_settings_type");
        if (videoPlayType == 0 && NetUtils.isWifi()) {
            binding.videoView.play();
        } else if (videoPlayType == 1) {
            binding.videoView.play();
        }

        // The player gets the current top activity and a listener. The sound-switch and
        // full-screen callbacks each log an analytics event, and a play start logs nothing.
        binding.videoView.setActivity(ActivityCollector.getInstance().getTopActivity());
        binding.videoView.setUmengActionListener(new VideoPlayListener() {
            @Override
            public void onPlay() {

            }

            @Override
            public void onSoundSwitch() {
                Analytics.onEvent("gamedetail_SoundSwitch");
            }

            @Override
            public void onFullScreen() {
                Analytics.onEvent("gamedetail_FullScreen");
            }
        });
    }

    public void setInfo(GameDetailInfo detailInfo) {
        hasMultipleVideos = detailInfo.getVideos() != null && detailInfo.getVideos().size() > 1;
        // Videos win over the banner, and the banner wins over the placeholder. Each branch sets
        // all four views, so a later call with other data leaves no stale area visible.
        if (detailInfo.getVideos() != null && detailInfo.getVideos().size() > 0) {//视频播放
            binding.videoView.setVisibility(View.VISIBLE);
            binding.placeholder.setVisibility(View.GONE);
            binding.coverView.setVisibility(View.GONE);
            binding.coverMask.setVisibility(View.GONE);
            setVideos(detailInfo.getVideos());
        } else if (!TextUtils.isEmpty(detailInfo.getBanner())) {//封面
            binding.videoView.setVisibility(View.GONE);
            binding.placeholder.setVisibility(View.GONE);
            binding.coverView.setVisibility(View.VISIBLE);
            binding.coverMask.setVisibility(View.VISIBLE);
            ImageUtils.show(binding.coverView, detailInfo.getBanner());
        } else {
            binding.videoView.setVisibility(View.GONE);
            binding.coverView.setVisibility(View.GONE);
            binding.coverMask.setVisibility(View.GONE);
            binding.placeholder.setVisibility(View.VISIBLE);
        }
    }
}
