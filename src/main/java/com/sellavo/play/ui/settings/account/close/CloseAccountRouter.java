/*
 * Opens the close-account screen by building an ARouter postcard for its path and navigating;
 * buildPostcard lets callers attach extras before navigation.
 */
package com.sellavo.play.ui.settings.account.close;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * 注销账号 路由
 */
public class CloseAccountRouter {

    /**
     * 构造方法
     */
    private CloseAccountRouter() { }

    /**
     * 创建 注销账号路由
     *
     * @return CloseAccountRouter
     */
    public static CloseAccountRouter create() {
        return new CloseAccountRouter();
    }

    /**
     * 前往 注销账号
     */
    public void navigate() {
        buildPostcard().navigation();
    }

    /**
     * 创建 注销账号
     *
     * @return Postcard
     */
    public Postcard buildPostcard() {
        // Must match the destination's @Route path or navigation finds nothing.
        return ARouter.getInstance().build("/app/settings/account/close");
    }
}
