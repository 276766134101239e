/*
 * Screen for choosing the user's region from the list of area entries. It observes two view model
 * results. The area list replaces the shared AppConfig.areaCodes, marks the entry that matches the
 * passed-in name, and then builds the list. The chosen region updates the stored user and closes
 * the screen. A search field filters a working copy of the shared list on each edit, restyles the
 * search bar when it switches between empty and non-empty, and toggles between the list and empty
 * states.
 */
package com.sellavo.play.ui.user.country;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.BackgroundDrawables;
import app.common.ButtonStyler;
import app.common.ResponseUtils;
import listener.OnItemClickListener;
import user.UserManager;
import app.view.MessageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.AppConfig;
import com.sellavo.play.R;
import com.sellavo.play.arch.databinding.ToolbarGrayBinding;
import com.sellavo.play.arch.utils.DefaultViewUtils;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.KeyBoardUtils;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.databinding.ActivityCountryBinding;
import com.sellavo.play.model.entity.AreaCodeBean;
import com.sellavo.play.model.entity.Region;
import com.sellavo.play.model.entity.base.BaseResp;
import com.sellavo.play.model.entity.base.ListResult;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The path must match the one RegionNavigator builds.
 */
@Route(path = "/app/user/region", name = "修改地区")
public class RegionActivity extends RegionBaseActivity<RegionViewModel, ActivityCountryBinding, ToolbarGrayBinding> {

    /**
     * Filled by the ARouter injector from the "name" extra and compared with entry names to mark
     * the current selection.
     */
    @Autowired(name = "name", desc = "选中的国家名称")
    String name;
    // 地区关键字输入框是否为空
    private boolean keywordEmpty = true; //默认为空
    // 选中项位置
    private int selectedPosition = 0;

    private void setClearVisible(boolean visible) {
        if (visible) {
            binding.clear.setVisibility(View.VISIBLE);
        } else {
            binding.clear.setVisibility(View.GONE);
        }
    }

    private void setupRecyclerView() {
        // A copy, so the search can clear and refill items without emptying AppConfig.areaCodes,
        // which filterAreaCodes reads from.
        List<AreaCodeBean> items = new ArrayList<>(AppConfig.areaCodes);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AreaCodeAdapter adapter = new AreaCodeAdapter(items, new OnItemClickListener<AreaCodeBean>() {
            @Override
            public void onItemClick(View view, int position, AreaCodeBean item) {
                // Selecting only hands the entry to the view model; the screen closes later, when
                // the region result reaches onRegionResult.
                viewModel.setRegion(item);
            }
        });
        int horizontalMargin = ResUtils.getDimensionPixelSize(R.dimen.horizontal_margin);
        // The adapter acts as the visibility provider, so dividers follow its shouldHideDivider
        // answer, with the same horizontal margin on both sides.
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(ResUtils.getColor(this, R.color.outline))
                .size(ResUtils.getDimensionPixelSize(R.dimen.dp05))
                .margin(horizontalMargin, horizontalMargin)
                .visibilityProvider(adapter)
                .build());
        binding.recyclerView.setAdapter(adapter);

