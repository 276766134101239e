/*
 * Report screen for a game that shows its logo, name and server and collects a reason and a
 * free-text description. It sends them through the view model's report call when confirm is
 * tapped. onCreate gives the view model the game id first, then wires the views. Typed text
 * arrives through ReportGameTextWatcher and the static notifyTextChanged bridge.
 */
package com.sellavo.play.ui.report.game;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.databinding.ActivityReportGameBinding;
import com.sellavo.play.model.entity.feedback.Type;

import java.util.List;

import adapter.ReportTypeAdapter;

/**
 * Must match the path ReportGameNavigator builds.
 */
@Route(
    name = "\u904a\u6232\u8209\u5831",
    path = "/app/report/game"
)
public class ReportGameActivity extends ReportGameBaseActivity<ReportGameViewModel, ActivityReportGameBinding> {
   @Autowired(
       desc = "\u6e38\u620fid",
       name = "gid",
       required = true
   )
   long gid;
   @Autowired(
       desc = "\u6e38\u620flogo",
       name = "logo",
       required = true
   )
   String logo;
   @Autowired(
       desc = "\u6e38\u620f\u540d\u79f0",
       name = "name",
       required = true
   )
   String name;
   @Autowired(
       desc = "\u6e38\u620f\u670d\u52a1\u5668",
       name = "server",
       required = true
   )
   String server;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.viewModel.setObjectId(this.gid);
      this.binding.confirm.setOnClickListener(this::onConfirmClicked);
      // Unlike the comment screen, no placeholder resource is passed for the logo.
      ImageUtils.show(this.binding.logo, this.logo);
      this.binding.name.setText(this.name);
      // The name view receives both the game name and its server, so that single view shows the
      // server string too.
      this.binding.name.setServer(this.server);
      this.binding.input.addTextChangedListener(new ReportGameTextWatcher(this));
      // Each reason list emitted replaces the adapter via showTypes, and the chosen id reaches the
      // view model through onTypeSelected.
      this.viewModel.getReasonTypes().observe(this, this::showTypes);
   }

   /**
    * Stores the entire current text as the description on every change; the range arguments are
    * not used.
    */
   private void onInputChanged(
           CharSequence s, int startPosition, int beforeCount, int afterCount
   ) {
      this.viewModel.setDescription(s.toString());
   }

   private void showTypes(List types) {
      this.binding.recyclerView.setAdapter(new ReportTypeAdapter(types, this::onTypeSelected));
   }

   private void onConfirmClicked(View v) {
      this.viewModel.report();
   }

   private void onTypeSelected(Type type) {
      this.viewModel.setReasonId(type.getId());
   }

   @Override
   public com.gyf.immersionbar.ImmersionBar getImmersionBar() {
      return super.getImmersionBar().keyboardEnable(true);
   }

   /**
    * Static entry point that the watcher uses to reach the private onInputChanged.
    */
   public static void notifyTextChanged(
           ReportGameActivity activity, CharSequence s, int startPosition, int beforeCount, int afterCount
   ) {
      activity.onInputChanged(s, startPosition, beforeCount, afterCount);
   }
}
