/*
 * The fans base casts its generated component to this to inject the activity.
 */
package com.sellavo.play.ui.user.fans;

public interface FansActivityInjector {
    void injectFansActivity(FansActivity activity);
}
