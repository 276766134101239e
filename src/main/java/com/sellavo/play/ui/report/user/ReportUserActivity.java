/*
 * Screen for reporting a user: it shows the reported user's avatar and nickname, lists the reason
 * types from the view model, and sends the report when confirm is tapped. Input reaches the view
 * model in steps: uid in onCreate, the description on every text change, and the reason id when a
 * type is selected. Confirm then calls report with whatever has been set so far.
 */
package com.sellavo.play.ui.report.user;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.databinding.ActivityReportUserBinding;
import com.sellavo.play.model.entity.feedback.Type;

import java.util.List;

import adapter.ReportTypeAdapter;

@Route(path = "/app/report/user", name = "举报用户")
public class ReportUserActivity extends ReportUserActivityBase<ReportUserViewModel, ActivityReportUserBinding> {

    @Autowired(desc = "被举报用户id", name = "uid", required = true)
    long uid;

    @Autowired(desc = "被举报用户头像", name = "avatar", required = true)
    String avatar;

    @Autowired(desc = "被举报用户昵称", name = "nickname", required = true)
    String nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs uid already filled from the intent; otherwise the view model receives the field's
        // default of 0.
        viewModel.setObjectId(uid);
        binding.confirm.setOnClickListener(this::onConfirmClick);
        ImageUtils.show(binding.avatar, avatar, R.mipmap.img_default_avatar);
        binding.nickname.setText(this.nickname);
        binding.input.addTextChangedListener(new ReportUserTextWatcher(this));
        viewModel.getReasonTypes().observe(this, this::showReportTypes);
    }

    @Override
    public com.gyf.immersionbar.ImmersionBar initImmersionBar() {
        // keyboardEnable makes the immersive bar handling adjust for the soft keyboard so it does
        // not cover the report input.
        return super.initImmersionBar().keyboardEnable(true);
    }

    // Entry point used by ReportUserTextWatcher when the input text changes.
    public static void forwardTextChanged(ReportUserActivity activity, CharSequence s, int start, int before, int count) {
        // Goes through this static bridge because onInputChanged is private and the watcher is a
        // separate class.
        activity.onInputChanged(s, start, before, count);
    }

    private void onInputChanged(CharSequence s, int start, int before, int count) {
        // Stores the whole current text on each change and ignores start, before and count, so the
        // view model always holds the latest full description.
        viewModel.setDescription(s.toString());
    }

    private void onConfirmClick(View view) {
        // The report uses whatever reason id and description the view model holds; if no type was
        // ever selected, setReasonId has not been called.
        viewModel.report();
    }

    private void onTypeSelected(Type type) {
        viewModel.setReasonId(type.getId());
    }

    private void showReportTypes(List<Type> types) {
        // Each emission of the reason list builds a new adapter, which replaces the previous one
        // entirely.
        binding.recyclerView.setAdapter(new ReportTypeAdapter(types, this::onTypeSelected));
    }
}
