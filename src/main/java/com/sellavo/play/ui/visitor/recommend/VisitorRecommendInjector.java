/*
 * Entry point through which the component injects VisitorRecommendActivity's members.
 */
package com.sellavo.play.ui.visitor.recommend;

public interface VisitorRecommendInjector {
  void injectVisitorRecommendActivity(VisitorRecommendActivity activity);
}
