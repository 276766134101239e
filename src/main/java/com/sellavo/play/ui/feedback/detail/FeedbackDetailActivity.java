/*
 * Shows one feedback record as a chat-style list and lets the user reply with text or an image.
 * onCreate hands the routed id to the view model, installs the chat item binder, and wires the
 * image, send and input controls. It also scrolls to the newest message whenever the view model's
 * items change. The list stacks from the end, and the keyboard listener scrolls to the bottom when
 * the keyboard opens, so the latest messages stay in view.
 */
package com.sellavo.play.ui.feedback.detail;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.items.ListItems;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.databinding.ToolbarGrayBinding;
import com.sellavo.play.databinding.ActivityFeedbackDetailBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import picker.ImagePicker;

@Route(
    name = "反馈详情",
    path = "/app/feedback/detail"
)
public class FeedbackDetailActivity extends BaseFeedbackDetailActivity<FeedbackDetailViewModel, ActivityFeedbackDetailBinding, ToolbarGrayBinding> {

  /**
   * Read from the intent extra "id". When the extra is absent it keeps its prior value, which is 0
   * by default.
   */
  @Autowired(name = "id", desc = "反馈记录id")
  long id;

  @Override
  public ImmersionBar getImmersionBar() {
    return super.getImmersionBar()
        .keyboardEnable(true)
        .setOnKeyboardListener((state, keyboardHeight) -> scrollOnStateChange(state, keyboardHeight));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    viewModel.setFeedbackId(id);
    updateItem(new ChatItemBinder());

    binding.image.setOnClickListener(view -> onImageClick(view));
    binding.send.setOnClickListener(view -> sendReply(view));
    binding.input.addTextChangedListener(new FeedbackDetailTextWatcher(this));

    viewModel.getItems().observe(this, result -> applyRefreshedItems(result));
  }

  @Override
  public RecyclerView.LayoutManager createLayoutManager() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    // Stacking from the end keeps a short conversation pinned to the bottom, next to the input.
    layoutManager.setStackFromEnd(true);

    return layoutManager;
  }

  @Override
  public RecyclerView getItemsView() {
    return binding.recyclerView;
  }

  @Override
  public SmartRefreshLayout getRefreshLayout() {
    return binding.refreshLayout;
  }

  private void applyRefreshedItems(ListItems result) {
    // The refreshed result itself is not read. The call scrolls to itemCount - 1, the last
    // message; for example, with 5 items it scrolls to position 4.
    getItemsView().smoothScrollToPosition(adapter.getItemCount() - 1);
  }

  private void scrollOnStateChange(boolean state, int keyboardHeight) {
    // state is true when the keyboard opens, and the scroll then keeps the newest message visible
    // above the keyboard.
    if (state) {
      getItemsView().smoothScrollToPosition(adapter.getItemCount() - 1);
    }
  }

  private void sendReply(View view) {
    // The text is trimmed before the empty check, so input of only spaces shows the empty-content
    // toast instead of being sent.
    String content = binding.input.getText().toString().trim();
    if (TextUtils.isEmpty(content)) {
      ToastUtils.show(R.string.feedback_detail_content_empty);
      return;
    }

    // For text-only replies, the second argument is passed as an empty string.
    viewModel.addReply(content, "");

    // The input is cleared only after the reply has gone to the view model. Clearing it fires
    // FeedbackDetailTextWatcher, which hides the send button.
    binding.input.setText("");
  }

  private void onImageClick(View view) {
    pickImage();
  }

  private void pickImage() {
    ImagePicker.with(this)
        .setPackageName("com.sellavo.play")
        .countable(true)
        .start(result -> onImagePicked(result));
  }

  private void onImagePicked(ActivityResult result) {
    // A cancelled pick or a result without data is ignored.
    if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
      return;
    }

    List<String> paths = ImagePicker.obtainPathResult(result.getData());
    // Only the first returned path is uploaded.
    viewModel.uploadImage(paths.get(0));
  }

  private void updateSendButton(CharSequence s, int start, int before,
      int count) {
    // This checks the raw, untrimmed text, so whitespace-only input still shows the button;
    // sendReply then rejects that input with a toast.
    if (TextUtils.isEmpty(s)) {
      binding.send.setVisibility(View.GONE);
    } else {
      binding.send.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Static entry point that FeedbackDetailTextWatcher uses to reach the private updateSendButton.
   */
  public static void onInputChanged(FeedbackDetailActivity activity,
      CharSequence s, int start, int before, int count) {
    activity.updateSendButton(s, start, before, count);
  }
}
