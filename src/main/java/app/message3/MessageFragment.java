/*
 * Shows the message screen as three tabs (interaction, system, game at pages 0, 1 and 2) and keeps
 * their red-dot badges and selection in step with the counts held by AppCacheHolder. On the first
 * resume it builds the tabs, wires the settings and clear buttons and jumps to the first tab with
 * unread messages; every resume then refreshes the badges. EventBus events from deep links switch
 * tabs, and message-action events refresh the badges. Clearing asks the ViewModel to clear by type
 * (0 all, 1 interaction, 2 system, 3 game), and on success the matching cached counts are cleared.
 */
package app.message3;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.BarUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.databinding.FragmentMessageBinding;
import com.sellavo.play.dialog.MessageClearDialog;
import com.sellavo.play.model.entity.MessageNumInfo;
import com.sellavo.play.model.entity.base.BaseResp;
import com.sellavo.play.ui.message.MessageViewModel;
import com.hjq.toast.ToastUtils;

import app.common.Analytics;
import app.event.MainEvent;
import app.event.MessageActionEvent;
import app.link.DeepLink;
import app.navigation.Navigator;
import app.tabs.TabItem;
import app.tabs.TabPagerAdapter;
import user.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息主界面
 */
@Route(name = "主界面-消息", path = "/page/message")
public class MessageFragment extends BaseFragment<MessageViewModel, FragmentMessageBinding> {

    /**
     * Makes the tab and listener setup run only on the first onResume, so returning to the screen
     * does not rebuild the adapter.
     */
    private boolean hasInitialized = false;

    @Override
    public void onResume() {
        super.onResume();
        if (!hasInitialized) {
            hasInitialized = true;
            setupTabs();

            // binding已被声明为父类下的成员变量,进行了不检空。
            binding.settings.setOnClickListener(MessageFragment::onSettingsClick); // 设置
            binding.clear.setOnClickListener(this::onClearButtonClick); // 清空
            this.selectFirstUnreadTab();
        }
        // Runs on every resume so the badges reflect counts that changed while the screen was
        // hidden.
        updateTabRedDots();
    }

    @Override
    public void refreshData() {
        // Uses the toolbar as the title bar for the status bar setup.
        BarUtils.init(this)
                .titleBar(binding.toolbar)
                .init();
    }

