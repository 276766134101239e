/*
 * Hosts the full category screen at the routed path "/app/category", placing the category fragment
 * from Navigator into R.id.container. The toolbar title follows each CategoryEvent it receives.
 */
package com.sellavo.play.ui.category

import android.os.Bundle
import app.event.CategoryEvent
import app.navigation.Navigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.view.KipoTextView
import com.sellavo.play.databinding.ActivityCategoryBinding
import com.sellavo.play.databinding.ToolbarCategoryBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/category", name = "全部分类")
class AllCategoryActivity : Hilt_AllCategoryActivity<AllCategoryViewModel, ActivityCategoryBinding,
        ToolbarCategoryBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // replace removes any fragment already in the container. After recreation the restored one
        // is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, Navigator.getCategoryService())
                .commit()
        }
    }

    /**
     * EventBus delivers this on the main thread, so the view can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CategoryEvent) {
        // The title view is looked up again on every event and takes the event's title as is.
        findViewById<KipoTextView>(R.id.title)
            .text = event.title
    }
}
