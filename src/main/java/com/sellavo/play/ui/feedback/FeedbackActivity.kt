/*
 * Feedback form screen that wires its views to FeedbackViewModel and reacts to its LiveData.
 * Tapping the type field sets submitLoading, and the observer for it opens FeedbackDialog with the
 * view model's types. The chosen type is written both to the label and to the view model. Tapping
 * the add-image tile posts true to submitFailed, whose observer opens a photo picker for the free
 * slots. Picked paths go to viewModel.addImages, and the images observer refreshes the adapter and
 * the "n/3" counter. The companion functions trim the typed text and store it as viewModel.content
 * and viewModel.contact.
 */
package com.sellavo.play.ui.feedback

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.databinding.ActivityFeedbackBinding
import com.sellavo.play.databinding.ToolbarFeedbackBinding
import com.sellavo.play.model.entity.feedback.Type
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import app.common.ClickThrottle
import app.decoration.LinearDividerDecoration
import download.ObbDownloadHelper
import java.util.Locale
import app.navigation.Navigator
import picker.PhotoPickHelper

@Route(name = "我要反馈", path = "/app/feedback")
class FeedbackActivity : BaseFeedbackActivity<FeedbackViewModel, ActivityFeedbackBinding, ToolbarFeedbackBinding>() {

  /**
   * keyboardEnable(true) lets the immersion bar shift the layout so the soft keyboard does not
   * cover the input fields.
   */
  override fun initImmersionBar(): ImmersionBar = super.initImmersionBar()
    .keyboardEnable(true)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    toolbar.record.setOnClickListener {
      when {
        // Connectivity is checked before hasRecords, so with no network the user sees the network
        // error even if records exist.
        !NetUtils.isConnected() -> ToastUtils.show(R.string.network_error)
        viewModel.hasRecords -> Navigator.openFeedbackRecord()
        else -> ToastUtils.show(R.string.feedback_records_empty)
      }
    }

    binding.typeView.setOnClickListener {
      // This only sets submitLoading; the submitLoading observer below is what opens the type
      // dialog.
      viewModel.startSubmitLoading()
    }

    binding.confirm.setOnClickListener {
      // Repeated fast taps are dropped so one submission is not sent twice.
      if (ClickThrottle.isRapidClick()) return@setOnClickListener

      viewModel.submit()
    }

    binding.content.addTextChangedListener(FeedbackSendWatcher(this))
    binding.contact.addTextChangedListener(FeedbackTextWatcher(this))

    LinearLayoutManager(this)
      .also { it.orientation = LinearLayoutManager.HORIZONTAL }
      .let {
        val decoration = LinearDividerDecoration(9, 0, 0)
        binding.recyclerView.addItemDecoration(decoration)
        binding.recyclerView.layoutManager = it
      }

    val adapter = FeedbackImageAdapter(object : FeedbackImageAdapter.ImageListener {
      override fun onImageDelete(path: String, index: Int) {
        viewModel.deleteImage(path, index)
      }

      override fun onAddImage() {
        // Posting true to submitFailed is how an add-image tap reaches the picker; the
        // submitFailed observer below opens it.
        viewModel.submitFailed.postValue(true)
      }

    })
    binding.recyclerView.adapter = adapter

    viewModel.showReadPoint.observe(this) {
      if (it) {
        toolbar.redDot.visibility = View.VISIBLE
      } else {
        toolbar.redDot.visibility = View.GONE
      }
    }

    viewModel.submitLoading.observe(this) {
      if (it) {
        FeedbackDialog()
          .also { dialog ->
            dialog.setData(viewModel.types, viewModel.selectedType)
            dialog.setTypeListener(object : FeedbackDialog.OnTypeSelectedListener {
              override fun onTypeSelected(type: Type) {
                binding.type.text = type.title
                viewModel.selectType(type)
              }
            })
          }.show()
      }
    }

    viewModel.submitFailed.observe(this) {
      if (it) {
        showImagePicker(viewModel.imageCount())
      }
    }

    viewModel.images.observe(this) {
      adapter.replaceData(it)

      // 不计入“添加图片”占位项
      val imageCount = if (it.contains("add_image_flag")) {
        it.size - 1
      } else {
        it.size
      }
      binding.imageCount.text = String.format(Locale.getDefault(), "%d/3", imageCount)
    }

    viewModel.submitSuccess.observe(this) {
      if (it) {
        // After a successful submit, the content, contact and type fields are cleared for a new
        // entry.
        binding.content.setText("")
        binding.contact.setText("")
        binding.type.setText("")
      }
    }
  }

  private fun showImagePicker(index: Int) {
    // At most three images are allowed, so the picker is skipped when three are already present.
    // With one image it lets the user pick up to 3 - 1 = 2 more.
    if (index > 2) return

    // The picker is launched only from the permission callback, so it runs after requestPermission
    // has completed.
    ObbDownloadHelper.getInstance()
      .requestPermission(this) {
        PhotoPickHelper.from(this)
          .config("com.sellavo.play", 3 - index)
          .launch {
            // A cancelled pick or missing data adds nothing.
            if (it.resultCode == Activity.RESULT_OK &&
              it.data != null) {
              val paths = PhotoPickHelper.obtainResult(it.data!!)
              viewModel.addImages(paths)
            }
          }
      }
  }

  companion object {

    @JvmStatic
    fun onContentChanged(activity: FeedbackActivity, s: CharSequence, start: Int, before: Int, count: Int) {
      // The counter shows the raw length, leading and trailing whitespace included, before
      // trimming.
      activity.binding.count.text = String.format(Locale.getDefault(), "%d/600", s.length)

      // 去除首尾空白字符
      val content = s.toString()
      // start0 and end0 are inclusive bounds that close in from both ends past characters with
      // code <= 32. For "  ab " the front scan stops at start0 = 2 and the back scan moves end0
      // from 4 to 3, giving "ab". Empty input skips the loop with end0 = -1. All-whitespace input
      // ends with start0 = length, and both cases yield an empty string.
      var start0 = 0
      var end0 = content.length - 1

      var isStart = true
      while (start0 <= end0) {
        // This local start shadows the parameter start, which this function does not read.
        val start = if (isStart) start0 else end0
        val char = content[start]

        val isMatch = char.code <= 32
        if (isStart) {
          if (!isMatch) isStart = false else start0++
        } else {
          if (!isMatch) {
            break
          } else {
            end0--
          }
        }
      }

      // The trimmed range is taken from s with the same bounds as content, since both hold the
      // same characters.
      activity.viewModel.content = s.subSequence(start0, end0 + 1).toString()
    }

    @JvmStatic
    fun onContactChanged(activity: FeedbackActivity, s: CharSequence, start: Int, before: Int, count: Int) {
      // 去除首尾空白字符
      val content = s.toString()
      var start0 = 0
      var end0 = content.length - 1

      var isStart = true
      while (start0 <= end0) {
        val index = if (isStart) start0 else end0
        val char = content[index]

        val isMatch = char.code <= 32
        if (isStart) {
          if (!isMatch) isStart = false else start0++
        } else {
          if (!isMatch) {
            break
          } else {
            end0--
          }
        }
      }

      // Same trimming as onContentChanged, stored as the contact and without updating any counter.
      activity.viewModel.contact = content.subSequence(start0, end0 + 1).toString()
    }

  }
}
