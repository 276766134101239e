/*
 * Backs a feedback form. It holds the chosen type, the content and contact text and an image list,
 * checks them on submit, and sends the feedback. The image list carries an "add_image_flag"
 * placeholder whenever it holds fewer than three real entries. submit either calls publish
 * directly with an empty image string, or has uploadImage compress and upload the images and then
 * call publish with the returned paths. canSubmit blocks a second submit and is reset on each
 * check failure, on upload failure and whenever publish gets an answer. lazyLoad seeds the image
 * list and loads the types, and onStart refreshes them once loaded.
 */
package com.sellavo.play.ui.feedback

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.CommonRepository
import app.repository.FeedbackRepository
import com.sellavo.play.R
import com.sellavo.play.arch.dialog.SimpleDialog
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.arch.utils.ContextUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.feedback.Type
import com.hjq.toast.ToastUtils
import java.io.File
import java.util.stream.Collectors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart

class FeedbackViewModel(
        private val feedbackRepository: FeedbackRepository,
        private val commonRepository: CommonRepository) : LifecycleViewModel() {

    /**
     * publish reads this with !!, so submit refuses to go on while it is null; a successful
     * publish clears it again.
     */
    var selectedType: Type? = null
    var hasRecords = false
    var types: List<Type> = ArrayList()

    val submitLoading = MutableLiveData(false)
    var content = ""
    var contact = ""
    val showReadPoint = MutableLiveData(false)
    var images = MutableLiveData<MutableList<String>>()

    val submitFailed = MutableLiveData(false)
    val submitSuccess = MutableLiveData(false)

    /**
     * Set to false at the start of submit; an upload success whose result is null leaves it false.
     */
    var canSubmit = true

    private fun uploadImage(list: List<String>) {
        // 处理图片
        val files: MutableList<String> = ArrayList()
        files.addAll(list)
        files.remove("add_image_flag")
        viewModelScope.launch {
            val paths: List<String> = withContext(Dispatchers.IO) {
                // Luban compresses the files into the cache directory, skipping files below the
                // ignoreBy size of 60.
                top.zibin.luban.Luban.with(ContextUtils.getContext())
                        .setTargetDir(ContextUtils.getContext().cacheDir.path)
                        .load(files)
                        .ignoreBy(60)
                        .get()
                        .stream()
                        .map { obj: File -> obj.path }
                        .collect(Collectors.toList())
            }
            requestWithLoading {
                commonRepository
                        .uploadImage(paths)
            }.collect {
                if (it.isSuccess) {
                    // 发布
                    it.result?.images?.stream()?.collect(Collectors.joining("|"))
                            ?.let { it1 -> publish(it1) }
                } else {
                    canSubmit = true
                    ToastUtils.show(it.msg)
                }
            }
        }
    }

    fun addImages(list: List<String>) {
        // Does nothing until lazyLoad has set the list.
        val value = images.value ?: return
        // The placeholder is removed first so it stays last. For example, [x, flag] plus [y] gives
        // [x, y] and then [x, y, flag]; [x, flag] plus [y, z] gives [x, y, z] with no placeholder.
        value.remove("add_image_flag")
        value.addAll(list)
        if (value.size < 3) {
            value.add("add_image_flag")
        }
        images.value = value
    }

    fun deleteImage(path: String, position: Int) {
        val list = ListUtils.delete(images.value, path, position)
        // A null result from ListUtils.delete leaves images unchanged; otherwise the placeholder
        // comes back once fewer than three entries remain.
        if (list != null) {
            if (list.size < 3 && !list.contains("add_image_flag")) {
                list.add("add_image_flag")
            }
            images.value = list
        }
    }

    fun imageCount(): Int {
        images.value?.let {
            // The placeholder is not counted, so [x, flag] gives 1 and [x, y, z] gives 3.
            return if (it.contains("add_image_flag")) {
                it.size - 1
            } else {
                it.size
            }
        }
        return 0
    }

    fun selectType(type: Type) {
        // Choosing a type clears the loading flag that startSubmitLoading set.
        submitLoading.value = false
        this.selectedType = type
    }

    fun startSubmitLoading() {
        submitLoading.value = true
    }

    fun submit() {
        if (!canSubmit) return

        canSubmit = false
        submitLoading.value = false
        submitFailed.value = false

        if (selectedType == null) {
            canSubmit = true
            ToastUtils.show(R.string.feedback_type_unchecked)
            return
        }
        // The empty checks come before the length checks, so an empty field gets its own message.
        // Content needs at least 10 characters and contact at least 5.
        if (TextUtils.isEmpty(content)) {
            canSubmit = true
            ToastUtils.show(R.string.feedback_content_empty)
            return
        }
        if (TextUtils.isEmpty(contact)) {
            canSubmit = true
            ToastUtils.show(R.string.feedback_contact_empty)
            return
        }
        if (content.length < 10) {
            canSubmit = true
            ToastUtils.show(R.string.feedback_content_short)
            return
        }
        if (contact.length < 5) {
            canSubmit = true
            ToastUtils.show(R.string.feedback_contact_short)
            return
        }
        // One fixed contact value is refused.
        if (contact == "service@company.example") {
            canSubmit = true
            ToastUtils.show(R.string.feedback_contact_error)
            return
        }
        // An empty or missing list, or one holding only the placeholder, means no upload.
        if (ListUtils.isEmpty(images.value)
                || images.value?.size == 1
                && images.value?.contains("add_image_flag") == true) {
            publish("")
            return
        }

        images.value?.let { uploadImage(it) }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // The types and read point are only fetched again after the first lazy load.
        if (isLoaded()) loadReadPoint()
    }

    override fun lazyLoad() {
        // Starts the form with only the placeholder, so the add button shows.
        val imageList = ArrayList<String>()
        imageList.add("add_image_flag")
        images.value = imageList
        viewModelScope.launch {
            feedbackRepository.getFeedbackTypes()
                    .onStart { showLoading() }
                    // The form shows again once the types have come back, whatever the answer.
                    .onCompletion { showContent() }
                    .collect {
                        if (it.isSuccess) {
                            it.result?.let { r ->
                                types = r.list
                                // The read point shows when the result reports unread.
                                showReadPoint.value = !r.read
                                hasRecords = r.hasRecords
                            }
                        } else {
                            showError()
                        }
                    }
        }
    }

    private fun loadReadPoint() {
        viewModelScope.launch {
            // Same request as lazyLoad, but without the loading and content states.
            feedbackRepository.getFeedbackTypes()
                    .collect {
                        if (it.isSuccess) {
                            it.result?.let { r ->
                                types = r.list
                                showReadPoint.value = !r.read
                                hasRecords = r.hasRecords
                            }
                        } else {
                            showError()
                        }
                    }
        }
    }

    private fun publish(imagePaths: String) {
        viewModelScope.launch {
            requestWithLoading {
                feedbackRepository
                        .createFeedback(selectedType!!.id, content, imagePaths, contact)
            }.collect {
                // Reset before the result is checked, so the form can be sent again after either
                // answer.
                canSubmit = true
                if (it.isSuccess) {
                    selectedType = null
                    submitSuccess.value = true
                    hasRecords = true
                    // Only the images and type are reset after success. The content and contact
                    // keep their text.
                    images.value = mutableListOf("add_image_flag")
                    val dialog = SimpleDialog()
                    dialog.setTitle(R.string.feedback_submit_success)
                    dialog.setContent(R.string.feedback_success_message)
                    dialog.setRightButton(android.R.string.ok, null)
                    dialog.show()
                } else {
                    ToastUtils.show(it.msg)
                }
            }
        }
    }
}
