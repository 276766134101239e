/*
 * Screen for writing a new game comment or editing an existing one, driven by the CheckResult that
 * arrives in the intent. onCreate hands that result to the view model, wires the rating bar,
 * device checkbox, play-time toggle, publish button and rules link, then fills the form and
 * observes draft count and draft data. Listeners push rating, text, recommend and anonymous flags
 * into the view model, which submits them. Back navigation compares the text with the original
 * comment or the loaded draft to choose between closing and asking first. A
 * GameCommentFragmentInjector event can swap in another game with its saved text and rating.
 */
package com.sellavo.play.ui.game.comment;

import app.common.Analytics;
import app.common.ButtonStyler;
import app.common.PlayTimeUtils;
import event.GameCommentFragmentInjector;
import app.history.AppInfo;

import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CompoundButton;

import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.arch.utils.StringUtils;
import com.sellavo.play.arch.utils.TimeUtils;
import com.sellavo.play.databinding.ActivityCommentEditorBinding;
import com.sellavo.play.databinding.ToolbarCommentEditorBinding;
import com.sellavo.play.model.entity.DurationInfo;
import com.sellavo.play.model.entity.comment.edit.CheckResult;
import com.sellavo.play.model.entity.comment.edit.CommentGame;
import com.sellavo.play.ui.drafts.DraftsActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;

import java.util.Objects;

import span.ClickableSpanItem;
import span.SpannableBuilder;

import org.greenrobot.eventbus.ThreadMode;

import per.wsj.library.AndRatingBar;

/**
 * The path matches the string CommentEditorRouter builds, so changing one requires changing the
 * other.
 */
@Route(path = "/app/comment/editor", name = "写评论/修改评论")
public class CommentEditorActivity extends CommentEditorBaseActivity<CommentEditorViewModel, ActivityCommentEditorBinding, ToolbarCommentEditorBinding> {
    /**
     * Last draft delivered by the view model. onBackPressed compares its packageName, which
     * onDraftLoaded puts into the input as text, with the current input.
     */
    private AppInfo draft;

    /**
     * Filled from the "check_result" extra by the generated
     * CommentEditorActivity$$ARouter$$Autowired class.
     */
    @Autowired(name = "check_result", required = true, desc = "发布前检查结果")
    CheckResult checkResult;

    /**
     * Fills logo, play time, stars, device name and, when editing, the existing HTML content. It
     * returns without touching the views when no check result arrived.
     */
    private void bindCheckResult() {
        if (checkResult == null) return;
        if (checkResult.getGameInfo() != null) {
            ImageUtils.show(binding.logo, checkResult.getGameInfo().getIcon());
            // 游戏时长
            binding.gameTimeIcon.bind(checkResult.getGameInfo().getPackageName(), binding.gameTimeText, checkResult.getPlayTime());
        }
        // An existing comment's own star takes precedence over the star carried on the check
        // result.
        if (checkResult.getComment() != null) {
            binding.ratingBar.setRating(checkResult.getComment().getStar());
        } else {
            binding.ratingBar.setRating(checkResult.getStar());
        }
        binding.phoneModelName.setText(checkResult.getDeviceName());
        if (checkResult.getComment() != null) {
            binding.input.setHtml(checkResult.getComment().getContent());
        }
    }

    /**
     * Discard action of the edit-exit dialog: the draft is deleted before the screen closes.
     */
    private void exitEditor() {
        viewModel.deleteDraft();
        finish();
    }

    /**
     * Stores the rating first, then picks a label. A rating of 0 is empty, 2.5 is low, exactly 3
     * is medium, and 3.5 or 5 is good.
     */
    private void updateScoreText(AndRatingBar simpleRatingBar, float rating, boolean fromUser) {
        viewModel.setRating(rating);
        if (rating == 0) {
            binding.score.setText(R.string.comment_editor_star_empty);
        } else if (rating > 0 && rating < 3) {
            binding.score.setText(R.string.comment_editor_star_low);
        } else if (rating == 3) {
            binding.score.setText(R.string.comment_editor_star_medium);
        } else {
            binding.score.setText(R.string.comment_editor_star_good);
        }
    }

    /**
     * Editing an existing comment hides both draft views. Otherwise the draft button stays visible
     * and the count decides its click action. count is unboxed, so it must not be null.
     */
    private void updateDraftButton(Integer count) {
        if (viewModel.hasComment()) {
            toolbar.draftCount.setVisibility(View.GONE);
            toolbar.draft.setVisibility(View.GONE);
            return;
        }
        toolbar.draft.setVisibility(View.VISIBLE);
        // Default zero-draft action, which only shows a toast. It is replaced below when drafts
        // exist.
        toolbar.draft.setOnClickListener(CommentEditorActivity::onEmptyDraftsClick);
        int draftCount = count;
        if (draftCount > 0) {
            toolbar.draftCount.setText(String.valueOf(draftCount));
            toolbar.draftCount.setVisibility(View.VISIBLE);
            toolbar.draft.setVisibility(View.VISIBLE);
            toolbar.draft.setOnClickListener(this::onDraftsClick);
        } else {
            toolbar.draftCount.setVisibility(View.GONE);
        }
    }

