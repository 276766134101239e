package com.sellavo.play.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import org.greenrobot.eventbus.EventBus;

import app.model.gamelist.VideoUrlList;

/**
 * The video of a list card. Starting one posts VideoLinkEvent so the list stops the other cards;
 * stopping or finishing posts VideoStateEvent. The list adapters written against different player
 * APIs reach the same members under their names: currentState/state for playState,
 * setUpWith/setVideo for setUp, startPlayLogic/startVideo for play, onVideoResume/continuePlay
 * for resume, thumbImageView/thumbImage for the thumbnail, closeView/playButton for the cover and
 * overlayView/coverView for the play indicator.
 */
public class VideoItemView extends BaseVideoPlayer {

    public VideoItemView(Context context) {
        this(context, null);
    }

    public VideoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onPlayClick() {
        String link = currentLink();
        if (link != null) {
            EventBus.getDefault().post(new VideoLinkEvent(link));
        }
        super.onPlayClick();
    }

    @Override
    public void stop() {
        boolean wasRunning = playState != STATE_IDLE;
        super.stop();
        if (wasRunning && currentLink() != null) {
            EventBus.getDefault().post(new VideoStateEvent(currentLink(), true));
        }
    }

    @Override
    protected void onPlayFinished() {
        if (currentLink() != null) {
            EventBus.getDefault().post(new VideoStateEvent(currentLink(), true));
        }
    }

    public int getCurrentState() {
        return playState;
    }

    public void setCurrentState(int state) {
        playState = state;
    }

    public void setUpWith(String url, String title, int screen, String size) {
        setUp(url, title, screen, size);
    }

    public void setVideo(String url, String title, int screen, String size) {
        setUp(url, title, screen, size);
    }

    public void startPlayLogic() {
        play();
    }

    public void startVideo() {
        play();
    }

    public void onVideoResume() {
        if (playState == STATE_PAUSE) {
            resume();
        } else {
            play();
        }
    }

    public void continuePlay() {
        onVideoResume();
    }

    public void onVideoPause() {
        pause();
    }

    /**
     * Drops the player and shows the card as not started, as after a recycle.
     */
    public void clearDefaultConfig() {
        reset();
    }

    public void resetView() {
        reset();
    }

    public VideoUrlList getCurrentPlayer() {
        return urlList;
    }

    public VideoUrlList getDataSource() {
        return urlList;
    }

    public ImageView getThumbImageView() {
        return thumbnail;
    }

    public ImageView getThumbImage() {
        return thumbnail;
    }

    public View getCloseView() {
        return cover;
    }

    public View getPlayButton() {
        return cover;
    }

    public ImageView getOverlayView() {
        return playIcon;
    }

    public ImageView getCoverView() {
        return playIcon;
    }
}
