/*
 * AuthActivityBase casts its generated component to this to inject the activity.
 */
package com.sellavo.play.ui.user.popcorn.auth;

public interface AuthActivityInjector {
    void injectAuthActivity(AuthActivity activity);
}