        // Position 0 is already at the top, so scrolling is needed only for a later selection;
        // onCountryListResult sets selectedPosition before calling this.
        if (selectedPosition > 0) {
            binding.recyclerView.scrollToPosition(selectedPosition);
        }
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Hides the keyboard as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyBoardUtils.close(binding.input);
                }
            }
        });
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                setClearVisible(charSequence.length() > 0);

                boolean empty = charSequence.length() <= 0;
                // Restyles only when emptiness flips. Typing "a" into an empty box turns
                // keywordEmpty from true to false and adds the stroked border. Typing "b" next
                // changes nothing, and deleting both letters restores the plain rounded
                // background.
                if (keywordEmpty != empty) {
                    if (!empty) {
                        ButtonStyler.setRoundStrokeBackground(binding.searchbarBg, DensityUtils.dp2px(12),
                                ResUtils.getColor(RegionActivity.this, R.color.white_bg),
                                DensityUtils.dp2px(1), ResUtils.getColor(RegionActivity.this, R.color.primary_dark));
                    } else {
                        ButtonStyler.setRoundBackground(binding.searchbarBg, DensityUtils.dp2px(12), ResUtils.getColor(RegionActivity.this, R.color.white_bg));
                    }
                }
                keywordEmpty = empty;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so leading or trailing spaces do not narrow the match.
                String keyword = editable.toString().trim();
                adapter.setKeyword(keyword);
                // items is the same list the adapter holds, so it is refilled in place before the
                // adapter is notified.
                items.clear();
                items.addAll(filterAreaCodes(keyword));
                adapter.notifyDataSetChanged();
                // No match shows the empty view; any match shows the list again.
                if (ListUtils.isEmpty(items)) {
                    showEmpty();
                } else {
                    showContent();
                }
            }
        });
        binding.clear.setOnClickListener(view -> onClearClicked(view));
    }

    private List<AreaCodeBean> filterAreaCodes(String keyword) {
        List<AreaCodeBean> list = new ArrayList<>();
        for (AreaCodeBean item : AppConfig.areaCodes){
            // Case-insensitive substring match, so the keyword "pa" keeps an entry named "Spain".
            // An empty keyword keeps every entry with a non-empty name, and entries with an empty
            // name never match.
            if (!TextUtils.isEmpty(item.getName()) && item.getName().toLowerCase().contains(keyword.toLowerCase())){
                list.add(item);
            }
        }
        return list;
    }

    private void onCountryListResult(BaseResp<ListResult<AreaCodeBean>> resp) {
        // Leaves the loading state whatever the response is; the error branch then switches to the
        // error view.
        showContent();
        if (resp.getError() == null && resp.getResult() != null) {
            ListResult<AreaCodeBean> listResult = ResponseUtils.getResult(resp);
            // A null or empty list leaves the shared codes and the view unchanged.
            if (listResult != null && !ListUtils.isEmpty(listResult.getList())) {
                // Stores the fetched list globally, so later filtering reads the fresh entries.
                AppConfig.areaCodes = listResult.getList();
                for (int i = 0; i < AppConfig.areaCodes.size(); i++){
                    AreaCodeBean item = AppConfig.areaCodes.get(i);
                    // Every entry with a matching name is marked, and selectedPosition ends at the
                    // last match. For example, a match at index 7 makes the list scroll to row 7.
                    // With no match, selectedPosition keeps its previous value, which starts at 0.
                    if (item.getName() != null && item.getName().equals(name)) {
                        item.setSelected(true);
                        selectedPosition = i;
                    } else {
                        item.setSelected(false);
                    }
                }
                setupRecyclerView();
            }
        } else {
            showError();
        }
    }

    private void onRegionResult(Region region) {
        // A null region is ignored and the screen stays open.
        if (region != null) {
            UserManager.getInstance().updateRegion(region);
            finish();
        }
    }

    @Override
    public void showEmpty() {
        MessageView emptyView = DefaultViewUtils.getDefaultEmptyView(this);
        // Gives the empty view a white rounded background with a 12dp radius, matching the search
        // bar.
        emptyView.setBackground(BackgroundDrawables.createRounded(ResUtils.getColor(this, R.color.white_bg), DensityUtils.dp2px(12)));
        emptyView.setMessage(R.string.area_empty);
        super.showEmptyLayout(emptyView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both results are observed with this activity as lifecycle owner, so the callbacks stop
        // once it is destroyed.
        viewModel.getCountryListResult().observe(this, resp-> onCountryListResult(resp));
        viewModel.getRegionResult().observe(this, region-> onRegionResult(region));
    }

    private void onClearClicked(View view) {
        // Clearing the text fires the text watcher, which hides this button, restores the plain
        // search bar and shows the full list again.
        binding.input.setText("");
    }

    @Override
    public View getStateTargetView() {
        // The list is the view handed to the base class as the target for state views.
        return binding.recyclerView;
    }

}
