/*
 * A reminder card shown inside the main activity about installing games. initView reads the game
 * list from MainActivity's view model, records the show time, and inflates either a single-game or
 * a multi-game layout depending on the list size. In the single layout, a tap is forwarded to the
 * download button. In the multi layout, a tap opens the my-games screen and logs an analytics
 * event. Closing asks for confirmation: the left button also stores a flag, while the right button
 * only removes the card. Removal clears every view in the activity's dialog container, and outside
 * MainActivity the card removes itself at once.
 */
package app.ui.install;

import app.common.Analytics;
import app.common.AppPackageUtils;
import app.common.BackgroundDrawables;
import app.view.BindingView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.databinding.DialogInstallRemindBinding;
import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.ui.main.MainActivity;
import com.sellavo.play.ui.mygame.MyGameActivity;
import com.sellavo.play.view.GameTitleView;
import com.sellavo.play.view.download.DownloadButton;

import java.util.List;

import span.ClickableSpanItem;
import span.SpannableBuilder;

/**
 * 安装提醒 Dialog2
 */
public class InstallRemindView extends BindingView<DialogInstallRemindBinding> {

    private void onCloseClick(View v) {
        SimpleDialog dialog = new SimpleDialog();
        dialog.setContent(R.string.close_install_remind_dialog_msg);
        // Left confirms the close and persists it. Right only removes the card for now.
        dialog.setLeftButton(R.string.close_install_remind_dialog_left_btn_text, this::onCloseConfirmed);
        dialog.setRightButton(R.string.close_install_remind_dialog_right_btn_text, this::removeDialog);
        dialog.show();
    }

    private void onCloseConfirmed() {
        // The flag is written before removal, so it is stored even if the container lookup finds
        // nothing.
        KVUtils.get().putBoolean("is_close_install_tip", true);
        removeDialog();
    }

    private static void onReminderClick(View v) {
        MyGameActivity.launchAtTab(1);
        Analytics.track("click_installation_reminder");
    }

    @Override
    public void initView(AttributeSet attrs) {
        Context context = getContext();
        // The context must itself be MainActivity to reach its view model. removeDialog, by
        // contrast, resolves the activity through context2activity.
        if (!(context instanceof MainActivity)) {
            removeDialog();
            return;
        }

        // The list must hold at least one game, because get(0) below is read for both layouts.
        List<GameInfo> gameList = ((MainActivity) context).viewModel.getGameList();

        //记录显示时间
        KVUtils.get().putLong("show_close_install_dialog_time", System.currentTimeMillis());

        //设置关闭按钮点击
        binding.close.setOnClickListener(this::onCloseClick);

        //动态加载 布局
        int size = gameList.size();
        GameInfo gameInfo = gameList.get(0);
        // A single game gets the detailed layout with a download button. Any other size gets the
        // summary layout, for example "3" games shown with the count highlighted.
        if (size == 1) {
            // Only one of the two stubs is ever inflated. The styling is applied right after
            // inflation.
            View layout = binding.singleLayout.inflate();
            applyLayoutStyle();
            ImageView gameIcon = layout.findViewById(R.id.single_game_icon);
            ImageUtils.show(gameIcon, gameInfo.getIcon());
            GameTitleView gameTitle = layout.findViewById(R.id.single_game_title);
            gameTitle.setTitleAndServer(gameInfo.getTitle(), gameInfo.getServer());
            DownloadButton downloadBtn = layout.findViewById(R.id.download_btn);
            downloadBtn.bindBean(gameInfo.getDownloadInfo());
            // A tap anywhere on the row acts as a click on the download button.
            layout.setOnClickListener(v -> onSingleGameClick(downloadBtn, v));
        } else {
            View layout = binding.multipleLayout.inflate();
            applyLayoutStyle();
            ImageView gameIcon = layout.findViewById(R.id.multiple_game_icon);
            ImageUtils.show(gameIcon, gameInfo.getIcon());
            TextView gameTitle = layout.findViewById(R.id.multiple_game_title);
            // The count fills the format string and is also passed as a ClickableSpanItem in the
            // primary colour with no underline.
            gameTitle.setText(SpannableBuilder.create(getContext(), String.format(getString(R.string.install_remind_dialog_multiple_title), size))
                    .append(new ClickableSpanItem(String.valueOf(size))
                            .setColor(getColor(R.color.primary))
                            .setUnderline(false))
                    .build());
            layout.setOnClickListener(InstallRemindView::onReminderClick);
        }
    }

    private void applyLayoutStyle() {
        // Dark theme puts a border drawable on this view and sets 5dp side margins. Light theme
        // sets 16dp margins on every side, a 10dp elevation and a rounded background with a 12dp
        // radius and a 0.5dp stroke.
        if (AppPackageUtils.isDarkTheme()) {
            setBackgroundResource(R.drawable.night_border);
            ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
            // Margins are changed only when the parent uses FrameLayout params; otherwise they are
            // left as they are.
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) layoutParams;
                int margin = DensityUtils.dp2px(5f);
                flParams.setMargins(margin, 0, margin, 0);
                setLayoutParams(flParams);
            }
        } else {
            ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) layoutParams;
                int margin = DensityUtils.dp2px(16f);
                flParams.setMargins(margin, margin, margin, margin);
                binding.getRoot().setLayoutParams(flParams);
            }
            binding.getRoot().setElevation(DensityUtils.dp2px(10f));
            binding.getRoot().setBackground(BackgroundDrawables.createStrokedRounded(
                    getColor(R.color.white_bg),
                    DensityUtils.dp2px(12f),
                    DensityUtils.dp2px(0.5f),
                    getColor(R.color.text_5level)
            ));
        }
    }

    public void removeDialog() {
        // This unwraps the context to its activity, so it also works when the view's context wraps
        // MainActivity.
        Activity activity = ContextUtils.context2activity(getContext());
        if (activity instanceof MainActivity) {
            View container = ((MainActivity) activity).findViewById(R.id.dialog_container);
            if (container instanceof ViewGroup) {
                ((ViewGroup) container).removeAllViews();
            }
        }
    }

    private static void onSingleGameClick(DownloadButton downloadBtn, View v) {
        downloadBtn.performClick();
    }

    public InstallRemindView(Context context) {
        super(context);
    }
}
