package com.sellavo.play.ui.search

import android.view.View
import com.sellavo.play.R

/**
 * Base for a search page built from a placeholder and a content container. The subclass names
 * both views; [initView] lays the page out and shows the container.
 */
abstract class BaseActivity : app.base.BaseActivity() {

    /**
     * Stands in for the content while it is not ready.
     */
    abstract val mPlaceholderView: View

    /**
     * Holds the page content; it must be part of the layout set in [initView].
     */
    abstract val mContainerView: View

    /**
     * The second search layout holds the container, so it is set before the container is shown.
     */
    open fun initView() {
        setContentView(R.layout.activity_search2)
        mContainerView.visibility = View.VISIBLE
    }
}
