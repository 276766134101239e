package eventbus.platform;

import android.os.Looper;

import eventbus.EventCenter;
import eventbus.EventPoster;
import eventbus.LooperEventPoster;
import eventbus.MainThreadProvider;

/**
 * Android 主线程支持
 */
public class AndroidMainThreadSupport implements MainThreadProvider {

    @Override
    public EventPoster createPoster(final EventCenter eventBus) {
        return new LooperEventPoster(eventBus, Looper.getMainLooper(),10);
    }

    @Override
    public boolean isMainThread() {
        // Threads without a looper get null from myLooper, so they compare false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

}
