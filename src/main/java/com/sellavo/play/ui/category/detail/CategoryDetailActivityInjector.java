package com.sellavo.play.ui.category.detail;

/**
 * Contract used by the base activity to inject a CategoryDetailActivity.
 */
public interface CategoryDetailActivityInjector {
    void injectActivity(CategoryDetailActivity activity);
}
