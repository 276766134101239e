/*
 * Detects a double tap from touch events alone, using a counter and the time of the first press.
 * Only ACTION_DOWN events are counted. Two presses less than 800 ms apart fire the callback and
 * reset the state. A slower second press becomes the first press of a new pair.
 */
package app.events;

import android.view.MotionEvent;
import android.view.View;

import logging.AppLog;

/**
 * 双击监听
 */
public class DoubleTapListener implements View.OnTouchListener {

    /**
     * Log tag taken from the runtime class, so a subclass logs under its own name.
     */
    private final String tag = this.getClass().getSimpleName();
    /**
     * Number of presses seen in the current pair, kept between 0 and 2.
     */
    private int tapCount = 0;
    /**
     * Time in ms of the first press of the pending pair, or 0 after a completed double tap.
     */
    private long lastTapTime = 0;
    /**
     * Not assigned anywhere in this class, so onTouch returns false and later touch handlers still
     * get the event.
     */
    private boolean consumed;
    private final DoubleTapCallback listener;

    /**
     *
     * @param listener 双击小手势回调接口
     */
    public DoubleTapListener(DoubleTapCallback listener){
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Move, up and cancel events leave the counter alone, so a drag between presses does not
        // break a pair.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return consumed;
        }
        int doubleTapInterval = 800;
        tapCount++;
        if(1 == tapCount){
            lastTapTime = System.currentTimeMillis();
        }else if(2 == tapCount){
            long currentTime = System.currentTimeMillis();
            // The limit is strict. Presses at 1000 and 1500 give 500 < 800 and fire the callback.
            // Presses at 1000 and 1800 give 800, which does not fire.
            if(currentTime - lastTapTime < doubleTapInterval){
                if(null != this.listener){
                    listener.onDoubleTap();
                }else {
                    AppLog.tag(tag).w(tag+"   请在构造方法中传入一个双击回调");
                }
                tapCount = 0;
                lastTapTime = 0;
            }else {
                // The late press is kept as the new first press, so one more quick press completes
                // a pair.
                lastTapTime = currentTime;
                tapCount = 1;
            }
        }
        return consumed;
    }

    /**
     * 双击回调
     */
    public interface DoubleTapCallback{

        /**
         * 双击
         */
        void onDoubleTap();
    }
}
