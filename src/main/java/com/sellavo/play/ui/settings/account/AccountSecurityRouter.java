/*
 * Opens the account-and-security screen by building an ARouter postcard for its path and
 * navigating with it. buildPostcard also lets callers add extras or options before calling
 * navigation themselves.
 */
package com.sellavo.play.ui.settings.account;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * 账号与安全 路由
 */
public class AccountSecurityRouter {

    /**
     * 构造方法
     */
    private AccountSecurityRouter() { }

    /**
     * 创建 账号与安全路由
     *
     * @return AccountSecurityRouter
     */
    public static AccountSecurityRouter create() {
        return new AccountSecurityRouter();
    }

    /**
     * 前往 账号与安全
     */
    public void navigate() {
        buildPostcard().navigation();
    }

    /**
     * 创建 账号与安全
     *
     * @return Postcard
     */
    public Postcard buildPostcard() {
        // Must stay equal to the @Route path on AccountSecurityActivity.
        return ARouter.getInstance().build("/app/settings/account");
    }
}
