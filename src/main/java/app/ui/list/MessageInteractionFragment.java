package app.ui.list;

import app.common.ButtonStyler;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.databinding.FragmentMessageInteractionBinding;
import com.sellavo.play.model.entity.MessageNumInfo;
import com.sellavo.play.ui.message.interaction.InteractionViewModel;
import com.sellavo.play.view.IconView;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.event.MainEvent;
import app.event.MessageActionEvent;
import app.fragment.MsgReplyFragment;
import app.link.DeepLink;
import app.message3.AppCacheHolder;
import app.message4.MsgLikeFragment;
import app.navigation.Navigator;
import app.tabs.TabItem;
import app.tabs.TabPagerAdapter;
import org.greenrobot.eventbus.Subscribe;
import message.MsgAttentionFragment;
import user.UserManager;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息：互动消息
 */
@Route(path = "/page/msg/interaction", name = "主界面-消息-互动")
public class MessageInteractionFragment extends HiltBaseFragment<InteractionViewModel, FragmentMessageInteractionBinding> {

    /**
     * Order matches the pager pages and the container tags: 0 reply, 1 like, 2 attention.
     */
    private final List<BaseListFragment> tabFragments = new ArrayList<>();

    private boolean mIsInit = false;
    /**
     * Set by refresh events and consumed on the next onResume.
     */
    private boolean numInfoStale = false;

