/*
 * Provides a ready list screen that inflates ActivityPageBinding and ToolbarDefaultBinding and
 * hands the base class the RecyclerView and refresh layout found inside the content's itemsView
 * widget.
 */
package app.base.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.sellavo.play.arch.databinding.ActivityPageBinding;
import com.sellavo.play.arch.databinding.ToolbarDefaultBinding;
import com.sellavo.play.arch.items.ListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 列表页
 */
public class PageListActivity<VM extends ListViewModel> extends BaseListActivity<VM, ActivityPageBinding,
        ToolbarDefaultBinding> {

    @Override
    public ActivityPageBinding createContentBinding() {
        return ActivityPageBinding.inflate(getLayoutInflater());
    }

    @Override
    public ToolbarDefaultBinding createToolbarBinding() {
        return ToolbarDefaultBinding.inflate(getLayoutInflater());
    }

    /**
     * 设置 “返回顶部” 是否生效
     */
    public void setGotoTopEnabled(boolean enabled) {
        // Goes to the same itemsView widget that supplies the list and refresh layout.
        binding.itemsView.setGotoTopEnable(enabled);
    }

    @Override
    public RecyclerView getItemsView() {
        // Both getters read from binding.itemsView, so the list and its refresh layout belong to
        // one composite view.
        return binding.itemsView.getRecyclerView();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.itemsView.getRefreshLayout();
    }
}
