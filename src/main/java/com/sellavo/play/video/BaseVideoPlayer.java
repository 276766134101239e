package com.sellavo.play.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.sellavo.play.arch.utils.DensityUtils;

import app.model.gamelist.ExoMediaPlayer;
import app.model.gamelist.VideoPlayListener;
import app.model.gamelist.VideoUrlList;

/**
 * Video player view: a TextureView fed by ExoMediaPlayer, with a thumbnail, a dim cover with the
 * big play button, a small play indicator, a mute toggle and a loading spinner. playState follows
 * the STATE_* values; ExoMediaPlayer reports back through the on*() callbacks. The player and its
 * ExoPlayer are created only once the texture has a surface, so a view that never reaches the
 * screen holds no player.
 */
public abstract class BaseVideoPlayer extends FrameLayout {

    public static final int STATE_IDLE = -1;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARING_PLAYING = 3;
    public static final int STATE_PREPARED = 4;
    public static final int STATE_PLAYING = 5;
    public static final int STATE_PAUSE = 6;
    public static final int STATE_AUTO_COMPLETE = 7;
    public static final int STATE_ERROR = 8;

    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_FULLSCREEN = 1;

    public int playState = STATE_IDLE;

    public int screenState = SCREEN_NORMAL;

    /**
     * The source set by setUp; ExoMediaPlayer reads the url and the looping flag from it.
     */
    public VideoUrlList urlList;

    public TextureView textureView;

    /**
     * Last position asked of the player by a seek, in milliseconds.
     */
    public long seekPosition;

    /**
     * Shown until the first frame plays and again after the video stops.
     */
    public final ImageView thumbnail;

    /**
     * Dim layer with the big play button, shown when the video does not start by itself.
     */
    public final View cover;

    /**
     * Small play indicator in the corner of a stopped video.
     */
    public final ImageView playIcon;

    public final ImageView volumeView;

    public final ProgressBar loadingView;

    protected final FrameLayout textureContainer;

    protected ExoMediaPlayer mediaPlayer;

    protected Activity activity;

    protected VideoPlayListener actionListener;

    protected View.OnClickListener clickListener;

    private boolean mute = true;

    private String sizeText;

    public BaseVideoPlayer(Context context) {
        this(context, null);
    }

    public BaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        textureContainer = new FrameLayout(context);
        addView(textureContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        thumbnail = new ImageView(context);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbnail, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        FrameLayout coverLayout = new FrameLayout(context);
        coverLayout.setBackgroundColor(0x66000000);
        ImageView bigPlay = new ImageView(context);
        bigPlay.setImageResource(android.R.drawable.ic_media_play);
        int big = DensityUtils.dp2px(48.0F);
        coverLayout.addView(bigPlay, new LayoutParams(big, big, Gravity.CENTER));
        cover = coverLayout;
        cover.setOnClickListener(v -> onPlayClick());
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int small = DensityUtils.dp2px(24.0F);
        int margin = DensityUtils.dp2px(8.0F);
        playIcon = new ImageView(context);
        playIcon.setImageResource(android.R.drawable.ic_media_play);
        LayoutParams iconLp = new LayoutParams(small, small, Gravity.START | Gravity.BOTTOM);
        iconLp.setMargins(margin, margin, margin, margin);
        playIcon.setOnClickListener(v -> onPlayClick());
        addView(playIcon, iconLp);

        volumeView = new ImageView(context);
        LayoutParams volumeLp = new LayoutParams(small, small, Gravity.END | Gravity.BOTTOM);
        volumeLp.setMargins(margin, margin, margin, margin);
        volumeView.setOnClickListener(v -> onVolumeClick());
        addView(volumeView, volumeLp);

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(big, big, Gravity.CENTER));

