/*
 * Shows a game's prizes as a horizontal strip of titled items and hides itself when the list is
 * empty. Each setPrizes call installs a new adapter. A click opens the item's skip action and logs
 * its 1-based position, but only when the caller passed track as true.
 */
package com.sellavo.play.view.game;

import app.common.Analytics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.ActionDispatcher;
import app.decoration.LinearDividerDecoration;

import binding.adapter.BindingAdapter;

import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.databinding.ItemGamePrizeBinding;
import com.sellavo.play.model.entity.gamedetail.detail.PrizeInfo;

import java.util.List;

/**
 * 游戏详情礼包的view
 */

public class DetailPrizeView extends RecyclerView {

    public DetailPrizeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailPrizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(HORIZONTAL);
        setLayoutManager(layoutManager);
        // The divider is added only when no decoration exists yet, so item gaps are not doubled.
        if (getItemDecorationCount() < 1) {
            addItemDecoration(new LinearDividerDecoration(6, 0, 0));
        }
        // With clip-to-padding off, items can scroll into the padding area.
        setClipToPadding(false);
    }

    public void setPrizes(List<PrizeInfo> prizes, final boolean track) {
        // A list that ListUtils.isEmpty treats as empty hides the view and leaves any earlier
        // adapter in place.
        if (!ListUtils.isEmpty(prizes)) {
            setAdapter(new BindingAdapter<PrizeInfo, ItemGamePrizeBinding>(prizes) {
                @Override
                protected void bindItem(ItemGamePrizeBinding binding, PrizeInfo item, int position) {
                    binding.title.setText(item.getName());
                }

                @Override
                public void onItemClick(ItemGamePrizeBinding itemBinding, PrizeInfo prizeInfo, int position) {
                    // With track false a click does nothing. Position 0 is logged as "1".
                    if (track) {
                        ActionDispatcher.openAction(prizeInfo.getSkip());
                        Analytics.onEventWithValue("gamedetail_prize_x", String.valueOf(position + 1));
                    }
                }
            });

            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }
}
