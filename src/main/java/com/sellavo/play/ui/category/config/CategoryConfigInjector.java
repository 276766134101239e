package com.sellavo.play.ui.category.config;

/**
 * Contract used by the base activity to inject a CategoryConfigActivity.
 */
public interface CategoryConfigInjector {
    void injectActivity(CategoryConfigActivity activity);
}
