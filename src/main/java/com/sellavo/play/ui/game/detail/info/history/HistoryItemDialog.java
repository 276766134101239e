/*
 * Full-screen list dialog showing a game's version history. setData must be called before the
 * dialog is created, because onCreate hands the stored game id, histories, header flag and version
 * to the view model. onCreate also installs a GameHistoryVersionBinder built from the game id and
 * the constructor's showAll flag. initViews prepares the list and the close button. The overrides
 * below supply ListDialog with the RecyclerView, the refresh layout and the divider decoration.
 */
package com.sellavo.play.ui.game.detail.info.history;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.decoration.DividerItemDecoration;
import app.decoration.DividerStyle;
import app.decoration.ItemDividers;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.databinding.DialogHistoryVersionBinding;
import com.sellavo.play.model.entity.gamedetail.detail.GameHistory;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class HistoryItemDialog extends Hilt_HistoryItemDialog<HistoryItemViewModel, DialogHistoryVersionBinding> {

    private long gameId;
    private List<GameHistory> histories;
    private boolean showHeader;
    private String version;

    private boolean showAll;

    public HistoryItemDialog(boolean showAll) {
        this.showAll = showAll;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.setGameId(gameId);
        // Reads the fields exactly as setData left them; if setData was never called they are 0,
        // null, false and null.
        viewModel.showResult(histories, showHeader, version);
        onItemChanged(new GameHistoryVersionBinder(gameId, showAll));
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.itemsView.init();
        // Turns off the list's go-to-top control for this dialog.
        binding.itemsView.setGotoTopEnable(false);
        binding.close.setOnClickListener(this::onCloseClicked);
    }

    /**
     * Only stores the values; they reach the view model when onCreate runs, so a call made after
     * creation does not change the shown list.
     */
    public void setData(long gameId, List<GameHistory> histories, boolean showHeader, String version) {
        this.gameId = gameId;
        this.histories = histories;
        this.showHeader = showHeader;
        this.version = version;
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration() {
            @Override
            public ItemDividers getDividers(int itemPosition) {
                // Each item gets the same bottom divider (width 1, height 16, gap 16, in the
                // divider colour), since itemPosition is never read.
                DividerStyle divider = new DividerStyle.DividerStyleBuilder()
                        .setColor(ResUtils.getColor(R.color.divider))
                        .setWidth(1f)
                        .setHeight(16f)
                        .setGap(16f)
                        .build();
                return new ItemDividers.ItemDividersBuilder().setBottom(divider).build();
            }
        };
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.itemsView.getRecyclerView();
    }

    @Override
    public boolean hasMore() {
        // Always returns true, whatever number of histories was passed in.
        return true;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.itemsView.getRefreshLayout();
    }

}
