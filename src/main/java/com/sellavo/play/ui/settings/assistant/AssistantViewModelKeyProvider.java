package com.sellavo.play.ui.settings.assistant;

import fg.b_2;

/**
 * ViewModel 标识 Provider
 *
 */
public final class AssistantViewModelKeyProvider implements zg.a_2 {

    /**
     * 获取 ViewModel 标识
     *
     * @return ViewModel 标识
     */
    public static String getViewModelKey() {
        // The key is derived from the class name string and follows it.
        return b_2.c(AssistantViewModelClass.getViewModelClassName());
    }
}
