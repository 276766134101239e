/*
 * Declares the playback controls a video backend provides and holds the state it shares with
 * subclasses. As a TextureView listener, it hears about the view's surface.
 */
package app.model.gamelist;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.TextureView;

import com.sellavo.play.video.BaseVideoPlayer;

public abstract class BaseMediaPlayer implements TextureView.SurfaceTextureListener {

    /**
     * These fields are unset here; ExoMediaPlayer sets surfaceTexture on the first available
     * surface and the handler fields in prepare.
     */
    public SurfaceTexture surfaceTexture;
    public BaseVideoPlayer videoView;
    public Handler handler;
    public HandlerThread handlerThread;
    public Handler mainHandler;

    public BaseMediaPlayer(BaseVideoPlayer videoView) {
        this.videoView = videoView;
    }

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void pause();

    public abstract void seekTo(long time);

    public abstract void setSpeed(float speed, float soundTouch);

    public abstract void start();
}
