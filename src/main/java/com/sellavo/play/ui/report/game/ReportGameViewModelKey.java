/*
 * Returns the game view model's name as a key, and Dagger's check throws if that name is null.
 */
package com.sellavo.play.ui.report.game;

import dagger.internal.Preconditions;

public final class ReportGameViewModelKey {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(ReportGameViewModelName.getViewModelName());
  }
}
