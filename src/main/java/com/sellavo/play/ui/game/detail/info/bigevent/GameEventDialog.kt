/*
 * Shows a dialog listing game events: the first page comes from outside, and later pages load
 * through GameEventViewModel. A caller fills the fields with setData before the dialog is created.
 * onCreate then hands the game id and that page to the view model, which takes over paging.
 * initViews wires the shared item list views and the about and close buttons.
 */
package com.sellavo.play.ui.game.detail.info.bigevent

import app.action.ActionDispatcher
import adapter.ItemAdapter
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.sellavo.play.databinding.DialogGameEventBinding
import com.sellavo.play.model.entity.gamedetail.detail.GameEvent
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.common.H5UrlBuilder

class GameEventDialog : Hilt_GameEventDialog<GameEventViewModel, DialogGameEventBinding>() {

    private var gameId: Long = 0L
    private var events: List<GameEvent>? = null
    private var hasNext = false
    private var cursor: String = "0"

    /**
     * Only stores the values; they reach the view model in onCreate, so this must be called before
     * the dialog is created.
     */
    fun setData(gameId: Long, events: List<GameEvent>?, hasMore: Boolean, cursor: String) {
        this.gameId = gameId
        this.events = events
        hasNext = hasMore
        this.cursor = cursor
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.gameId = gameId
        // A null list becomes an empty one, so showResult always gets a non-null page.
        if (events == null) {
            events = ArrayList()
        }
        viewModel.showResult(events!!, hasNext, cursor)
    }

    override fun getRecyclerView(): RecyclerView = binding.itemsView.recyclerView

    override fun getRefreshLayout(): SmartRefreshLayout = binding.itemsView.refreshLayout

    override fun hasMore() = true

    override fun initViews() {
        super.initViews()
        binding.itemsView.setup()
        binding.itemsView.setGotoTopEnable(false)
        onItemChanged(ItemAdapter())
        binding.about.setOnClickListener { onAboutClick() }
        binding.close.setOnClickListener { onCloseClick() }
    }

    private fun onAboutClick() {
        ActionDispatcher.openUrl(H5UrlBuilder.buildH5Url(10))
        dismissAllowingStateLoss()
    }

    private fun onCloseClick() {
        dismiss()
    }
}