    //group:EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageActionEvent event) {
        // Count events only redraw badges from the cache; refresh events defer their work until
        // the fragment resumes.
        String action = event.getAction();
        if ("clear".equals(action)) {
            refreshBadges();
        } else if ("refresh_num_info_interface".equals(action)) {
            numInfoStale = true;
        } else if ("refresh".equals(action)) {
            numInfoStale = true;
        } else if ("refresh_interaction_child_tab_message_num".equals(action)) {
            refreshBadges();
        }
    }
    //endgroup:EventBus

    private View.OnClickListener mTabClickListener = this::onTabClick;

    private void onTabClick(View clickedView) {
        // The tag is the page index set in observeViewModel; a view without an Integer tag throws
        // here.
        int position = (int) clickedView.getTag();

        // Changing the page fires onPageSelected, which clicks the same container again for the
        // now-current page.
        binding.viewpager.setCurrentItem(position);

        // Exactly one tab is styled selected, chosen by identity of the clicked container.
        updateTab(binding.replyTab, R.drawable.ic_message_tab_reply_selected, R.drawable.ic_message_tab_reply_unselect, clickedView == binding.replyTabContainer);
        updateTab(binding.likeTab, R.drawable.ic_message_tab_like_selected, R.drawable.ic_message_tab_like_unselect, clickedView == binding.likeTabContainer);
        updateTab(binding.attentionTab, R.drawable.ic_message_tab_attention_selected, R.drawable.ic_message_tab_attention_unselect, clickedView == binding.attentionTabContainer);
    }

    private void updateTab(IconView iconView, int iconResIdSelected, int iconResIdNormal, boolean selected) {
        if (selected) {
            // Both states use the same 6dp corner radius; only colors and icon differ.
            ButtonStyler.setRoundBackground(iconView, DensityUtils.dp2px(6.0F), getColor(R.color.primary_middle));
            iconView.setIcon(iconResIdSelected);
            iconView.setTextColor(getColor(R.color.white));
        } else {
            ButtonStyler.setRoundBackground(iconView, DensityUtils.dp2px(6.0F), getColor(R.color.white_bg));
            iconView.setIcon(iconResIdNormal);
            iconView.setTextColor(getColor(R.color.text_2level));
        }
    }

    private void selectInitialTab() {
        MessageNumInfo numInfo = AppCacheHolder.getInstance().getMessageNumInfo();
        // Keep the current tab when no counts are cached or the user is logged out.
        if (numInfo == null || !UserManager.getInstance().isLogin()) {
            return;
        }
        int replyMsgNum = numInfo.getReplyNum();
        int likeMsgNum = numInfo.getLikeNum();
        int attentionMsgNum = numInfo.getAttentionNum();
        if (replyMsgNum == 0 && likeMsgNum == 0 && attentionMsgNum == 0) {
            return;
        }
        // Priority is reply, then like, then attention: counts 0,3,5 select like.
        if (replyMsgNum > 0) {
            binding.viewpager.setCurrentItem(0);
        } else if (likeMsgNum > 0) {
            binding.viewpager.setCurrentItem(1);
        } else if (attentionMsgNum > 0) {
            binding.viewpager.setCurrentItem(2);
        }
    }

    private void refreshBadges() {
        MessageNumInfo numInfo = AppCacheHolder.getInstance().getMessageNumInfo();
        // With no cached counts all three badges are reset to zero.
        int replyMsgNum = 0;
        int likeMsgNum = 0;
        int attentionMsgNum = 0;
        if (numInfo != null) {
            replyMsgNum = numInfo.getReplyNum();
            likeMsgNum = numInfo.getLikeNum();
            attentionMsgNum = numInfo.getAttentionNum();
        }
        binding.replyMsgNum.setCount(replyMsgNum);
        binding.likeMsgNum.setCount(likeMsgNum);
        binding.attentionMsgNum.setCount(attentionMsgNum);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume picks a tab by count and shows the counts that came before the page;
        // later resumes act only after a refresh event.
        if (!mIsInit) {
            mIsInit = true;
            refreshBadges();
            selectInitialTab();
        } else if (numInfoStale) {
            MessageNumInfo numInfo = AppCacheHolder.getInstance().getMessageNumInfo();
            int currentSelected = binding.viewpager.getCurrentItem();
            int target;
            if (numInfo != null) {
                int replyMsgNum = numInfo.getReplyNum();
                int likeMsgNum = numInfo.getLikeNum();
                int attentionMsgNum = numInfo.getAttentionNum();
                // Later checks override earlier ones: counts 2,0,1 give target 2; with all zero
                // the current page stays.
                target = replyMsgNum > 0 ? 0 : currentSelected;
                target = likeMsgNum > 0 ? 1 : target;
                target = attentionMsgNum > 0 ? 2 : target;
            } else {
                target = currentSelected;
            }
            numInfoStale = false;
            // If the target is already showing, reload it in place; otherwise switch through
            // selectInitialTab.
            if (currentSelected == target) {
                tabFragments.get(currentSelected).refreshList();
            } else {
                selectInitialTab();
            }
        }
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        final List<TabItem> tabItems = new ArrayList<>(3);

        final MsgReplyFragment replyFragment = Navigator.getMsgReplyFragment();
        tabItems.add(new TabItem(getString(R.string.msg_reply_tab), replyFragment));
        // Fragments are added in tabItems order so list indices line up with pager positions.
        tabFragments.add(replyFragment);

        final MsgLikeFragment likeFragment = Navigator.getMsgLikeFragment();
        tabItems.add(new TabItem(getString(R.string.msg_like_tab), likeFragment));
        tabFragments.add(likeFragment);

        final MsgAttentionFragment attentionFragment = Navigator.getMsgAttentionFragment();
        tabItems.add(new TabItem(getString(R.string.msg_attention_tab), attentionFragment));
        tabFragments.add(attentionFragment);

        final TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, tabItems);
        binding.viewpager.setAdapter(pagerAdapter);
        // Keeps all three pages alive so switching tabs does not recreate them.
        binding.viewpager.setOffscreenPageLimit(tabItems.size());

        binding.replyTabContainer.setOnClickListener(mTabClickListener);
        binding.replyTabContainer.setTag(0);

        binding.likeTabContainer.setOnClickListener(mTabClickListener);
        binding.likeTabContainer.setTag(1);

        binding.attentionTabContainer.setOnClickListener(mTabClickListener);
        binding.attentionTabContainer.setTag(2);

        // Runs before the page callback is registered, so this initial styling does not trigger
        // onPostRefresh.
        binding.replyTabContainer.performClick();
        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    binding.replyTabContainer.performClick();
                } else if (position == 1) {
                    binding.likeTabContainer.performClick();
                } else {
                    binding.attentionTabContainer.performClick();
                }
                // Runs on every page selection, including those caused by tab clicks.
                tabFragments.get(position).onPostRefresh();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        DeepLink.applyPosition("interaction", event, new DeepLink.TabSelector() {
            @Override
            public void selectTab(int index) {
                switch (index) {
                    case 0:
                        // Calls the listener directly rather than performClick, so the view's own
                        // click handling is skipped.
                        mTabClickListener.onClick(binding.replyTabContainer);
                        break;
                    case 1:
                        mTabClickListener.onClick(binding.likeTabContainer);
                        break;
                    case 2:
                        mTabClickListener.onClick(binding.attentionTabContainer);
                        break;
                    default:
                        // Indices outside 0..2 are only logged and shown as a debug toast; the tab
                        // does not change.
                        logger.log(" target : " + index + " , total : " + 3);
                        ToastUtils.debugShow("排行榜，非法位置无法切换");
                        break;
                }
            }
        });
    }
}
