/*
 * Abstract base view model that adds nothing to LifecycleViewModel's behaviour.
 */
package com.sellavo.play.base;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

public abstract class CheckViewModel extends LifecycleViewModel {
}
