/*
 * Returns ReportGameViewModel's fully qualified class name as a constant string.
 */
package com.sellavo.play.ui.report.game;

public final class ReportGameViewModelName {
  public static String getViewModelName() {
    return "com.sellavo.play.ui.report.game.ReportGameViewModel";
  }
}
