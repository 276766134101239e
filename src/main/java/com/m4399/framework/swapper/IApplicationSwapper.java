package com.m4399.framework.swapper;

import androidx.lifecycle.ViewModelProvider;

/**
 * What the framework asks of the app's Application object.
 */
public interface IApplicationSwapper {

    /**
     * @return the provider of the view models that live as long as the app (shared by all screens)
     */
    ViewModelProvider getAppViewModelProvider();
}
