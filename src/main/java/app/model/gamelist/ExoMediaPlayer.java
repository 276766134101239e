/*
 * Plays a BaseVideoPlayer's current URL through an ExoPlayer and reports playback events back to
 * that view. The player and its buffering setup are built once in the constructor. When the
 * texture view's surface first becomes available, prepare releases any previous run, creates the
 * handlers and posts startPlayback to the main looper, which loads a progressive source and starts
 * playing. Listener callbacks are reposted onto handler and forwarded to the view. Seeks are
 * deduplicated through lastSeekPosition, which the seek discontinuity clears.
 */
package app.model.gamelist;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import com.sellavo.play.video.BaseVideoPlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * Use ExoPlayer.
 */
public class ExoMediaPlayer extends BaseMediaPlayer implements Player.Listener {

    private static final String TAG = "JZMediaExo";
    private ExoPlayer player;

    /**
     * Last position passed to seekTo while that seek is pending; a repeated request is dropped.
     * -1 means no seek is pending.
     */
    private long lastSeekPosition = -1;

    /**
     * Created per startPlayback; it is posted when buffering starts and reposts itself until
     * buffering reaches 100 percent.
     */
    private Runnable progressTask;

    public ExoMediaPlayer(BaseVideoPlayer player) {
        super(player);
        Context context = videoView.getContext();

        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, trackSelectionFactory);

        // 64 KiB allocation segments. Buffer at least 360000 ms (6 min) and at most 600000 ms (10
        // min). Start after 1000 ms; resume after a rebuffer at 5000 ms. LENGTH_UNSET leaves the
        // byte target unset. Size limits are not overridden by the time thresholds.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setAllocator(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
                .setBufferDurationsMs(360000, 600000, 1000, 5000)
                .setPrioritizeTimeOverSizeThresholds(false)
                .setTargetBufferBytes(C.LENGTH_UNSET)
                .build();

