package com.sellavo.play.ui.settings.assistant;

import dagger.internal.Preconditions;

/**
 * ViewModel 标识 Provider
 *
 */
public final class AssistantViewModelKeyProvider {

    /**
     * 获取 ViewModel 标识
     *
     * @return ViewModel 标识
     */
    public static String getViewModelKey() {
        // The key is derived from the class name string and follows it.
        return Preconditions.checkNotNullFromProvides(AssistantViewModelClass.getViewModelClassName());
    }
}
