package com.sellavo.play.ui.visitor.recommend;

/**
 * Fully qualified class name of the recommend view model.
 */
public final class VisitorRecommendViewModelNames {
  /**
   * This is a plain string, so renaming the view model class needs a matching edit here.
   */
  public static String viewModelClassName() {
    return "com.sellavo.play.ui.visitor.recommend.VisitorRecommendViewModel";
  }
}
