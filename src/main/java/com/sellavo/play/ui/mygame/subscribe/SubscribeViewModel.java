/*
 * View model for the host fragment; adds nothing to LifecycleViewModel, because list state lives
 * in each tab's view model.
 */
package com.sellavo.play.ui.mygame.subscribe;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

public class SubscribeViewModel extends LifecycleViewModel {
}