        ExoPlayer.Builder playerCfg = new ExoPlayer.Builder(context, new DefaultRenderersFactory(context));
        playerCfg.setTrackSelector(trackSelector);
        playerCfg.setLoadControl(loadControl);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        playerCfg.setBandwidthMeter(bandwidthMeter);
        this.player = playerCfg.build();
    }

    private void startPlayback() {
        DataSource.Factory dataSourceFactory = DataSourceProvider.getInstance().getDataSourceFactory();
        // With no URL list there is nothing to play, so the method returns before touching the
        // player.
        VideoUrlList videoUrlList = videoView.urlList;
        if (videoUrlList == null) {
            return;
        }
        // getCurrentUrl returns null when currentIndex is outside the map, so the list must hold
        // an entry at currentIndex for toString to succeed.
        String playUrl = videoUrlList.getCurrentUrl().toString();

        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(playUrl));

        Log.e(TAG, "URL Link = " + playUrl);
        if (player == null) {
            return;
        }
        // Registering this as the listener routes state, error, size and discontinuity callbacks
        // into the methods below.
        player.addListener(this);
        // The list's looping flag decides whether the single item repeats.
        if (videoView.urlList.looping) {
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
        } else {
            player.setRepeatMode(0);
        }

        player.setMediaSource(mediaSource);
        player.prepare();
        player.setPlayWhenReady(true);

        progressTask = new BufferProgressUpdater();
        // A video surface is attached only if the texture view and its SurfaceTexture already
        // exist; otherwise none is set here.
        if (videoView.textureView != null) {
            SurfaceTexture surfaceTexture = videoView.textureView.getSurfaceTexture();
            // 判断SurfaceTexture是否存在
            if (surfaceTexture != null) {
                player.setVideoSurface(new Surface(surfaceTexture));
            }
        }
    }

    @Override
    public void setSpeed(float speed, float pitch) {
        if (player != null) {
            player.setVolume(speed);
        }
    }

    /**
     * Static and given its arguments, so the posted task works on the captured player and thread,
     * not on fields that prepare may have replaced by then.
     */
    private static void releasePlayer(ExoPlayer player, HandlerThread handlerThread) {
        player.release();
        handlerThread.quit();
    }

    @Override
    public void release() {
        // Before the first prepare the handlers are unset, so there is nothing to release.
        if (mainHandler == null || handlerThread == null) {
            return;
        }
        if (player == null) {
            handlerThread.quit();
            return;
        }
        // The player and thread are captured before the post because player is nulled right after,
        // and a later prepare replaces handlerThread.
        ExoPlayer releasingPlayer = player;
        HandlerThread releasingThread = handlerThread;

        // Force new surface on next time
        surfaceTexture = null;
        // Releasing runs later on the main looper, while the field is cleared at once, so from now
        // on the getters return 0 and the controls do nothing.
        mainHandler.post(() -> {
            releasePlayer(releasingPlayer, releasingThread);
        });
        // Abandon reference
        player = null;
    }

    @Override
    public long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        } else {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        } else {
            return 0;
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void seekTo(long time) {
        long position = time;
        if (player == null) {
            return;
        }
        // A request equal to the pending seek is dropped, and lastSeekPosition returns to -1 only
        // after the seek's discontinuity arrives. For example, calling seekTo(5000) twice before
        // the first seek lands seeks once.
        if (position == lastSeekPosition) {
            return;
        }
        // A target at or beyond the buffered position needs new data, so the view is told it is
        // buffering before the seek.
        if (position >= player.getBufferedPosition()) {
            videoView.onStateBuffering();
        }
        player.seekTo(position);
        lastSeekPosition = position;

        videoView.seekPosition = position;
    }

    @Override
    public void start() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * release runs first so it clears any previous run through the old handler fields before they
     * are replaced. startPlayback is then posted so that it runs on the main looper after setup.
     */
    public void prepare() {
        Log.e(TAG, "prepare");
        Context context = videoView.getContext();
        release();
        handlerThread = new HandlerThread("JZVD");
        handlerThread.start();
        mainHandler = new Handler(context.getMainLooper());
        handler = new Handler();
        mainHandler.post(this::startPlayback);
    }

    //////////////////////////////////////////////////////////////////////////////////////
    //
    // TextureViewSurface-related implementations
    //
    //////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first available surface is kept and starts playback. Later surfaces are not used;
        // the kept texture is put back on the view so the video keeps its surface.
        if (surfaceTexture == null) {
            surfaceTexture = surface;
            prepare();
        } else {
            videoView.textureView.setSurfaceTexture(surfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture, which is what lets
        // it be reattached later in onSurfaceTextureAvailable.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    private void setDefaultVideoSize() {
        videoView.onError(1000, 1000);
    }

    private void onFirstFrame() {
        // Clearing the pending seek lets the next seekTo to the same position go through again.
        lastSeekPosition = -1;
        videoView.onSeekComplete();
    }

    private void applyVideoSize(VideoSize videoSize) {
        // Width is scaled by the pixel aspect ratio and truncated: width 720 with ratio 1.5 gives
        // 1080, while the height stays as it is.
        int videoWidth = (int)(videoSize.width * videoSize.pixelWidthHeightRatio);
        int videoHeight = videoSize.height;
        videoView.onVideoSizeChanged(videoWidth, videoHeight);
    }
    //////////////////////////////////////////////////////////////////////////////////////
    //
    // implementations from exo interface
    //
    //////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // Callbacks are reposted onto handler rather than handled inline, so the view is updated
        // on that handler's looper.
        handler.post(() -> applyVideoSize(videoSize));
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Only seek discontinuities count as a finished seek; all other reasons are ignored.
        if (Player.DISCONTINUITY_REASON_SEEK == reason) {
            handler.post(this::onFirstFrame);
        }
    }

    private class BufferProgressUpdater implements Runnable {
        @Override
        public void run() {
            // Once release nulls the player, a run does nothing and the chain stops.
            if (player != null) {
                // Each run posts the current percentage to the view and reschedules itself after
                // 300 ms while it is below 100. At 40 it posts 40 and runs again in 300 ms; at 100
                // it posts 100 and removes any pending runs.
                int currentPercent = player.getBufferedPercentage();
                handler.post(() -> updateBufferProgress(currentPercent));
                if (currentPercent < 100) {
                    // 还不满100,继续
                    handler.postDelayed(progressTask, 300);
                } else {
                    // 结束
                    handler.removeCallbacks(progressTask);
                }
            }
        }

        private void updateBufferProgress(int currentPercent) {
            videoView.setBufferProgress(currentPercent);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Log.e(TAG, "onPlayerError" + error.toString());

        // The error is logged here and reported to the view on handler through
        // setDefaultVideoSize, which calls onError.
        handler.post(this::setDefaultVideoSize);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.e(TAG, "onPlayerStateChanged" + playbackState + "/ready=" + playWhenReady);
        handler.post(() -> handlePlaybackState(playbackState, playWhenReady));
    }

    private void handlePlaybackState(int playbackState, boolean playWhenReady) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                videoView.onStateBuffering();
                handler.post(progressTask);
                break;
            case Player.STATE_READY:
                // A ready state while paused is not reported, so the view is told it is playing
                // only when playWhenReady is true.
                if (playWhenReady) {
                    videoView.onStatePlaying();
                }
                break;
            case Player.STATE_ENDED:
                videoView.onCompletion();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        Log.e(TAG, "onRenderedFirstFrame");
    }
}
