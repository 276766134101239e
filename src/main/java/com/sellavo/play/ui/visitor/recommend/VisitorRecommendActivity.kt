/*
 * Shows a list of recommended games and gives its base class the RecyclerView and refresh layout
 * to fill, plus the item binder that renders each RecommendGame. The toolbar exit button logs an
 * event, sets the stored agreement time to 0 and restarts to the splash screen. The back key needs
 * two presses within 3000 ms before all collected activities are finished.
 */
package com.sellavo.play.ui.visitor.recommend

import android.os.Bundle
import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import app.common.AppPackageUtils
import app.common.Analytics
import app.recommend.VisitorRecommendAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ActivityCollector
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.databinding.ActivityVisitorRecommendBinding
import com.sellavo.play.databinding.ToolbarVisitorRecommendBinding
import com.sellavo.play.model.entity.index.recommend.RecommendGame
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

@Route(path = "/app/visitor/recommend", name = "推荐页")
class VisitorRecommendActivity : Hilt_VisitorRecommendActivity<VisitorRecommendViewModel, ActivityVisitorRecommendBinding,
    ToolbarVisitorRecommendBinding>() {

    /**
     * Time in ms of the last back press that showed the exit tip; starting at 0 means the first
     * press always shows the tip.
     */
    private var lastBackPressTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.exit.setOnClickListener {
            Analytics.onEvent("exit_browseMode", "首页推荐")
            KVUtils.get().putLong("agree_user_agreement_time", 0L)
            AppPackageUtils.restartToSplash(this)
        }
        toolbar.toTopBtn.setOnClickListener { binding.recyclerView.scrollToPosition(0) }
        // init adapter
        adapter.addItemBinder(RecommendGame::class.java, VisitorRecommendAdapter())
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: presses at 10000 and 12000 ms are 2000 apart, so the second press finishes
            // all activities; a press 3500 ms later would show the tip again and restart the
            // window.
            if (System.currentTimeMillis() - lastBackPressTime > 3000) {
                ToastUtils.show(R.string.main_app_exit_tip)
                lastBackPressTime = System.currentTimeMillis()
                // Returning here skips super.onKeyDown, so the first press only shows the tip.
                return false
            }
            // After finishing all activities, the key event still goes on to super.
            ActivityCollector.getInstance().finishAll()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * These two views are the list and the refresh layout that the base class works with.
     */
    override fun getItemsView(): RecyclerView = binding.recyclerView

    override fun getRefreshLayout(): SmartRefreshLayout = binding.refreshLayout
}
