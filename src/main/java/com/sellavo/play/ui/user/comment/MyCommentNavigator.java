package com.sellavo.play.ui.user.comment;

import com.alibaba.android.arouter.facade.Postcard;

import a2.a_2;

public class MyCommentNavigator {

    /**
     * Instances come only from create().
     */
    private MyCommentNavigator() {}

    public static MyCommentNavigator create() {
        return new MyCommentNavigator();
    }

    public void navigate() {
        buildPostcard().navigation();
    }

    /**
     * This route takes no extras, so the postcard is returned as built.
     */
    public Postcard buildPostcard() {
        return a_2.d().b("/app/user/comment");
    }

}
