package com.sellavo.play.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.arch.utils.NetUtils;

import app.model.gamelist.VideoCompleteListener;

/**
 * The detail-page and full-screen video player. The static checks read the video setting
 * ("video_play_settings_type": 0 autoplay on Wi-Fi only, 1 always, any other value never) and the
 * network, and decide whether a video may start by itself or needs the mobile-data prompt.
 */
public class VideoView extends BaseVideoPlayer {

    /**
     * The thumbnail under the name the full-screen page uses for its cover image.
     */
    public final ImageView coverImage;

    private VideoCompleteListener playListener;

    private boolean finishClickBack;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverImage = thumbnail;
    }

    public static boolean isWifiConnected() {
        return NetUtils.isWifi();
    }

    /**
     * Whether videos start by themselves under the current setting and network.
     */
    public static boolean canAutoPlay() {
        int type = KVUtils.get().getInt("video_play_settings_type", 0);
        return type == 1 || (type == 0 && NetUtils.isWifi());
    }

    public static boolean isAutoPlayAllowed() {
        return canAutoPlay();
    }

    /**
     * Whether a video may play without first asking about mobile data: on Wi-Fi, or when the
     * setting allows playing on any network.
     */
    public static boolean isMobilePlayAllowed() {
        return NetUtils.isWifi() || KVUtils.get().getInt("video_play_settings_type", 0) == 1;
    }

    public void startPlay() {
        play();
    }

    /**
     * Receives the end of playback, e.g. to close the full-screen page or move to the next video.
     */
    public void setVideoPlayListener(VideoCompleteListener listener) {
        this.playListener = listener;
    }

    /**
     * When set, back in full screen closes the page instead of leaving full screen.
     */
    public void setFinishClickBack(boolean finishClickBack) {
        this.finishClickBack = finishClickBack;
    }

    @Override
    public boolean onBackPressed() {
        if (screenState == SCREEN_FULLSCREEN && finishClickBack && activity != null) {
            activity.finish();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    protected void onPlayFinished() {
        if (playListener != null) {
            playListener.onComplete();
        }
    }
}