    /**
     * A draft's text and rating are applied only for a new comment. The play-time row visibility
     * is set whenever a draft is present, in both modes.
     */
    private void onDraftLoaded(AppInfo info) {
        draft = info;
        if (!viewModel.hasComment()) {
            if (info != null) {
                binding.input.setText(info.packageName);
                // Requires checkResult to be non-null here. A draft's rating fills in only when
                // the check result carries no star, so a preset star is kept.
                if (checkResult.getStar() == 0) binding.ratingBar.setRating(info.rating);
            }
        }
        if (null != info) {
            // 游戏类型为 "2" 时不展示游戏时长
            if ("2".equals(info.title)) {
                binding.gameTime.setVisibility(View.GONE);
            } else {
                binding.gameTime.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The toggle state is passed to the view model through setAnonymous.
     */
    private void onGameTimeToggled(boolean enable) {
        ToastUtils.debugShow("是否展示游戏时长：" + enable);
        viewModel.setAnonymous(enable);
    }

    private void onPublishClick(View view) {
        Analytics.track("write_publish");
        viewModel.submit();
    }

    /**
     * Click target of the rules link built in onCreate. It logs an analytics event and then asks
     * the view model to open the game action.
     */
    private void onStandardClick(String url) {
        Analytics.track("write_standard");
        viewModel.openGameAction();
    }

    private void onDraftsClick(View view) {
        Analytics.track("write_drafts");
        // Falls back to gid 0 when there is no check result or no game info.
        long gid = checkResult != null && checkResult.getGameInfo() != null ? checkResult.getGameInfo().getGid() : 0;
        DraftsActivity.Companion.openDrafts(gid, binding.input.getText().toString().trim());
    }

    /**
     * A duration string from the server wins. Otherwise local foreground time is converted from
     * milliseconds to seconds and formatted, for example 125000 ms becomes 125 s.
     */
    private void showDuration(DurationInfo info) {
        binding.gameTimeIcon.setDuration(info.getDuration());
        if (!TextUtils.isEmpty(info.getDuration())) {
            PlayTimeUtils.setPlayTimeText(binding.gameTimeText, info.getDuration());
        } else {
            String showTime = ResUtils.getString(R.string.zero_min);
            // foregroundTime为毫秒值，需要转换
            long foregroundTime = PlayTimeUtils.getForegroundTime(info.getPackageName()) / 1000;
            // A negative value keeps the zero-minutes text, while 0 is still formatted.
            if (foregroundTime >= 0) {
                showTime = TimeUtils.formatPlayTime(foregroundTime);
            }
            PlayTimeUtils.setPlayTimeText(binding.gameTimeText, showTime);
        }
    }

    /**
     * keyboardEnable lets the immersion bar adjust for the soft keyboard, so the input stays
     * visible while typing.
     */
    @Override
    public ImmersionBar initImmersionBar() {
        return super.initImmersionBar()
                .keyboardEnable(true);
    }

    /**
     * In edit mode, unchanged text closes the screen and discards the draft, and changed text asks
     * before exiting. In create mode, empty text or text equal to the loaded draft closes and
     * discards; anything else offers to save.
     */
    @Override
    public void onBackPressed() {
        // requireNonNull throws if the editor ever returns null text.
        String inputText = Objects.requireNonNull(binding.input.getText()).toString().trim();
        if (viewModel.hasComment()) {
            String content = checkResult.getComment().getContent();
            // The text counts as unchanged if it matches either the plain-text form of the stored
            // HTML or the raw stored content.
            if (inputText.contentEquals(StringUtils.getHtml(content)) || inputText.equals(content + "")) {
                viewModel.deleteDraft();
                finish();
                return;
            }
            SimpleDialog dialog = new SimpleDialog();
            dialog.setContent(R.string.comment_editor_exit_tip);
            dialog.setRightText(R.string.comment_editor_exit_continue);
            dialog.setLeftButton(R.string.comment_editor_exit_cancel, this::exitEditor);
            dialog.show();
            return;
        }
        if (TextUtils.isEmpty(inputText) || (draft != null && draft.packageName.equals(inputText))) {
            viewModel.deleteDraft();
            finish();
            return;
        }
        SimpleDialog dialog = new SimpleDialog();
        dialog.setContent(R.string.comment_editor_save_tip);
        // Saving only finishes the screen. The draft is left in place rather than deleted, unlike
        // the other exit paths.
        dialog.setRightButton(R.string.comment_editor_draft_save, this::finish);
        dialog.setLeftButton(R.string.cancel, null);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model receives the check result before hasComment is queried for the title.
        viewModel.setCheckResult(checkResult);
        if (checkResult != null && checkResult.getGameInfo() != null) {
            viewModel.setOriginalGameId(checkResult.getGameInfo().getGid());
        }
        if (viewModel.hasComment()) setTitle(R.string.comment_editor_update);
        else setTitle(R.string.comment_editor_create);
        // Only a positive maxLength installs a length filter. A value of 0 leaves the input
        // without one.
        if (checkResult != null && checkResult.getMaxLength() > 0) {
            binding.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(checkResult.getMaxLength())});
        }
        binding.ratingBar.setOnRatingChangeListener(this::updateScoreText);
        // 是否推荐该机型
        binding.phoneModelCheck.setOnCheckedChangeListener(this::onPhoneModelCheckChanged);
        binding.phoneModel.setOnClickListener(this::onPhoneModelClick);
        // 是否展示游戏时长
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && checkResult != null && checkResult.getGameInfo() != null && "1".equals(checkResult.getGameInfo().getgType())) {
            binding.gameTimeIcon.setOnCheckedListener(this::onGameTimeToggled);
            binding.gameTime.setOnClickListener(this::onGameTimeClick);
            binding.gameTime.setVisibility(View.VISIBLE);
        } else {
            binding.gameTime.setVisibility(View.GONE);
        }
        toolbar.publish.setOnClickListener(this::onPublishClick);
        // LinkMovementMethod is what lets the clickable span in the readme receive taps. The
        // transparent highlight hides the tap flash.
        binding.readme.setMovementMethod(LinkMovementMethod.getInstance());
        binding.readme.setHighlightColor(getResources().getColor(android.R.color.transparent));
        binding.readme.setText(SpannableBuilder.create(this, getString(R.string.comment_editor_readme))
                .append(new ClickableSpanItem(getString(R.string.comment_editor_rule))
                        .setColor(resolveColor(R.color.primary))
                        .setUnderline(false)
                        .setClickListener(this::onStandardClick)
                )
                .build()
        );
        // Every edit is forwarded through the watcher to onInputTextChanged, keeping the view
        // model's content in sync.
        binding.input.addTextChangedListener(new CommentEditorTextWatcher(this));
        bindCheckResult();
        // Observers are attached after bindCheckResult, so draft data arrives on a form that is
        // already filled.
        viewModel.getDraftCountData().observe(this, this::updateDraftButton);
        viewModel.getDraftData().observe(this, this::onDraftLoaded);
    }

