package com.sellavo.play.ui.settings.account;

/**
 * 账号与安全 注入器
 */
public interface AccountSecurityInjector {

    /**
     * 注入 账号与安全Activity
     *
     * @param activity 账号与安全Activity
     */
    void inject(AccountSecurityActivity activity);
}
