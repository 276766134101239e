/*
 * Shows the comment or reply being reported, with its author's avatar, nickname and HTML content,
 * and collects a reason and a free-text description. The view model submits the report when
 * confirm is tapped. onCreate reads the routed fields after super.onCreate returns, pushes them
 * into the view model, then wires the views. Typed text reaches the view model through
 * ReportCommentTextWatcher and the static notifyTextChanged bridge, and reason picks arrive
 * through the type adapter.
 */
package com.sellavo.play.ui.report.comment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.databinding.ActivityReportCommentBinding;
import com.sellavo.play.model.entity.feedback.Type;

import java.util.List;

import adapter.ReportTypeAdapter;

/**
 * The path must equal the one ReportCommentNavigator builds, or its navigate call has no
 * destination to open.
 */
@Route(
    name = "\u4e3e\u62a5\u8bc4\u4ef7\u56de\u590d",
    path = "/app/report/comment"
)
public class ReportCommentActivity extends ReportCommentBaseActivity<ReportCommentViewModel, ActivityReportCommentBinding> {
   @Autowired(
       desc = "\u88ab\u4e3e\u62a5\u4ebaID",
       name = "fUid",
       required = true
   )
   int fUid;
   @Autowired(
       desc = "\u8bc4\u4ef7id",
       name = "cid",
       required = true
   )
   int cid;
   @Autowired(
       desc = "pid\u7c7b\u578b\u5bf9\u5e94\u7684id",
       name = "fid",
       required = true
   )
   int fid;
   @Autowired(
       desc = "\u7c7b\u578b 1\u6e38\u620f",
       name = "pid",
       required = true
   )
   int pid;
   /**
    * A value above zero switches the screen title to the reply variant in onCreate, and zero or
    * below shows the comment title.
    */
   @Autowired(
       desc = "\u56de\u590did (\u5982\u679c\u662f\u4e3e\u62a5\u8bc4\u4ef7\u7684\u8bdd\u6b64\u4e3a0)",
       name = "rid",
       required = true
   )
   int rid;
   @Autowired(
       desc = "\u8bc4\u8bba/\u56de\u590d\u5185\u5bb9",
       name = "content",
       required = true
   )
   String content;
   @Autowired(
       desc = "\u7528\u6237\u6635\u79f0",
       name = "nickname",
       required = true
   )
   String nickname;
   @Autowired(
       desc = "\u7528\u6237\u5934\u50cf",
       name = "avatar",
       required = true
   )
   String avatar;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.viewModel.setPageNum(this.pid);
      this.viewModel.setPageSize(this.fid);
      this.viewModel.setReportType(this.cid);
      this.viewModel.setCommentId(this.rid);
      this.viewModel.setUserId(this.fUid);
      this.binding.confirm.setOnClickListener(this::onConfirmClicked);
      // The third argument is the default avatar resource, handed to ImageUtils together with a
      // URL that may be null.
      ImageUtils.show(this.binding.avatar, this.avatar, R.mipmap.img_default_avatar);
      this.binding.nickname.setText(this.nickname);
      // content is passed to the view's setHtml, so it is treated as HTML rather than plain text.
      this.binding.content.setHtml(this.content);
      // Every edit flows through this watcher into onInputChanged, which stores the whole current
      // text, not just the changed span.
      this.binding.input.addTextChangedListener(new ReportCommentTextWatcher(this));
      // Observed with this activity as owner, and each list emitted goes to showTypes.
      this.viewModel.getTypeList().observe(this, this::showTypes);
      // Example: rid 0 gives the report_comment title, and rid 15 gives report_reply.
      if (this.rid > 0) {
         this.setTitle(R.string.report_reply);
      } else {
         this.setTitle(R.string.report_comment);
      }

   }

   /**
    * Only the full text s is used; the position and counts are accepted so the signature matches
    * the watcher callback.
    */
   private void onInputChanged(
           CharSequence s, int startPosition, int beforeCount, int afterCount
   ) {
      this.viewModel.setContent(s.toString());
   }

   /**
    * Each emission builds a new adapter, so a selection shown by the earlier adapter is dropped
    * while the view model keeps the last reason id set.
    */
   private void showTypes(List types) {
      this.binding.recyclerView.setAdapter(new ReportTypeAdapter(types, this::onTypeSelected));
   }

   /**
    * Submits whatever reason id and text the view model holds at tap time; nothing is checked
    * here.
    */
   private void onConfirmClicked(View v) {
      this.viewModel.submitReport();
   }

   /**
    * Only the type's id is kept in the view model; the Type object itself is not stored.
    */
   private void onTypeSelected(Type type) {
      this.viewModel.setReasonId(type.getId());
   }

   /**
    * Adds ImmersionBar's keyboard handling on top of the base bar setup, because this screen has a
    * text input.
    */
   @Override
   public com.gyf.immersionbar.ImmersionBar getImmersionBar() {
      return super.getImmersionBar().keyboardEnable(true);
   }

   /**
    * Static bridge that lets ReportCommentTextWatcher reach the private onInputChanged of the
    * activity it was given.
    */
   public static void notifyTextChanged(
           ReportCommentActivity activity, CharSequence s, int startPosition, int beforeCount, int afterCount
   ) {
      activity.onInputChanged(s, startPosition, beforeCount, afterCount);
   }
}
