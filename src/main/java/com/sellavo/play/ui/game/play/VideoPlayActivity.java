/*
 * Full-screen video player started with url, auto and cover extras. onCreate finishes at once when
 * url is empty. Otherwise it resets the video view, loads url, applies the shared mute setting,
 * shows the cover if given, and enters full screen with finish wired to the finish click and the
 * play listener. Playback pauses in onPause and the player is released in onDestroy.
 */
package com.sellavo.play.ui.game.play;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.arch.utils.Constants;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.NetUtils;
import com.sellavo.play.databinding.ActivityVideoPlayBinding;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/app/video", name = "全屏播放")
public class VideoPlayActivity extends Hilt_VideoPlayActivity<VideoPlayViewModel, ActivityVideoPlayBinding> {

    @Autowired(name = "url", desc = "视频播放地址")
    String url;
    @Autowired(name = "auto", desc = "自动播放")
    boolean autoPlay;
    @Autowired(name = "cover", desc = "封面图")
    String cover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!TextUtils.isEmpty(url)) {
            // Resets the video view before setUp loads the url.
            binding.videoView.release();
            binding.videoView.setUp(url, "", 0, "0");
            // Volume follows the app-wide Constants.videoPlayMute setting rather than an extra
            // passed to this screen.
            binding.videoView.setVolume(Constants.videoPlayMute);
            if (!TextUtils.isEmpty(cover)) {
                ImageUtils.show(binding.videoView.coverImage, cover);
            }
            // Starts only when both conditions hold; for example, auto true on a non-Wi-Fi
            // connection leaves the video loaded but not started.
            if (autoPlay && NetUtils.isWifi()) {
                binding.videoView.startPlay();
            }
            binding.videoView.setActivity(this);
            binding.videoView.setFinishClickBack(true);
            binding.videoView.enterFullScreen();
            // When the player invokes this listener, the activity finishes.
            binding.videoView.setVideoPlayListener(this::finish);
        } else {
            // With no url there is nothing to play, so the screen closes right after creation.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.videoView.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    public ImmersionBar getImmersionBar() {
        // Light status bar text and a hidden status bar, for the full-screen player.
        return super.getImmersionBar()
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }
}
