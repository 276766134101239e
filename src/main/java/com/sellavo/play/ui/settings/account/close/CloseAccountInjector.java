package com.sellavo.play.ui.settings.account.close;

/**
 * 注销账号 注入器
 */
public interface CloseAccountInjector {

    /**
     * 注入 注销账号Activity
     *
     * @param activity 注销账号Activity
     */
    void inject(CloseAccountActivity activity);
}
