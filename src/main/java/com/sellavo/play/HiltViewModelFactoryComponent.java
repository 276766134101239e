package com.sellavo.play;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Abstract base of the view-model component that AppComponent builds for each ViewModel request.
 * It only joins the Hilt contracts: HiltViewModelFactory reads the ViewModel map through
 * ViewModelFactoriesEntryPoint, so the concrete subclass supplies getHiltViewModelMap.
 */
public abstract class HiltViewModelFactoryComponent implements ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
