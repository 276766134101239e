/*
 * Supplies the class-name string that ReportUserViewModelKey returns as the key.
 */
package com.sellavo.play.ui.report.user;

public final class ReportUserViewModelName {
  public static String getViewModelName() {
    return "com.sellavo.play.ui.report.user.ReportUserViewModel";
  }
}
