/*
 * Empty view model that serves as the My Game screen's type parameter.
 */
package com.sellavo.play.ui.mygame;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

public class MyGameViewModel extends LifecycleViewModel {
}
