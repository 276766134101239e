/*
 * Drives the feedback conversation: it loads the chat list for feedbackId, posts text replies and
 * turns a picked image into an image reply. Each action launches in viewModelScope and passes the
 * repository flow to a private FlowCollector that reacts to each ApiResult. A successful reply
 * reloads the whole conversation through requestData. A successful upload feeds its first returned
 * image into addReply with empty text, so the upload, reply and reload steps run in sequence
 * without further calls from the screen.
 */
package com.sellavo.play.ui.feedback.detail

import androidx.lifecycle.viewModelScope
import com.sellavo.play.arch.items.ListViewModel
import com.sellavo.play.arch.utils.ContextUtils
import com.sellavo.play.model.entity.UploadImage
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.feedback.ChatItem
import com.hjq.toast.ToastUtils
import java.io.File
import java.util.stream.Collectors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import app.repository.CommonRepository
import app.repository.FeedbackRepository
import top.zibin.luban.Luban
import utils.showMessage

class FeedbackDetailViewModel(
    private val feedbackRepository: FeedbackRepository, private val commonRepository: CommonRepository
) : ListViewModel() {
    /**
     * This must be set before requestData, addReply or uploadImage; until then every request uses
     * 0.
     */
    var feedbackId: Long = 0

    /**
     * Paging and pull-to-refresh are both off, so the whole thread comes back in a single request.
     */
    override fun isLoadMoreEnabled(): Boolean = false

    override fun isRefreshEnabled(): Boolean = false

    /**
     * isRefresh is ignored, so every call refetches the full list and replaces it.
     */
    override fun requestData(isRefresh: Boolean) {
        viewModelScope.launch {
            feedbackRepository.feedbackDetail(feedbackId).collect(ChatListCollector(this@FeedbackDetailViewModel))
        }
    }

    fun addReply(content: String, image: String) {
        viewModelScope.launch {
            feedbackRepository.addFeedbackReply(feedbackId, content, image)
                .collect(AddReplyCollector(this@FeedbackDetailViewModel))
        }
    }

    fun uploadImage(path: String) {
        viewModelScope.launch {
            val paths = withContext(Dispatchers.IO) {
                // Compress the picture into the cache directory before uploading
                Luban.with(ContextUtils.getContext()).setTargetDir(ContextUtils.getContext().cacheDir.path)
                    .load(listOf(path)).ignoreBy(60) // 小于 60kb 不压缩
                    .get().stream().map(File::getPath).collect(Collectors.toList())
            }
            // The upload waits for compression on the IO dispatcher and sends the compressed
            // copies from the cache directory, not the original path.
            requestWithLoading { commonRepository.uploadImage(paths) }
                .collect(UploadResultCollector(this@FeedbackDetailViewModel))
        }
    }

    private class ChatListCollector(private val model: ListViewModel) :
        FlowCollector<ApiResult<ListResult<ChatItem>>> {
        override suspend fun emit(value: ApiResult<ListResult<ChatItem>>) {
            if (value.isSuccess()) {
                // A success with a null result leaves the list unchanged. Otherwise the list is
                // replaced, and both refresh and load-more are ended.
                value.result?.let {
                    model.setItems(it.list)
                    model.finishRefresh()
                    model.loadMoreEnd()
                }
            } else {
                showMessage(value.msg)
            }
        }
    }

    private class AddReplyCollector(private val model: FeedbackDetailViewModel) :
        FlowCollector<ApiResult<Any?>> {
        override suspend fun emit(value: ApiResult<Any?>) {
            if (value.isSuccess()) {
                // The reply is not inserted locally. The list is refetched so it matches the
                // server.
                model.requestData(true)
            } else {
                ToastUtils.show(value.msg)
            }
        }
    }

    private class UploadResultCollector(private val model: FeedbackDetailViewModel) :
        FlowCollector<ApiResult<UploadImage?>> {
        override suspend fun emit(value: ApiResult<UploadImage?>) {
            if (value.isSuccess()) {
                value.result?.let {
                    it.images?.let { images ->
                        model.addReply("", images[0])
                    }
                }
            } else {
                ToastUtils.show(value.msg)
            }
        }
    }
}
