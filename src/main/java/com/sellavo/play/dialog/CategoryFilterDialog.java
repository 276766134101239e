/*
 * Shows a full-screen category filter where the user picks game servers, languages, states, one
 * size option and a star range, then hands the result back as a CategoryFilter. The choices live
 * in the selected lists, sizeIndex and the star fields. The list adapters read these fields on
 * every bind, and the click handlers write them back. applyFilter or setFilter fills the fields,
 * and when called before initViews they decide the first binding, including whether the server and
 * language lists start expanded. Reset and use-last-filter rewrite the fields and then rebind
 * every list through refreshAdapters. Confirm reads the star bar, saves the filter to AppConfig,
 * notifies the listener and dismisses.
 */
package com.sellavo.play.dialog;

import android.annotation.SuppressLint;
import android.view.View;

import com.sellavo.play.R;
import com.sellavo.play.AppConfig;
import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.databinding.DialogCategoryFilterBinding;
import com.sellavo.play.databinding.ItemCategoryGameServerBinding;
import com.sellavo.play.databinding.ItemCategoryGameSizeBinding;
import com.sellavo.play.databinding.ItemCategoryGameStateBinding;
import com.sellavo.play.model.entity.BasicBean;
import com.sellavo.play.ui.category.CategoryFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import binding.adapter.BindingAdapter;

public class CategoryFilterDialog extends BaseDialog<DialogCategoryFilterBinding> {
    /**
     * Receives the built filter on confirm; while null, confirm only dismisses, without reading
     * the bar or saving anything.
     */
    ConfirmListener confirmListener;
    /**
     * State choices are stored as strings of 1-based row positions, so the first state row is
     * stored as "1".
     */
    List<String> selectedStates = new ArrayList<>();
    /**
     * Index of the single chosen row in the size list; 0 is the value that reset restores.
     */
    int sizeIndex = 0;
    /**
     * Star range bounds, 0 to 10 by default and after reset; the bar's values are read back into
     * them only on confirm.
     */
    int startStar = 0;
    int endStar = 10;

    List<BasicBean> selectedServers = new ArrayList<>();
    List<BasicBean> selectedLanguages = new ArrayList<>();

    /**
     * Once true, loadServers and loadLanguages stop cutting their list to eight items, and nothing
     * in this class sets them back to false.
     */
    boolean serversExpanded = false;
    boolean languagesExpanded = false;

    /**
     * These stay null when the matching setting list is empty, because an adapter is only created
     * for a non-empty list.
     */
    BindingAdapter<BasicBean, ItemCategoryGameServerBinding> serverAdapter;
    BindingAdapter<BasicBean, ItemCategoryGameServerBinding> languageAdapter;

