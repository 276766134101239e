/*
 * Callback that receives a drawable once it has been obtained.
 */
package app.events;

import android.graphics.drawable.Drawable;

/**
 * 获取到Drawable的反馈。
 */
public interface DrawableReadyListener {

    void onDrawableReady(Drawable d);
}
