/*
 * Shows the guessed-games list screen at route /app/guessLike. onCreate registers the game and
 * empty item binders, then watches the view model's banner value to load the top image and shows
 * the loading state. Paging and refresh run through the base class, using the recycler view and
 * refresh layout returned here. Login status changes arrive as ActivityCloseEvent and are passed
 * to the view model.
 */
package com.sellavo.play.ui.guessLike

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.Subscribe
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.arch.databinding.ToolbarDefaultBinding
import com.sellavo.play.arch.utils.ImageUtils
import com.sellavo.play.databinding.ActivityGuessLikeBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.event.ActivityCloseEvent
import org.greenrobot.eventbus.ThreadMode

/**
 * 猜你喜欢 游戏列表
 *
 */
@Route(name = "猜你喜欢", path = "/app/guessLike")
class GuessLikeActivity : GuessLikeBaseActivity<GuessLikeViewModel, ActivityGuessLikeBinding, ToolbarDefaultBinding>() {

    @JvmField
    @Autowired(name = "id", desc = "友盟id")
    var umengID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // umengID is read once, here, so the "id" extra must already be injected before this call.
        updateItem(GuessLikeGameBinder(umengID))
        updateItem(GuessLikeEmptyBinder())
        viewModel.bannerLiveData.observe(this) {
            onToolImageChanged(it)
        }
        showLoading()
    }

    private fun onToolImageChanged(it: String?) {
        ImageUtils.show(binding.toolImage, it)
    }

    override fun getItemsView(): RecyclerView {
        return binding.recyclerView
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityCloseEvent) {
        viewModel.onLoginStatusChanged(event.status)
    }
}
