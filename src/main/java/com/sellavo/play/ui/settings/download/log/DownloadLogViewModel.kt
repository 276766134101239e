/*
 * Supplies the log dialog's list and its upload. loadLogFiles scans DownloadUtils.APM_LOG_DIR once
 * and keeps the FileBean list it builds. selectPosition marks one entry and republishes the list.
 * uploadSelectedLog uploads the marked entry, subject to a shared cooldown and a size limit.
 * Paging and refresh are both off, so the whole list arrives as one page.
 */
package com.sellavo.play.ui.settings.download.log

import com.sellavo.play.AppConfig
import com.sellavo.play.R
import com.sellavo.play.arch.utils.FileUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.base.PageViewModel
import com.sellavo.play.model.entity.FileBean
import com.hjq.toast.ToastUtils
import com.m4399.download.utils.DownloadUtils
import app.events.ActionCallback
import app.repository.CommonRepository
import java.io.File

class DownloadLogViewModel(private val commonRepository: CommonRepository) : PageViewModel() {
    private var selectedPosition: Int = -1
    private var fileList: List<FileBean>? = null

    override fun isLoadMoreEnabled(): Boolean =
        false

    override fun isRefreshEnabled(): Boolean =
        false

    private fun uploadLog(filePath: String, listener: ActionCallback) {
        // 30000 ms is a 30-second cooldown measured from AppConfig.lastUpdateTime. That time is
        // set only after an accepted upload, so a file rejected for its size does not start the
        // cooldown.
        if (System.currentTimeMillis() - AppConfig.lastUpdateTime < 30000) {
            ToastUtils.show(R.string.after_action)
        } else {
            val logFile = File(filePath)
            // The size is divided by 1,024,000 and compared with 49.9. For example, 50,000,000
            // bytes gives about 48.8 and is accepted, while 52,000,000 bytes gives about 50.8 and
            // is rejected.
            if (FileUtils.getFileSize(logFile) / 1024000f < 49.9f) {
                commonRepository.uploadLogFile(filePath, "1")
                ToastUtils.show(ResUtils.getString(R.string.account_security_upload_log_success))
                AppConfig.lastUpdateTime = System.currentTimeMillis()
                listener.onCallback()
            } else {
                ToastUtils.show("日志上传失败,文件太大")
            }
        }
    }

    fun loadLogFiles() {
        // Later calls reuse the list built here. If the directory is missing, the method returns
        // before setItems and fileList stays null, which isFileListEmpty reports as empty.
        if (fileList == null) {
            val dirFile = File(DownloadUtils.APM_LOG_DIR)
            if (!dirFile.exists()) {
                return
            }

            val files = dirFile.listFiles()
            if (files != null) {
                val list = mutableListOf<File>()
                for (file in files) {
                    val fileName = file.name
                    // "a.meta.log" is kept, while "download.setting.meta.log" is skipped because
                    // of the second check.
                    if (fileName.endsWith(".meta.log") && !fileName.endsWith("setting.meta.log")) {
                        list.add(file)
                    }
                }
                fileList = list.map { file -> FileBean(file) }
            }
        }
        setItems(fileList)
        loadMoreEnd()
    }

    fun selectPosition(position: Int) {
        selectedPosition = position
        // Only the clicked index ends up selected; an out-of-range position clears every
        // selection.
        fileList?.forEachIndexed { index, fileBean -> fileBean.selected = index == position }
        setItems(fileList)
        notifyDataChanged()
    }

    fun uploadSelectedLog(listener: ActionCallback) {
        if (selectedPosition < 0) {
            return
        }
        // A null list, or an index at or past the list size, yields null here, so nothing is
        // uploaded.
        val requestFilePath = fileList?.takeIf { it.size > selectedPosition }?.get(selectedPosition)?.file?.absolutePath
        requestFilePath?.let { uploadLog(it, listener) }
    }

    val isFileListEmpty: Boolean
        get() = fileList?.isEmpty() ?: true
}