    private void setupTabs() {
        // The list order fixes the page indexes that onClearClick, updateTabRedDots and
        // selectFirstUnreadTab rely on.
        List<TabItem> tabItemList = new ArrayList<>();
        tabItemList.add(new TabItem(getString(R.string.main_msg_tab_interaction), Navigator.getInteractionMessagePage()));
        tabItemList.add(new TabItem(getString(R.string.main_msg_tab_system), Navigator.getSystemMessagePage()));
        tabItemList.add(new TabItem(getString(R.string.main_msg_tab_game), Navigator.getGameMessagePage()));

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, tabItemList);
        binding.viewpager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewpager, pagerAdapter.getTitles());
    }

    private static void onSettingsClick(View view) {
        Analytics.reportEvent("info_set");

        Navigator.openMessageSettings();
    }

    private static void handleClearResponse(int type, BaseResp resp) {
        // On failure nothing is cleared and no toast is shown.
        if (resp.isSuccess()) {
            switch (type) {
                // Type 0 from clearAllMessages lands here, as does any other value not listed.
                default:
                    AppCacheHolder.getInstance().clearAll();
                    break;
                case 1:
                    AppCacheHolder.getInstance().clearInteraction();
                    break;
                case 2:
                    AppCacheHolder.getInstance().clearSystem();
                    break;
                case 3:
                    AppCacheHolder.getInstance().clearGame();
                    break;
            }
            ToastUtils.show(resp.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        // The switchTab callback is handed to DeepLink along with the "message" tab name.
        DeepLink.navigateToTab("message", event, this::switchTab);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageActionEvent event) {
        String action = event.getAction();
        if ("clear".equals(action)) {
            updateTabRedDots();
        } else if ("refresh_num_info_interface".equals(action)) {
            updateTabRedDots();
            selectFirstUnreadTab();
        } else if ("refresh_message_child_tab_red_hot".equals(action)) {
            updateTabRedDots();
        }
    }

    private void updateTabRedDots() {
        MessageNumInfo info = AppCacheHolder.getInstance().getMessageNumInfo();
        if (info != null) {
            // A null cache leaves the badges as they were; tab 0 uses the interaction count, tab 1
            // the system count and any later tab the game count.
            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                View relativeLayout = binding.tabLayout.getTabView(i).findViewById(R.id.rtv_msg_tip);
                if (i == 0) {
                    relativeLayout.setVisibility(info.getInteractionNum() > 0 ? View.VISIBLE : View.GONE);
                } else if (i == 1) {
                    relativeLayout.setVisibility(info.getSystemNum() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    relativeLayout.setVisibility(info.getGameNum() > 0 ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    private void onClearButtonClick(View view) {
        onClearClick();
    }

    private void onClearClick() {
        int curType;
        String message;
        String rightButton;
        // With a total count of 0 only a toast appears and no dialog is built.
        if (AppCacheHolder.getInstance().getTotalNum() == 0) {
            ToastUtils.show(getString(R.string.msg_empty_read));
            return;
        }
        // Pages 1 and 2 map to clear types 2 and 3; page 0 or any other page maps to type 1
        // (interaction).
        switch (binding.viewpager.getCurrentItem()) {
            case 1:
                if (AppCacheHolder.getInstance().getSystemNum() == 0) {
                    ToastUtils.show(getString(R.string.msg_empty_read_system));
                    return;
                }
                message = ResUtils.getString(R.string.msg_clear_dialog_msg_system);
                rightButton = ResUtils.getString(R.string.msg_clear_dialog_btn_system);
                curType = 2;
                break;
            case 2:
                if (AppCacheHolder.getInstance().getGameNum() == 0) {
                    ToastUtils.show(getString(R.string.msg_empty_read_game));
                    return;
                }
                message = ResUtils.getString(R.string.msg_clear_dialog_msg_game);
                rightButton = ResUtils.getString(R.string.msg_clear_dialog_btn_game);
                curType = 3;
                break;
            default:
                if (AppCacheHolder.getInstance().getInteractionNum() == 0) {
                    ToastUtils.show(getString(R.string.msg_empty_read_interaction));
                    return;
                }
                message = ResUtils.getString(R.string.msg_clear_dialog_msg_interaction);
                rightButton = ResUtils.getString(R.string.msg_clear_dialog_btn_interaction);
                curType = 1;
                break;
        }
        MessageClearDialog dialog = new MessageClearDialog();
        dialog.setContent(message);
        dialog.setLeftButton(ResUtils.getString(R.string.msg_clear_dialog_btn_all), this::clearAllMessages);
        // curType is assigned once on every path that reaches here, so the lambda can capture it.
        dialog.setRightButton(rightButton, () -> clearType(curType));
        dialog.show();
    }

    private void clearType(int type) {
        requestClear(type);
    }

    private void clearAllMessages() {
        requestClear(0);
    }

    private void requestClear(int type) {
        // The callback gets the same type as the request, so the matching cache entry is cleared
        // on success.
        this.viewModel.clearAllMsgNum(type, resp -> handleClearResponse(type, resp));
    }

    private void selectFirstUnreadTab() {
        MessageNumInfo info = AppCacheHolder.getInstance().getMessageNumInfo();
        // Nothing moves when logged out or when no counts are cached.
        if (info != null && UserManager.getInstance().isLogin()) {
            int interactionNum = info.getInteractionNum();
            int systemNum = info.getSystemNum();
            int gameNum = info.getGameNum();
            if (interactionNum == 0 && systemNum == 0 && gameNum == 0) {
                return;
            }
            // The first tab with unread messages wins, in order interaction, system, game; e.g.
            // counts 0, 3, 5 select page 1.
            if (interactionNum > 0) {
                binding.viewpager.setCurrentItem(0);
            } else if (systemNum > 0) {
                binding.viewpager.setCurrentItem(1);
            } else if (gameNum > 0) {
                binding.viewpager.setCurrentItem(2);
            } else {
                updateTabRedDots();
            }
        }
    }

    private void switchTab(int index) {
        binding.viewpager.setCurrentItem(index);
    }
}
