package com.sellavo.play.ui.category.detail;

/**
 * Contract used by the base fragment to inject a CategoryDetailFragment.
 */
public interface CategoryDetailFragmentInjector {
    void injectFragment(CategoryDetailFragment fragment);
}
