/*
 * Subclass of BrowserActivity that replaces inject(), so that the generated component is handed
 * the mini-game activity through onBrowserReady. Its own flag, together with the listener
 * registered in the constructor, makes that call happen at most once after the context is
 * available.
 */
package com.sellavo.play.ui.browser;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MiniGameBrowserActivity extends BrowserActivity {

    private boolean injected = false;

    Hilt_MiniGameBrowserActivity() {
        initHiltInjection();
    }

    @Override
    protected void inject() {
        // This flag is separate from any flag a superclass keeps, so this override guards its own
        // single run.
        if (!injected) {
            injected = true;
            ((MiniGameBrowserCallback) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .onBrowserReady((MiniGameBrowserActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void initHiltInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
}
