/*
 * Starts the comment screen through ARouter at route "/app/user/comment". navigate() sends the
 * postcard at once, while buildPostcard() returns it unsent so callers can add options first.
 */
package com.sellavo.play.ui.user.comment;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

public class MyCommentNavigator {

    private MyCommentNavigator() {}

    public static MyCommentNavigator create() {
        return new MyCommentNavigator();
    }

    public void navigate() {
        buildPostcard().navigation();
    }

    public Postcard buildPostcard() {
        return ARouter.getInstance().build("/app/user/comment");
    }

}
