/*
 * Hosts the rank fragment returned by Navigator in R.id.fragment, forwarding the autowired
 * position and prePlace as fragment arguments. Without autowired extras these default to 0 and the
 * current string.
 */
package com.sellavo.play.ui.index.ranklist

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.databinding.ToolbarDefaultBinding
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.databinding.ActivityRankListBinding
import app.navigation.Navigator

@Route(path = "/activity/rank", name = "排行榜单独页面")
class RankActivity : BaseRankActivity<LifecycleViewModel, ActivityRankListBinding, ToolbarDefaultBinding>() {
    @Autowired(name = "position", desc = "显示位置")
    @JvmField
    var position: Int = 0

    @Autowired(name = "prePlace", desc = "前一运营位名字")
    @JvmField
    var prePlace: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the restored fragment is kept.
        if (savedInstanceState != null) return
        val fragment = Navigator.getRankService()
        // The safe calls mean that if the returned fragment has no arguments bundle, neither value
        // is stored.
        fragment.arguments?.putInt("position", position)
        fragment.arguments?.putString("prePlace", prePlace)
        supportFragmentManager.beginTransaction().replace(R.id.fragment, fragment).commit()
    }
}
