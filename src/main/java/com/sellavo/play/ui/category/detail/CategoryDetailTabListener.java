/*
 * Sends segment-strip events for the detail screen to the activity it was created with. A
 * selection switches the pager page through the activity's static helper, and a reselect goes to
 * the default handler.
 */
package com.sellavo.play.ui.category.detail;

import com.flyco.tablayout.listener.OnTabSelectListener;
import tablayout.TabListenerDefaults;

public final class CategoryDetailTabListener implements OnTabSelectListener {

    public final CategoryDetailActivity activity;

    public CategoryDetailTabListener(CategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelect(int position) {
        // Goes through the static helper because selectTab is private to the activity.
        CategoryDetailActivity.selectTabOf(this.activity, position);
    }

    @Override
    public void onTabReselect(int position) {
        // Reselecting is handed to the shared default handler.
        TabListenerDefaults.onTabReselect(this, position);
    }

}
