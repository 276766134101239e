/*
 * NicknameActivityBase casts its generated component to this to inject the activity.
 */
package com.sellavo.play.ui.user.nickname;

public interface NicknameActivityInjector {
    void injectNicknameActivity(NicknameActivity activity);
}
