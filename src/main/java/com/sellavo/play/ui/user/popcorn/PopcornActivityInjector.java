/*
 * PopcornActivityBase casts its generated component to this to inject the activity.
 */
package com.sellavo.play.ui.user.popcorn;

public interface PopcornActivityInjector {
    void injectPopcornActivity(PopcornActivity activity);
}
