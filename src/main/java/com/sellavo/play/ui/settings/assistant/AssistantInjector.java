package com.sellavo.play.ui.settings.assistant;

/**
 * 助手 注入器
 */
public interface AssistantInjector {

    /**
     * 注入 助手Activity
     *
     * @param activity 助手Activity
     */
    void inject(AssistantActivity activity);
}
