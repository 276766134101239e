package com.sellavo.play.ui.login;

import router.RouterProvider;

/**
 * Route helper for the email login page, created only through create().
 */
public class EmailLoginNavigator {
    private EmailLoginNavigator() {

    }

    public static EmailLoginNavigator create() {
        return new EmailLoginNavigator();
    }

    public EmailLoginFragment navigate() {
        return (EmailLoginFragment) RouterProvider.getRouter()
                .build("/page/login/email")
                .navigation();
    }
}
