/*
 * View model with no members of its own; it serves as the VM type argument of VideoPlayActivity
 * and inherits LifecycleViewModel's behaviour.
 */
package com.sellavo.play.ui.game.play;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

public class VideoPlayViewModel extends LifecycleViewModel {
}
