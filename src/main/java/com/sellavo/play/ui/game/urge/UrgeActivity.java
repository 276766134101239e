/*
 * Screen at route "/app/game/urge" where the user writes text and submits it for one game version.
 * onCreate passes gid, versionName and versionCode to the view model. It then wires the content
 * field through UrgeContentWatcher, so each edit updates the view model's content, and sends
 * toolbar submit clicks to viewModel.submit().
 */
package com.sellavo.play.ui.game.urge;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.arch.utils.KeyBoardUtils;
import com.sellavo.play.databinding.ActivityUrgeBinding;
import com.sellavo.play.databinding.ToolbarUrgeBinding;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 游戏催更
 */
@Route(path = "/app/game/urge", name = "游戏催更")
public class UrgeActivity extends UrgeBaseActivity<UrgeViewModel, ActivityUrgeBinding, ToolbarUrgeBinding> {
    /**
     * The route fields are package-private rather than private so that the injector in this
     * package can assign them.
     */
    @Autowired(name = "gid", desc = "游戏id", required = true)
    long gid;

    @Autowired(name = "version_name", desc = "游戏版本name", required = true)
    String versionName;

    @Autowired(name = "version_code", desc = "游戏版本code", required = true)
    long versionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel, binding and toolbar are used only after super.onCreate, which must have set
        // them up.
        viewModel.setGameId(gid);
        // A null versionName is skipped, so the view model keeps whatever version it already had.
        if (versionName != null) viewModel.setVersion(versionName);
        // versionCode is handed over as the target id.
        viewModel.setTargetId(versionCode);
        binding.content.addTextChangedListener(new UrgeContentWatcher(this));
        toolbar.submit.setOnClickListener(this::onSubmitClicked);
        // Opens the keyboard for the content field after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(this::showKeyboard, 500);
    }

    /**
     * Static bridge that lets UrgeContentWatcher reach the private onContentTextChanged.
     */
    public static void forwardTextChanged(UrgeActivity activity, CharSequence s, int start, int before, int count) {
        activity.onContentTextChanged(s, start, before, count);
    }

    @Override
    public ImmersionBar getImmersionBar() {
        // keyboardEnable(true) lets the immersion bar adapt when the soft keyboard opens.
        return super.getImmersionBar()
                .keyboardEnable(true);
    }

    private void onContentTextChanged(CharSequence s, int start, int before, int count) {
        // Only the current text is used; start, before and count are ignored. The text is trimmed,
        // so "  hi " reaches the view model as "hi".
        viewModel.setContent(s.toString()
                .trim());
    }

    private void onSubmitClicked(View view) {
        viewModel.submit();
    }

    private void showKeyboard() {
        KeyBoardUtils.open(binding.content);
    }
}
