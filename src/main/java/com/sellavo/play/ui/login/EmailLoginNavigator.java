/*
 * Builds the "/page/login/email" ARouter route, which matches EmailLoginFragment's @Route, and
 * casts what navigation() returns to that fragment.
 */
package com.sellavo.play.ui.login;

import com.alibaba.android.arouter.launcher.ARouter;

public class EmailLoginNavigator {
    private EmailLoginNavigator() {

    }

    public static EmailLoginNavigator create() {
        return new EmailLoginNavigator();
    }

    public EmailLoginFragment navigate() {
        return (EmailLoginFragment) ARouter.getInstance()
                .build("/page/login/email")
                .navigation();
    }
}
