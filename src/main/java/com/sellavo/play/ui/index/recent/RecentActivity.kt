/*
 * Shows the recently played game records and lets the user enter an edit mode to delete them.
 * onCreate wires the pull-to-refresh, the toolbar button and the adapter callbacks to the view
 * model. It then starts two collectors: one loads each emitted record list into the adapter, and
 * the other switches the toolbar label and the adapter's delete mode from the filterVisible flag.
 */
package com.sellavo.play.ui.index.recent

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.databinding.ActivityRecentBinding
import com.sellavo.play.ui.mygame.MyGameActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.common.Analytics
import app.history.GameRecord
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@Route(
        name = "最近常玩",
        path = "/app/recent"
)
class RecentActivity : BaseRecentActivity<RecentViewModel, ActivityRecentBinding>() {

    /**
     * When an emitted list is empty, showEmpty runs first, and the empty list is still passed to
     * the adapter.
     */
    private class RecordsCollector(private val activity: RecentActivity, private val adapter: RecentGameAdapter) : FlowCollector<List<GameRecord>> {
        override suspend fun emit(value: List<GameRecord>) {
            if (ListUtils.isEmpty(value)) activity.showEmpty()
            adapter.setList(value)
        }
    }

    private class EditStateCollector(private val activity: RecentActivity, private val adapter: RecentGameAdapter) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // True means edit mode: the button offers the complete label in the primary colour.
            // False restores the edit label.
            if (value) {
                activity.toolbar.right.text = activity.getString(R.string.recent_play_complete)
                activity.toolbar.right.setTextColorId(R.color.primary)
            } else {
                activity.toolbar.right.text = activity.getString(R.string.recent_play_edit)
                activity.toolbar.right.setTextColorId(R.color.text_2level)
            }
            // The adapter's delete mode follows the same flag as the toolbar.
            adapter.setDeleteMode(value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.refreshLayout.setOnRefreshListener { refreshRecords(it) }
        binding.myGame.setOnClickListener { openMyGame(it) }

        // The adapter starts empty, and RecordsCollector fills it.
        val adapter = RecentGameAdapter(ArrayList<GameRecord>(), object : RecentGameListener {
            override fun onItemClick(position: Int, record: GameRecord) {
                // A tapped record is reported to the view model, and then a reward is requested by
                // its id.
                viewModel.onUpdateRecord(record)
                viewModel.getRewardPopcorn(record.id)
            }

            override fun onDelete(id: Long) {
                viewModel.deleteRecord(id)
            }

            // A long press on a game switches the page to its edit mode.
            override fun onClear() {
                viewModel.showFilter()
            }
        })
        binding.recyclerView.adapter = adapter

        toolbar.right.visibility = View.VISIBLE
        toolbar.right.setOnClickListener { toggleEditMode(it) }

        // Each collect suspends while its flow is active, so each flow needs its own coroutine.
        lifecycleScope.launch {
            viewModel.records.collect(RecordsCollector(this@RecentActivity, adapter))
        }
        lifecycleScope.launch {
            viewModel.filterVisible.collect(EditStateCollector(this@RecentActivity, adapter))
        }
    }

    /**
     * The empty and message states are drawn over the refresh layout.
     */
    override fun getStateTargetView(): View {
        return binding.refreshLayout
    }

    override fun onEmptyClick() {
        viewModel.refresh()
    }

    override fun showEmpty() {
        showMessageAndButton(R.string.recent_play_empty_hint, R.string.default_refresh)
    }

    private fun refreshRecords(it: RefreshLayout) {
        viewModel.refresh()
        // finishRefresh is called right after the reload is requested, not when new records
        // arrive.
        binding.refreshLayout.finishRefresh()
    }

    private fun openMyGame(view: View) {
        Analytics.trackEventWithValue("mygame_x", "最近常玩")
        MyGameActivity.launchWithPlace("首页-推荐-最近常玩")
    }

    /**
     * The event is logged, and then the filter state flips, which EditStateCollector reflects back
     * on this button.
     */
    private fun toggleEditMode(view: View) {
        Analytics.trackEvent("oftenplay_edit_finish")
        viewModel.toggleFilter()
    }
}