        super.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });
        showStopped();
        updateVolumeIcon();
    }

    /**
     * Sets the source without starting it. The same url keeps the running player; another url
     * stops it first. screen is SCREEN_NORMAL or SCREEN_FULLSCREEN; size is the display size text.
     */
    public void setUp(String url, String title, int screen, String size) {
        if (urlList != null && url != null && url.equals(String.valueOf(urlList.getCurrentUrl()))
                && playState != STATE_IDLE) {
            return;
        }
        releasePlayer();
        urlList = new VideoUrlList(url, title);
        screenState = screen;
        sizeText = size;
        playState = STATE_IDLE;
        showStopped();
    }

    public String getSizeText() {
        return sizeText;
    }

    /**
     * Starts, resumes a paused video, or does nothing while playing.
     */
    public void play() {
        if (playState == STATE_PLAYING || playState == STATE_PREPARING) {
            return;
        }
        if (playState == STATE_PAUSE) {
            resume();
            return;
        }
        startPlayback();
    }

    /**
     * Drops the current player and prepares the source again from the start.
     */
    public void retry() {
        releasePlayer();
        startPlayback();
    }

    public void pause() {
        if (playState == STATE_PLAYING && mediaPlayer != null) {
            mediaPlayer.pause();
            playState = STATE_PAUSE;
            playIcon.setVisibility(VISIBLE);
            if (actionListener != null) {
                actionListener.onPause();
            }
        }
    }

    public void resume() {
        if (playState == STATE_PAUSE && mediaPlayer != null) {
            mediaPlayer.start();
            playState = STATE_PLAYING;
            showPlaying();
        }
    }

    /**
     * Stops and returns to the not-started state, keeping the source.
     */
    public void reset() {
        releasePlayer();
        playState = STATE_IDLE;
        showStopped();
        if (actionListener != null) {
            actionListener.onVideoReset();
        }
    }

    public void stop() {
        reset();
    }

    public void release() {
        reset();
    }

    public void stopPlayback() {
        reset();
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    public void setVolume(boolean mute) {
        this.mute = mute;
        applyVolume();
        updateVolumeIcon();
    }

    public boolean isMute() {
        return mute;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Receives the analytics hooks: play, reset, pause, sound switch and full screen.
     */
    public void setUmengActionListener(VideoPlayListener listener) {
        this.actionListener = listener;
    }

    /**
     * Click on the video area outside the play controls.
     */
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Full screen: landscape and no system bars, as long as an activity was given.
     */
    public void enterFullScreen() {
        screenState = SCREEN_FULLSCREEN;
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        if (actionListener != null) {
            actionListener.onFullScreen();
        }
    }

    public void exitFullScreen() {
        screenState = SCREEN_NORMAL;
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * Back leaves full screen; returns false when there was nothing to leave.
     */
    public boolean onBackPressed() {
        if (screenState == SCREEN_FULLSCREEN) {
            exitFullScreen();
            return true;
        }
        return false;
    }

    // ---- callbacks from ExoMediaPlayer ----------------------------------------------------------

    /**
     * The play state (STATE_* values); list adapters also set it directly, e.g. to mark a recycled
     * row.
     */
    public int getState() {
        return playState;
    }

    public void setState(int state) {
        playState = state;
    }

    public void onStateBuffering() {
        loadingView.setVisibility(VISIBLE);
    }

    public void onStatePlaying() {
        playState = STATE_PLAYING;
        applyVolume();
        showPlaying();
    }

    public void onCompletion() {
        releasePlayer();
        playState = STATE_AUTO_COMPLETE;
        showStopped();
        onPlayFinished();
    }

    public void onError(int what, int extra) {
        releasePlayer();
        playState = STATE_ERROR;
        showStopped();
    }

    public void onSeekComplete() {
        loadingView.setVisibility(GONE);
    }

    /**
     * Keeps the video's aspect ratio inside this view by scaling the texture.
     */
    public void onVideoSizeChanged(int width, int height) {
        if (textureView == null || width <= 0 || height <= 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) width, getHeight() / (float) height);
        ViewGroup.LayoutParams lp = textureView.getLayoutParams();
        lp.width = (int) (width * scale);
        lp.height = (int) (height * scale);
        textureView.setLayoutParams(lp);
    }

    public void setBufferProgress(int percent) {
        if (percent >= 100) {
            loadingView.setVisibility(GONE);
        }
    }

    // ---- internals ------------------------------------------------------------------------------

    /**
     * Called after a video played to its end.
     */
    protected void onPlayFinished() {
    }

    /**
     * Called when the user taps a play control; list views also tell the list first.
     */
    protected void onPlayClick() {
        play();
    }

    protected String currentLink() {
        return urlList == null ? null : String.valueOf(urlList.getCurrentUrl());
    }

    protected void startPlayback() {
        if (urlList == null) {
            return;
        }
        playState = STATE_PREPARING;
        textureContainer.removeAllViews();
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(new SurfaceListener());
        textureContainer.addView(textureView,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        loadingView.setVisibility(VISIBLE);
        cover.setVisibility(GONE);
        playIcon.setVisibility(GONE);
        if (actionListener != null) {
            actionListener.onPlay();
            actionListener.onVideoPlay();
        }
    }

    protected void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (textureView != null) {
            textureContainer.removeView(textureView);
            textureView = null;
        }
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            mediaPlayer.setSpeed(mute ? 0F : 1F, 1F);
        }
    }

    private void onVolumeClick() {
        setVolume(!mute);
        if (actionListener != null) {
            actionListener.onSoundSwitch();
        }
    }

    private void updateVolumeIcon() {
        volumeView.setImageResource(mute ? android.R.drawable.ic_lock_silent_mode
                : android.R.drawable.ic_lock_silent_mode_off);
    }

    private void showPlaying() {
        thumbnail.setVisibility(GONE);
        cover.setVisibility(GONE);
        playIcon.setVisibility(GONE);
        loadingView.setVisibility(GONE);
    }

    private void showStopped() {
        thumbnail.setVisibility(VISIBLE);
        playIcon.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
    }

    /**
     * Creates the player once the texture can take frames, then hands the surface on to it.
     */
    private class SurfaceListener implements TextureView.SurfaceTextureListener {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            if (mediaPlayer == null) {
                mediaPlayer = new ExoMediaPlayer(BaseVideoPlayer.this);
                applyVolume();
            }
            mediaPlayer.onSurfaceTextureAvailable(surface, width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            if (mediaPlayer != null) {
                mediaPlayer.onSurfaceTextureSizeChanged(surface, width, height);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            return mediaPlayer == null || mediaPlayer.onSurfaceTextureDestroyed(surface);
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            if (mediaPlayer != null) {
                mediaPlayer.onSurfaceTextureUpdated(surface);
            }
        }
    }
}
