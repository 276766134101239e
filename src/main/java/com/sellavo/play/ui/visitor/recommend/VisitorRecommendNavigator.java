/*
 * Opens the screen registered under the ARouter path "/app/visitor/recommend"; postcard() returns
 * the built route so callers can add extras before calling navigation().
 */
package com.sellavo.play.ui.visitor.recommend;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class VisitorRecommendNavigator {
    private VisitorRecommendNavigator() {}

    public static VisitorRecommendNavigator create() {
        return new VisitorRecommendNavigator();
    }

    public void navigate() {
        postcard().navigation();
    }

    public Postcard postcard() {
        return ARouter.getInstance().build("/app/visitor/recommend");
    }
}
