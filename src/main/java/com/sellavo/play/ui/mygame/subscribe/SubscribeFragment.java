/*
 * Hosts three appointment tab pages in a ViewPager2, kept in step with a tab strip, plus an edit
 * bar with select-all and delete. After the view model is observed it shows either a login prompt
 * or the tabs. Edit, select-all and delete always act on the current page through
 * SubscribeTabFragment methods, and pages call refreshState back so the icon and delete label
 * match their selection. EventBus events rebuild the view on a close event of type 1 and leave
 * edit mode after a partial appointment change.
 */
package com.sellavo.play.ui.mygame.subscribe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.databinding.FragmentSubscribeBinding;
import com.sellavo.play.ui.accessrecord.SelectionMode;
import com.sellavo.play.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;

import app.event.ActivityCloseEvent;
import app.event.AppointmentChangedEvent;

import java.util.ArrayList;
import java.util.List;

import app.navigation.Navigator;

import org.greenrobot.eventbus.ThreadMode;

import app.common.ButtonStyler;

import app.tabs.TabItem;
import app.tabs.TabPagerAdapter;

import user.UserManager;

import app.view.MessageView;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/page/mygame/subscribe", name = "预约")
public class SubscribeFragment extends HiltSubscribeFragmentBase<SubscribeViewModel, FragmentSubscribeBinding> {

    /**
     * List order matches page positions 0 to 2, because getCurrentTabFragment indexes this list
     * with the pager's current item.
     */
    private final List<SubscribeTabFragment> tabFragments = new ArrayList<>();
    /**
     * Because the field is static, every instance shares one value and it persists across fragment
     * recreation; initView resets it through setEditMode(false).
     */
    public static boolean isEditMode = false;

