/*
 * Connects EventBus to the Android main thread. Events for main-thread subscribers are posted
 * through a HandlerPoster on the main looper, and isMainThread compares the caller's looper with
 * the main looper.
 */
package eventbus.platform;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;

/**
 * Android 主线程支持
 */
public class AndroidMainThreadSupport implements MainThreadSupport {

    @Override
    public Poster createPoster(final EventBus eventBus) {
        // The 10 is HandlerPoster's time budget in milliseconds for one handling pass.
        return new HandlerPoster(eventBus, Looper.getMainLooper(),10);
    }

    @Override
    public boolean isMainThread() {
        // A thread without a looper gets null from myLooper and so counts as not main.
        return Looper.getMainLooper() == Looper.myLooper();
    }

}
