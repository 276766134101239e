/*
 * Hosts two browsing-record tabs (games, then activities) in a ViewPager2 and runs a shared edit
 * mode with select-all and delete. The toolbar's right button toggles edit mode, the select-all
 * button toggles the whole current list, and the delete button forwards to the current fragment.
 * Fragments call refreshSelection after each item click so the buttons track the selection count.
 * editMode is static, so the fragments read it directly to decide whether a finished delete should
 * end edit mode.
 */
package com.sellavo.play.ui.accessrecord;

import app.common.ButtonStyler;
import app.navigation.Navigator;
import app.tabs.TabItem;
import app.tabs.TabPagerAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.databinding.ToolbarDefaultBinding;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.databinding.ActivityAccessRecordBinding;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * AccessRecordActivityRouter navigates to this same path.
 */
@Route(path = "/app/accessrecord", name = "瀏覽記錄")
public class AccessRecordActivity extends HiltAccessRecordActivity<AccessRecordViewModel, ActivityAccessRecordBinding> {

    /**
     * 编辑状态
     */
    public static boolean editMode;

    /**
     * 当前的 fragment 列表
     */
    public List<AccessRecordListFragment> fragments = new ArrayList<>();

    /**
     * 刷新选择的item数量
     */
    public void refreshSelection() {
        AccessRecordListFragment fragment = getCurrentFragment();
        int totalCount = fragment.getTotalCount();
        int selectedCount = fragment.getSelectedCount();
        // Select-all shows as checked only when every item is selected; with 4 items and 4
        // selected it is checked, with 3 selected it is not.
        updateSelectAllButton(selectedCount == totalCount);
        updateDeleteButton(selectedCount);
    }

    /**
     * 切换编辑模式, 列表为空时不进入编辑模式
     *
     * @param view View
     */
    private void onRightClick(View view) {
        // Emptiness is checked only when entering edit mode; leaving edit mode is always allowed,
        // even if the list has since become empty.
        if (!editMode && getCurrentFragment().getTotalCount() <= 0) {
            ToastUtils.show(ResUtils.getString(R.string.edit_data_empty));
            return;
        }
        setEditMode(!editMode);
    }

    /**
     * 删除选中
     *
     * @param view view
     */
    private void onDeleteClick(View view) {
        AccessRecordListFragment fragment = getCurrentFragment();
        fragment.deleteSelected();
    }

    /**
     * 获取当前的 fragment
     *
     * @return 当前 fragment
     */
    private AccessRecordListFragment getCurrentFragment() {
        // Assumes fragments holds one entry per page, in page order; this is set up in
        // setupViewPager.
        return fragments.get(binding.viewpager.getCurrentItem());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewPager();
        toolbar.right.setVisibility(View.VISIBLE);
        toolbar.right.setText(getString(R.string.edit));
        // Reset here because the static flag would otherwise keep the value from an earlier
        // instance.
        editMode = false;
        setupListeners();
    }

    /**
     * 设置viewpager
     */
    private void setupViewPager() {
        List<TabItem> tabItems = new ArrayList<>();
        // Each fragment is added to both lists in the same step, which keeps the fragments and
        // tabs aligned by index.
        GameFragment gameFragment = Navigator.getAccessRecordHelper();
        fragments.add(gameFragment);
        tabItems.add(new TabItem(getString(R.string.game), gameFragment));
        ActionFragment actionFragment = Navigator.getAccessRecordService();
        fragments.add(actionFragment);
        tabItems.add(new TabItem(getString(R.string.activity), actionFragment));
        TabPagerAdapter adapter = new TabPagerAdapter(this, tabItems);
        binding.viewpager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewpager, adapter.getTitles());
        // The limit equals the tab count, so both pages are kept rather than recreated when the
        // user switches tabs.
        binding.viewpager.setOffscreenPageLimit(tabItems.size());
    }

    /**
     * 设置点击回调
     */
    private void setupListeners() {
        toolbar.right.setOnClickListener(this::onRightClick);
        binding.delete.setOnClickListener(this::onDeleteClick);
        binding.selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccessRecordListFragment fragment = getCurrentFragment();
                int totalCount = fragment.getTotalCount();
                // Acts as a toggle: with 5 items and 5 selected it clears to 0; with 5 items and 3
                // selected it selects all 5. An empty list (0 == 0) takes the clear branch.
                if (fragment.getSelectedCount() == totalCount) {
                    fragment.setSelection(0);
                    updateSelectAllButton(false);
                } else {
                    fragment.setSelection(totalCount);
                    updateSelectAllButton(true);
                }
                updateDeleteButton(fragment.getSelectedCount());
            }
        });
        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Changing tabs always leaves edit mode and clears the selection through
                // setEditMode.
                setEditMode(false);
            }
        });
    }

    /**
     * 设置编辑状态的模式
     *
     * @param mode 是否编辑模式
     */
    private void setEditMode(boolean mode) {
        AccessRecordListFragment fragment = getCurrentFragment();
        if (mode) {
            toolbar.right.setText(R.string.mygame_top_right_btn_complete);
            toolbar.right.setTextColor(ResUtils.getColor(this, R.color.primary_dark));
            binding.deleteLayout.setVisibility(View.VISIBLE);
            // Entering edit mode starts from nothing selected, so both buttons are reset to match
            // the setSelection(0) below.
            updateSelectAllButton(false);
            updateDeleteButton(0);
        } else {
            toolbar.right.setText(R.string.mygame_top_right_btn_eidt);
            toolbar.right.setTextColor(ResUtils.getColor(this, R.color.text_2level));
            binding.deleteLayout.setVisibility(View.GONE);
        }
        // The selection is cleared on both entry and exit, and the adapter is refreshed so the
        // item views redraw for the new mode.
        fragment.setSelection(0);
        fragment.notifyAdapterChanged();
        // The static flag is updated last, after the UI and fragment have been switched.
        editMode = mode;
    }

    /**
     * 更新全选按钮
     *
     * @param selected 是否选中
     */
    private void updateSelectAllButton(boolean selected) {
        if (selected) {
            binding.selectAll.setIcon(R.drawable.ico_checkbox_checked);
            binding.selectAll.setSelected(true);
        } else {
            binding.selectAll.setIcon(R.drawable.ico_checkbox_uncheck);
            binding.selectAll.setSelected(false);
        }
    }

    /**
     * 更新删除按钮
     *
     * @param count 选中数量
     */
    private void updateDeleteButton(int count) {
        // With zero selected the button shows plain grey text and an outline-coloured stroke; any
        // other count shows red text such as the formatted count, with a red stroke.
        if (count == 0) {
            binding.delete.setText(R.string.delete);
            binding.delete.setTextColor(ResUtils.getColor(this, R.color.text_2level));
            ButtonStyler.setStrokeBackground(binding.delete,
                    getResources().getDimensionPixelOffset(R.dimen.dp12),
                    getResources().getDimensionPixelOffset(R.dimen.dp1),
                    ResUtils.getColor(this, R.color.outline));
        } else {
            binding.delete.setText(String.format(ResUtils.getString(R.string.mygame_appointment_delete_num), count));
            binding.delete.setTextColor(ResUtils.getColor(this, R.color.red));
            ButtonStyler.setStrokeBackground(binding.delete,
                    getResources().getDimensionPixelOffset(R.dimen.dp12),
                    getResources().getDimensionPixelOffset(R.dimen.dp1),
                    ResUtils.getColor(this, R.color.red));
        }

    }
}