    /**
     * Looked up in the host activity's layout rather than this binding, so it is null if the
     * activity has no view with that id.
     */
    private TextView editButton;

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        editButton = requireActivity().findViewById(R.id.edit);
        // When the user is not logged in, only the prompt is shown: no tabs are built, no edit,
        // delete or select-all listeners are bound, and tabFragments stays empty.
        if (!UserManager.getInstance().isLogin()) {
            showLoginPrompt();
            return;
        }
        initView();
    }

    private void showLoginPrompt() {
        MessageView holder = new MessageView(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.getIcon().getLayoutParams();
        // A negative top margin of 25dp converted to pixels pulls the prompt icon upward.
        layoutParams.setMargins(0, -DensityUtils.dp2px(25.0F), 0, 0);
        holder.getIcon().setLayoutParams(layoutParams);
        holder.setIcon(R.drawable.default_no_login);
        holder.setMessage(R.string.mygame_appointment_no_login_text);
        holder.setButton(R.string.login);
        holder.setActionListener(this::onLoginClick);
        setCustomLayout(holder);
    }

    private void initView() {
        setupTabs();
        bindListeners();
        // Starts outside edit mode. This has to run after setupTabs, because setEditMode reads the
        // current tab fragment.
        setEditMode(false);
    }

    private void setupTabs() {
        List<TabItem> tabs = new ArrayList<>();
        // 全部
        SubscribeTabFragment allFragment = Navigator.createSubscribeTabFragment(0);
        // Each page gets a parent reference so its item clicks and load results can call
        // refreshState.
        allFragment.setParent(this);
        tabFragments.add(allFragment);
        tabs.add(new TabItem(getString(R.string.mygame_appointment_all), allFragment));
        SubscribeTabFragment openFragment = Navigator.createSubscribeTabFragment(1);
        openFragment.setParent(this);
        tabFragments.add(openFragment);
        tabs.add(new TabItem(getString(R.string.mygame_appointment_on), openFragment));
        SubscribeTabFragment notOpenFragment = Navigator.createSubscribeTabFragment(2);
        notOpenFragment.setParent(this);
        tabFragments.add(notOpenFragment);
        tabs.add(new TabItem(getString(R.string.mygame_appointment_not_on), notOpenFragment));
        // 适配器
        TabPagerAdapter adapter = new TabPagerAdapter(requireActivity(), tabs);
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.setUserInputEnabled(true);
        // 填充文本
        List<String> newsInfoList = new ArrayList<>();
        newsInfoList.add(getString(R.string.mygame_appointment_all));
        newsInfoList.add(getString(R.string.mygame_appointment_on));
        newsInfoList.add(getString(R.string.mygame_appointment_not_on));
        // Titles are listed in the same order as the pages, so strip index and pager index refer
        // to the same tab.
        binding.tablayout.setTabData(newsInfoList.toArray(new String[0]));
        // hook
        binding.tablayout.setOnTabSelectListener(new SubscribeTabSelectListener(this));
        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.tablayout.setCurrentTab(position);
            }
        });
    }

    /**
     * A static bridge that lets the separate listener class reach the private selectTab.
     */
    public static void selectTabFromListener(SubscribeFragment fragment, int tabPosition) {
        fragment.selectTab(tabPosition);
    }

    private void selectTab(int position) {
        binding.viewpager.setCurrentItem(position);
    }

    private void bindListeners() {
        editButton.setOnClickListener(this::onEditClick);
        binding.delete.setOnClickListener(this::onDeleteClick);
        binding.selectAll.setOnClickListener(this::onSelectAllClick);
        // A second page callback leaves edit mode on every page change, so a selection made on one
        // tab never stays active when another tab is shown.
        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                setEditMode(false);
            }
        });
    }

    private void onEditClick(View view) {
        // Entering edit mode on an empty tab is refused with a toast, but leaving is always
        // allowed. For example, with the flag false and 0 items a toast is shown; with the flag
        // true the mode toggles off whatever the count.
        boolean isEmpty = !isEditMode && (getCurrentTabFragment().getAllCount() <= 0);
        if (isEmpty) {
            ToastUtils.show(ResUtils.getString(R.string.edit_data_empty));
            return;
        }
        setEditMode(!isEditMode);
    }

    private void onDeleteClick(View view) {
        getCurrentTabFragment().deleteSelected();
    }

    private void onSelectAllClick(View view) {
        SubscribeTabFragment fragment = getCurrentTabFragment();
        int allCount = fragment.getAllCount();
        int selectedCount = fragment.getSelectedCount();
        // Equal counts mean everything is selected, so this clears the selection; otherwise it
        // selects all. With 3 of 5 selected it selects all; with 5 of 5 it selects none. 0 of 0
        // also counts as all selected and takes the clearing branch.
        if (selectedCount == allCount) {
            fragment.setSelectFilter(SelectionMode.NONE);
            updateSelectAllIcon(false);
        } else {
            fragment.setSelectFilter(SelectionMode.ALL);
            updateSelectAllIcon(true);
        }
        // The count is read again after the filter is applied, because applySelectionType changes
        // the selected ids.
        updateDeleteButton(fragment.getSelectedCount());
        fragment.notifyAdapterChanged();
    }

    private void updateDeleteButton(int selected) {
        // Zero selected shows the plain label in secondary text with an outline border. Any other
        // count shows the count formatted into the delete string, with red text and border; 2
        // selected fills the format with 2.
        if (selected == 0) {
            binding.delete.setText(R.string.delete);
            binding.delete.setTextColor(getResources().getColor(R.color.text_2level));
            ButtonStyler.setRoundBorder(
                    binding.delete,
                    getResources().getDimensionPixelOffset(R.dimen.dp12),
                    getResources().getDimensionPixelOffset(R.dimen.dp1),
                    getResources().getColor(R.color.outline));
        } else {
            binding.delete.setText(String.format(ResUtils.getString(R.string.mygame_appointment_delete_num), selected));
            binding.delete.setTextColor(getResources().getColor(R.color.red));
            ButtonStyler.setRoundBorder(
                    binding.delete,
                    getResources().getDimensionPixelOffset(R.dimen.dp12),
                    getResources().getDimensionPixelOffset(R.dimen.dp1),
                    getResources().getColor(R.color.red));
        }
    }

    private void setEditMode(boolean enabled) {
        SubscribeTabFragment fragment = getCurrentTabFragment();
        // Entering edit mode shows the delete bar, resets the icon and label to no selection, and
        // passes false to the tab, turning off its pull-to-refresh. Leaving hides the bar and
        // passes true, turning refresh back on.
        if (enabled) {
            editButton.setText(R.string.mygame_top_right_btn_complete);
            editButton.setTextColor(getColor(R.color.primary_dark));
            binding.deleteLayout.setVisibility(View.VISIBLE);
            updateSelectAllIcon(false);
            updateDeleteButton(0);
            fragment.setEditMode(false);
        } else {
            editButton.setText(R.string.mygame_top_right_btn_eidt);
            editButton.setTextColor(getColor(R.color.text_2level));
            binding.deleteLayout.setVisibility(View.GONE);
            fragment.setEditMode(true);
        }
        // Both branches clear the selection, so switching mode never keeps picks made earlier.
        fragment.setSelectFilter(SelectionMode.NONE);
        fragment.notifyAdapterChanged();
        // The flag is updated last; onEditClick reads it to choose which way to toggle.
        isEditMode = enabled;
    }

    private void updateSelectAllIcon(boolean isAllSelected) {
        if (isAllSelected) {
            binding.selectAll.setIcon(R.drawable.ico_checkbox_checked);
            binding.selectAll.setSelected(true);
        } else {
            binding.selectAll.setIcon(R.drawable.ico_checkbox_uncheck);
            binding.selectAll.setSelected(false);
        }
    }

    private void onLoginClick(View view) {
        LoginActivity.startLogin(requireContext());
    }

    public void refreshState() {
        SubscribeTabFragment fragment = getCurrentTabFragment();
        int allCount = fragment.getAllCount();
        int selectedCount = fragment.getSelectedCount();
        // The icon is checked when the counts are equal, which includes a tab with no items and
        // nothing selected.
        updateSelectAllIcon(selectedCount == allCount);
        updateDeleteButton(selectedCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityCloseEvent event) {
        // A type 1 close event shows the content area and runs initView, building tabs, listeners
        // and edit state as after a logged-in start.
        if (event.getType() == 1) {
            showContent();
            initView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppointmentChangedEvent event) {
        // A partial change leaves edit mode; a full-refresh event leaves the mode as it is.
        if (!event.isRefreshAll()) {
            setEditMode(false);
        }
    }

    private SubscribeTabFragment getCurrentTabFragment() {
        // setupTabs must have run first; with an empty list, get throws IndexOutOfBoundsException.
        int currentItem = binding.viewpager.getCurrentItem();
        return tabFragments.get(currentItem);
    }
}