    public interface ConfirmListener {
        void onConfirm(CategoryFilter filter);
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Same as {@link #setConfirmListener(ConfirmListener)}.
     */
    public void setOnFilterListener(ConfirmListener listener) {
        setConfirmListener(listener);
    }

    /**
     * Same as {@link #applyFilter(CategoryFilter)}: the dialog opens on this filter.
     */
    public void setFilter(CategoryFilter filter) {
        applyFilter(filter);
    }





    @Override
    protected void initViews() {
        // Cancel resets the selections in place rather than closing the dialog.
        binding.cancel.setOnClickListener((v) -> onResetClick(v));
        binding.parentRoot.setOnClickListener((v) -> onOutsideClick(v));
        binding.dialogClose.setOnClickListener((v) -> onCloseClick(v));

        // The use-last-filter button appears only when a saved filter exists and differs from the
        // default.
        boolean hasFilter = AppConfig.categoryFilter != null && !AppConfig.categoryFilter.isDefault();
        binding.useLastFilter.setVisibility(hasFilter ? View.VISIBLE : View.GONE);
        binding.useLastFilter.setOnClickListener((v) -> onUseLastFilterClick(v));
        binding.confirm.setOnClickListener((v) -> onConfirmClick(v));

        // Gets at most eight servers while collapsed. It gets the whole list if a selected server
        // sits at position 7 or later, or if the list is already expanded.
        List<BasicBean> servers = loadServers(false);
        if (!ListUtils.isEmpty(servers)) {
            serverAdapter = new BindingAdapter<BasicBean, ItemCategoryGameServerBinding>(servers) {
                @Override
                @SuppressLint("NotifyDataSetChanged")
                protected void bindItem(ItemCategoryGameServerBinding itemBinding, BasicBean server, int position) {
                    // In a truncated, collapsed list the eighth row (position 7) shows the expand
                    // control instead of its server. If the server in that slot is selected,
                    // binding it expands the whole list at once so the selection stays visible.
                    boolean selected = selectedServers.contains(server);
                    // While collapsed, the last visible slot works as the expand button
                    if (serversTruncated && !serversExpanded && position == 7) {
                        if (selected) {
                            showAllServers();
                        } else {
                            itemBinding.title.setText("");
                            itemBinding.expand.setVisibility(View.VISIBLE);
                            itemBinding.selectedFlag.setVisibility(View.GONE);
                            itemBinding.title.setOnClickListener((v) -> showAllServers());
                        }
                        return;
                    }
                    itemBinding.title.setText(server.getTitle());
                    itemBinding.title.setSelected(selected);
                    // The view's selected state drives the toggle. A selected row removes its
                    // server from selectedServers and an unselected row adds it; then the view and
                    // its check mark flip.
                    itemBinding.title.setOnClickListener((v) -> {
                        boolean isSelected = itemBinding.title.isSelected();
                        if (isSelected) {
                            selectedServers.remove(server);
                        } else {
                            selectedServers.add(server);
                        }
                        itemBinding.title.setSelected(!isSelected);
                        itemBinding.selectedFlag.setVisibility(isSelected ? View.GONE : View.VISIBLE);
                    });
                    itemBinding.expand.setVisibility(View.GONE);
                    itemBinding.selectedFlag.setVisibility(selected ? View.VISIBLE : View.GONE);
                }
            };
            binding.server.setAdapter(serverAdapter);
        }

        List<BasicBean> languages = loadLanguages(false);
        if (!ListUtils.isEmpty(languages)) {
            languageAdapter = new BindingAdapter<BasicBean, ItemCategoryGameServerBinding>(languages) {
                @Override
                @SuppressLint("NotifyDataSetChanged")
                protected void bindItem(ItemCategoryGameServerBinding itemBinding, BasicBean language, int position) {
                    // Uses the same collapse, expand-slot and toggle rules as the server list,
                    // applied to languages.
                    boolean selected = selectedLanguages.contains(language);
                    if (languagesTruncated && !languagesExpanded && position == 7) {
                        if (selected) {
                            showAllLanguages();
                        } else {
                            itemBinding.title.setText("");
                            itemBinding.expand.setVisibility(View.VISIBLE);
                            itemBinding.selectedFlag.setVisibility(View.GONE);
                            itemBinding.title.setOnClickListener((v) -> showAllLanguages());
                        }
                        return;
                    }
                    itemBinding.title.setText(language.getTitle());
                    itemBinding.title.setSelected(selected);
                    itemBinding.title.setOnClickListener((v) -> {
                        boolean isSelected = itemBinding.title.isSelected();
                        if (isSelected) {
                            selectedLanguages.remove(language);
                        } else {
                            selectedLanguages.add(language);
                        }
                        itemBinding.title.setSelected(!isSelected);
                        itemBinding.selectedFlag.setVisibility(isSelected ? View.GONE : View.VISIBLE);
                    });
                    itemBinding.expand.setVisibility(View.GONE);
                    itemBinding.selectedFlag.setVisibility(selected ? View.VISIBLE : View.GONE);
                }
            };
            binding.language.setAdapter(languageAdapter);
        }

        List<String> states = Arrays.asList(ResUtils.getStringArray(R.array.category_game_states));
        binding.state.setAdapter(new BindingAdapter<String, ItemCategoryGameStateBinding>(states) {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            protected void bindItem(ItemCategoryGameStateBinding itemBinding, String item, int position) {
                // Stores the row by its 1-based position, so the third state string maps to "3";
                // the displayed text itself is never stored.
                String state = String.valueOf(position + 1);
                boolean selected = selectedStates.contains(state);

                itemBinding.title.setText(item);
                itemBinding.title.setSelected(selected);
                // Unlike the server toggle, this one reads membership from selectedStates rather
                // than from the view's selected flag.
                itemBinding.title.setOnClickListener((v) -> {
                    boolean isSelected = selectedStates.contains(state);
                    itemBinding.title.setSelected(!isSelected);
                    if (isSelected) {
                        selectedStates.remove(state);
                    } else {
                        selectedStates.add(state);
                    }
                    itemBinding.selectedFlag.setVisibility(isSelected ? View.GONE : View.VISIBLE);
                });
                itemBinding.selectedFlag.setVisibility(selected ? View.VISIBLE : View.GONE);
            }
        });
        // Pushes the current star fields into the bar, so a filter applied before initViews shows
        // its range.
        binding.score.setSelectedRange(startStar, endStar);
        List<String> size = Arrays.asList(ResUtils.getStringArray(R.array.category_filter_size));
        binding.size.setAdapter(new BindingAdapter<String, ItemCategoryGameSizeBinding>(size) {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            protected void bindItem(ItemCategoryGameSizeBinding itemBinding, String item, int position) {
                itemBinding.title.setText(item);
                // Single choice: only the row whose position equals sizeIndex is marked.
                itemBinding.title.setSelected(position == sizeIndex);
                // Marks the tapped row and rebinds the whole list. On that rebind, only the row
                // matching the new sizeIndex keeps its mark.
                itemBinding.title.setOnClickListener((v) -> {
                    itemBinding.title.setSelected(true);
                    notifyDataSetChanged();
                    sizeIndex = position;
                });
            }
        });
    }


    private void onResetClick(View v) {
        resetFilter();
    }

    private void onOutsideClick(View v) {
        dismissDialog();
    }

    private void onCloseClick(View v) {
        dismissDialog();
    }

    /**
     * Copies the saved filter into the fields and redraws the bar. It then re-runs both load
     * methods with refresh, so a saved selection beyond the collapsed range swaps in the full
     * list, and finally rebinds everything.
     */
    private void onUseLastFilterClick(View v) {
        CategoryFilter lastFilter = AppConfig.categoryFilter;
        if (lastFilter != null) {
            applyFilter(lastFilter);
            binding.score.setSelectedRange(startStar, endStar);
            loadServers(true);
            loadLanguages(true);
            refreshAdapters();
        }
    }

    private void onConfirmClick(View v) {
        if (confirmListener != null) {
            startStar = binding.score.getStartStar();
            endStar = binding.score.getEndStar();

            // sizeIndex goes through setSortType, startStar through setStatus and endStar through
            // setPageSize. applyFilter reads them back through the matching getters, so both sides
            // must change together.
            CategoryFilter filter = new CategoryFilter();
            filter.setStates(selectedStates);
            filter.setSortType(sizeIndex);
            filter.setStatus(startStar);
            filter.setPageSize(endStar);
            filter.setServers(selectedServers);
            filter.setLanguages(selectedLanguages);

            // The filter is saved to AppConfig before the listener runs.
            AppConfig.saveCategoryFilter(filter, true);

            confirmListener.onConfirm(filter);
        }
        // Dismisses whether or not a listener was set.
        dismissDialog();
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }


    /**
     * A collapsed list shows eight rows: seven items plus the expand slot at position 7.
     */
    private static final int MAX_COLLAPSED_ITEMS = 8;
    /**
     * Set by the load methods: true when the setting list has more than eight entries, which turns
     * on the expand slot in bindItem.
     */
    boolean serversTruncated = false;
    boolean languagesTruncated = false;

    /**
     * Example: with 12 servers and one selected at index 9, indexOf gives 9, which is at least 7,
     * so the list is marked expanded and all 12 are returned. With only index 2 selected, the
     * first 8 are returned. A selected server that is not in the list gives indexOf -1 and never
     * forces expansion.
     */
    private List<BasicBean> loadServers(boolean refresh) {
        List<BasicBean> servers = AppConfig.globalSetting != null
                ? AppConfig.globalSetting.getNewCateServers() : null;
        if (!ListUtils.isEmpty(servers)) {
            if (servers.size() > MAX_COLLAPSED_ITEMS) {
                serversTruncated = true;
                boolean hasSelectedBeyond = false;
                if (!ListUtils.isEmpty(selectedServers)) {
                    for (BasicBean bean : selectedServers) {
                        // Position 7 is the expand slot, so a selection there counts as hidden.
                        if (servers.indexOf(bean) >= MAX_COLLAPSED_ITEMS - 1) {
                            hasSelectedBeyond = true;
                            break;
                        }
                    }
                }
                if (hasSelectedBeyond) {
                    serversExpanded = true;
                    if (refresh) {
                        serverAdapter.setList(AppConfig.globalSetting.getCateServers());
                    }
                } else if (!serversExpanded) {
                    // subList returns a view backed by the setting's list, not a copy.
                    servers = servers.subList(0, MAX_COLLAPSED_ITEMS);
                }
            } else {
                serversTruncated = false;
            }
        }
        return servers;
    }

    /**
     * Follows the same truncation and expansion rules as loadServers, applied to languages.
     */
    private List<BasicBean> loadLanguages(boolean refresh) {
        List<BasicBean> languages = AppConfig.globalSetting != null
                ? AppConfig.globalSetting.getNewCateLanguages() : null;
        if (!ListUtils.isEmpty(languages)) {
            if (languages.size() > MAX_COLLAPSED_ITEMS) {
                languagesTruncated = true;
                boolean hasSelectedBeyond = false;
                if (!ListUtils.isEmpty(selectedLanguages)) {
                    for (BasicBean bean : selectedLanguages) {
                        if (languages.indexOf(bean) >= MAX_COLLAPSED_ITEMS - 1) {
                            hasSelectedBeyond = true;
                            break;
                        }
                    }
                }
                if (hasSelectedBeyond) {
                    languagesExpanded = true;
                    if (refresh) {
                        languageAdapter.setList(AppConfig.globalSetting.getCateLanguages());
                    }
                } else if (!languagesExpanded) {
                    languages = languages.subList(0, MAX_COLLAPSED_ITEMS);
                }
            } else {
                languagesTruncated = false;
            }
        }
        return languages;
    }

    /**
     * Marks the list expanded, swaps in the full server list from the global setting and rebinds
     * it; the score bar is re-set 50 ms later.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showAllServers() {
        serversExpanded = true;
        serverAdapter.setList(AppConfig.globalSetting.getCateServers());
        serverAdapter.notifyDataSetChanged();
        binding.score.postDelayed(this::syncScoreBarAfterServers, 50);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void showAllLanguages() {
        languagesExpanded = true;
        languageAdapter.setList(AppConfig.globalSetting.getCateLanguages());
        languageAdapter.notifyDataSetChanged();
        binding.score.postDelayed(this::syncScoreBarAfterLanguages, 50);
    }

    /**
     * Rebinds all four lists against the current fields, then re-sets the bar to its own range 50
     * ms later.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void refreshAdapters() {
        if (binding.server.getAdapter() != null) {
            binding.server.getAdapter().notifyDataSetChanged();
        }
        if (binding.language.getAdapter() != null) {
            binding.language.getAdapter().notifyDataSetChanged();
        }
        if (binding.state.getAdapter() != null) {
            binding.state.getAdapter().notifyDataSetChanged();
        }
        if (binding.size.getAdapter() != null) {
            binding.size.getAdapter().notifyDataSetChanged();
        }
        binding.score.postDelayed(this::syncScoreBar, 50);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void resetFilter() {
        applyFilter(null);
        binding.score.setSelectedRange(startStar, endStar);
        refreshAdapters();
    }

    /**
     * Non-empty lists in the filter are copied into new ArrayLists, so later toggles never change
     * the passed filter. Empty or null lists clear the existing selections in place. A null filter
     * restores the defaults: sizeIndex 0, stars 0 to 10 and no selections. The method only sets
     * fields, so callers must redraw the views themselves.
     */
    public void applyFilter(CategoryFilter filter) {
        if (filter != null) {
            sizeIndex = filter.getSortType();
            startStar = filter.getStatus();
            endStar = filter.getPageSize();

            if (!ListUtils.isEmpty(filter.getStates())) {
                selectedStates = new ArrayList<>(filter.getStates());
            } else if (selectedStates != null) {
                selectedStates.clear();
            }

            if (!ListUtils.isEmpty(filter.getServers())) {
                selectedServers = new ArrayList<>(filter.getServers());
            } else if (selectedServers != null) {
                selectedServers.clear();
            }

            if (!ListUtils.isEmpty(filter.getLanguages())) {
                selectedLanguages = new ArrayList<>(filter.getLanguages());
            } else if (selectedLanguages != null) {
                selectedLanguages.clear();
            }

            if (selectedStates == null) selectedStates = new ArrayList<>();
            if (selectedServers == null) selectedServers = new ArrayList<>();
            if (selectedLanguages == null) selectedLanguages = new ArrayList<>();
        } else {
            selectedStates.clear();
            sizeIndex = 0;
            startStar = 0;
            endStar = 10;
            selectedServers.clear();
            selectedLanguages.clear();
        }
    }

    /**
     * Re-sets the bar to the start and end it already reports.
     */
    private void syncScoreBar() {
        binding.score.setSelectedRange(binding.score.getStartStar(), binding.score.getEndStar());
    }

    private void syncScoreBarAfterLanguages() {
        binding.score.setSelectedRange(binding.score.getStartStar(), binding.score.getEndStar());
    }

    private void syncScoreBarAfterServers() {
        binding.score.setSelectedRange(binding.score.getStartStar(), binding.score.getEndStar());
    }
}
