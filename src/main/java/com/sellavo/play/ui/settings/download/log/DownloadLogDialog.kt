/*
 * Dialog that lists download log files so the user can pick one and upload it. initViews has the
 * view model load the files and dismisses the dialog when there are none. It binds the list with
 * FileTextBinder and routes item clicks to selectPosition. Confirm calls uploadSelectedLog and
 * dismisses only when that call fires its callback, so a rejected upload keeps the dialog open.
 * Touching outside the dialog does not cancel it.
 */
package com.sellavo.play.ui.settings.download.log

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.settings.downloadlog.FileTextBinder
import com.sellavo.play.databinding.DialogGameDownloadLogBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class DownloadLogDialog : Hilt_DownloadLogDialog<DownloadLogViewModel, DialogGameDownloadLogBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelOnTouchOutside(false)
    }

    override fun initViews() {
        super.initViews()
        viewModel.loadLogFiles()
        // Setup still continues after dismiss, so the views below are wired even on this path.
        if (viewModel.isFileListEmpty) {
            dismiss()
        }

        binding.itemsView.init()
        binding.itemsView.setGotoTopEnable(false)
        onItemChanged(FileTextBinder())

        binding.close.setOnClickListener { dismiss() }
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            viewModel.uploadSelectedLog { dismiss() }
        }


        adapter.setOnItemClickListener { _, _, position -> viewModel.selectPosition(position) }
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.itemsView.recyclerView
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return binding.itemsView.refreshLayout
    }

    override fun hasMore(): Boolean {
        return true
    }
}