    /**
     * Ignores events whose AppInfo type is not 0. Otherwise it replaces text, rating and logo,
     * copies the event's fields onto the check result's game info as mapped below, then requests
     * that game's play time. It requires checkResult and its game info to be non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GameCommentFragmentInjector event) {
        AppInfo info = event.getAppInfo();
        if (info.type != 0) return;
        CommentGame gameInfo = checkResult.getGameInfo();
        CharSequence packageName = ButtonStyler.style(info.packageName);
        // Focus is cleared before the text is replaced, and the cursor is then placed after the
        // last character.
        binding.input.clearFocus();
        binding.input.setText(packageName);
        if (!TextUtils.isEmpty(packageName)) binding.input.setSelection(packageName.length());
        viewModel.setRating(info.rating);
        binding.ratingBar.setRating(info.rating);
        ImageUtils.show(binding.logo, info.name);
        gameInfo.setGid(info.timestamp);
        gameInfo.setIcon(info.name);
        gameInfo.setName(info.iconUrl);
        gameInfo.setServer(info.description);
        gameInfo.setgType(info.title);
        // The duration arrives through showDuration, which updates the play-time views.
        viewModel.getDuration(info.timestamp, this::showDuration);
    }

    private void onPhoneModelCheckChanged(CompoundButton buttonView, boolean isChecked) {
        viewModel.setRecommend(isChecked);
    }

    private void onPhoneModelClick(View view) {
        binding.phoneModelCheck.performClick();
    }

    private void onGameTimeClick(View view) {
        binding.gameTimeIcon.performClick();
    }

    /**
     * The view model always holds the trimmed text.
     */
    private void onInputTextChanged(CharSequence s, int start, int before, int count) {
        viewModel.setContentText(s.toString().trim());
    }

    /**
     * Static so it can serve as a method reference without an instance.
     */
    private static void onEmptyDraftsClick(View view) {
        ToastUtils.show(R.string.drafts_empty);
    }

    /**
     * Static bridge that lets CommentEditorTextWatcher reach the private text handler.
     */
    public static void dispatchTextChanged(CommentEditorActivity activity, CharSequence s, int start, int before, int count) {
        activity.onInputTextChanged(s, start, before, count);
    }
}
