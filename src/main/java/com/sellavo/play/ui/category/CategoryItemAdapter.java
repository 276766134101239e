/*
 * Renders category sections as header rows and selectable tag rows, and keeps an ordered list of
 * up to three selected categories. Clicking a tag row toggles it, records an analytics event when
 * selecting, refreshes the list, and, if events are enabled, posts a CategoryEvent that carries
 * the joined titles or the "all" label. A remembered list of ID strings lets applySelectedIds or
 * restoreSelection rebuild the selection, and setList re-applies it whenever the data is replaced.
 * getSelectedIds and getSelectedTitles derive their strings from the selection in click order.
 */
package com.sellavo.play.ui.category;

import android.annotation.SuppressLint;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;

import app.common.AnalyticsTracker;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.model.entity.Category;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import app.event.CategoryEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 分类项适配器。
 * 支持分组展示和分类筛选，选择变化时通过 CategoryEvent 通知。
 */
public class CategoryItemAdapter extends BaseSectionQuickAdapter<CategorySection, BaseViewHolder> {

    /**
     * Unboxed in postFilterEvent to decide whether a CategoryEvent is posted.
     */
    Boolean eventEnabled;
    /**
     * ID strings remembered so that setList can map them onto new data. The list is copied before
     * a removal, so the caller's list is not changed.
     */
    List<String> selectedIds;
    /**
     * Holds the selection in the order categories were picked. The joined strings and each row's
     * selected state are all read from it.
     */
    ArrayList<Category> selectedCategories = new ArrayList<>();

    // 最大可选择标签数
    private final int maxSelection = 3;

    /**
     * 构造函数
     *
     * @param data         分类数据
     * @param eventEnabled 是否启用事件通知
     */
    public CategoryItemAdapter(List<CategorySection> data, Boolean eventEnabled) {
        super(R.layout.item_category_right_head, R.layout.item_category_right, data);
        this.eventEnabled = eventEnabled;
        this.selectedCategories.clear();
    }

    /**
     * The view's selected state, which convert sets from selectedCategories on each bind, decides
     * whether this click deselects or selects.
     */
    private void toggleCategory(View title, CategorySection section, View view) {
        // 检查是否已选中
        if (title.isSelected()) {
            title.setSelected(false);
            selectedCategories.remove(section.getCategory());
            if (selectedIds != null) {
                selectedIds = new ArrayList<>(selectedIds);
                selectedIds.remove(String.valueOf(section.getCategory().getId()));
            }
            postFilterEvent(selectedCategories.size() > 0 ? getSelectedTitles() : ResUtils.getString(R.string.title_activity_category_all));
            notifyDataSetChanged();
            return;
        }
        // 检查选择数量上限
        if (selectedCategories.size() >= maxSelection) {
            ToastUtils.show(R.string.category_selected_max_tip);
            return;
        }

        // The analytics event is sent only on selection, and before the row state changes.
        BigDataInfo bigDataInfo = new BigDataInfo("全部分类页面", 0);
        bigDataInfo.setEventName("view_game_classify_detail");
        bigDataInfo.setTagId(section.getCategory().getId());
        bigDataInfo.setTagTitle(section.getCategory().getTitle());
        AnalyticsTracker.getInstance().track(bigDataInfo);

        title.setSelected(true);
        notifyDataSetChanged();
        // The contains check prevents a duplicate entry when the category was already restored
        // from IDs.
        if (!selectedCategories.contains(section.getCategory())) {
            selectedCategories.add(section.getCategory());
        }
        postFilterEvent(getSelectedTitles());
    }

    private void postFilterEvent(String ids) {
        if (eventEnabled) {
            EventBus.getDefault().post(new CategoryEvent(ids, ""));
        }
    }

    public int getPositionByCategoryId(int type) {
        List<CategorySection> list = getData();
        for (CategorySection section : list) {
            if (section.isHeader() && section.getCategoryId() == type) {
                return getItemPosition(section);
            }
        }
        // 0 is also the first position, so a header that is not found looks the same as the top of
        // the list.
        return 0;
    }

    /**
     * 获取当前所有选中的id（用逗号连接）
     */
    public String getSelectedIds() {
        if (selectedCategories.size() > 0) {
            // Example: selecting ID 5 and then ID 12 gives "5,12", and no selection gives an empty
            // string.
            StringBuilder result = new StringBuilder(String.valueOf(selectedCategories.get(0).getId()));
            for (int i = 1; i < selectedCategories.size(); i++) {
                result.append(",");
                result.append(selectedCategories.get(i).getId());
            }
            return result.toString();
        }
        return "";
    }

    /**
     * 获取当前所有选中的标题（用"·"连接，用于显示）
     */
    public String getSelectedTitles() {
        if (selectedCategories.size() > 0) {
            // Example: selecting titles A and then B gives "A · B".
            StringBuilder result = new StringBuilder(selectedCategories.get(0).getTitle());
            for (int i = 1; i < selectedCategories.size(); i++) {
                result.append(" · ");
                result.append(selectedCategories.get(i).getTitle());
            }
            return result.toString();
        }
        return "";
    }

    /**
     * 恢复选中状态
     *
     * @param categoryIds 要选中的分类ID列表
     */
    public void restoreSelection(List<String> categoryIds) {
        // Clearing first makes this replace the selection, whereas applySelectedIds on its own
        // adds to it.
        selectedCategories.clear();
        applySelectedIds(categoryIds);
    }

    /**
     * 清空所有选择状态
     */
    public void clearSelection() {
        selectedCategories.clear();
        selectedIds = null;
        postFilterEvent(ResUtils.getString(R.string.title_activity_category_all));
        notifyDataSetChanged();
    }

    /**
     * 设置初始选中的分类 ID 列表。
     * 根据列表中的 ID 自动初始化对应的 selectedCategories。
     *
     * @param ids 选中的分类 ID 列表（字符串格式）
     */
    public void applySelectedIds(List<String> ids) {
        this.selectedIds = ids;

        List<CategorySection> sections = getData();
        // Only selectedCategories changes here, and the rows show the change when convert next
        // binds them.
        for (CategorySection section : sections) {
            Category category = section.getCategory();
            if (category != null && ids.contains(String.valueOf(category.getId())) && !selectedCategories.contains(category)) {
                selectedCategories.add(category);
            }
        }
    }

    @Override
    public void setList(Collection<? extends CategorySection> data) {
        super.setList(data);
        
        // Re-applying the remembered IDs after the swap picks up the new Category objects that
        // match them.
        if (selectedIds != null) {
            applySelectedIds(selectedIds);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void convert(BaseViewHolder helper, CategorySection item) {
        if (item.getCategory() != null) {
            helper.setText(R.id.title, item.getCategory().getTitle());
        }
        View title = helper.getView(R.id.title);
        // The listener is set again on every bind because view holders are recycled for other
        // items.
        title.setOnClickListener(v -> toggleCategory(title, item, v));
        title.setSelected(selectedCategories.contains(item.getCategory()));
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, CategorySection item) {
        // The first header hides its bop_view, and every later header shows it.
        if (getItemPosition(item) == 0) {
            helper.getView(R.id.bop_view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.bop_view).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.title, item.getName());
        helper.setText(R.id.count, getContext().getResources().getString(R.string.brackets, item.getCount()));
    }
}
