/*
 * Binds game rows on the guess-you-like page. Each row's download button is tagged with a
 * BigDataInfo that holds the page label, the one-based position and the item. A click opens game
 * detail with a BigDataInfo that carries the item's pass-through data.
 */
package com.sellavo.play.ui.guessLike;

import android.view.View;

import com.sellavo.play.R;
import com.sellavo.play.arch.adapter.BindingHolder;
import com.sellavo.play.databinding.ItemCommonGameBinding;
import com.sellavo.play.model.entity.CommonGameInfo;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.ui.game.detail.GameDetailActivity;

import adapter.CommonGameAdapter;

public class GuessLikeGameBinder extends CommonGameAdapter {
    String sourcePlace;

    public GuessLikeGameBinder(String sourcePlace) {
        this.sourcePlace = sourcePlace;
    }

    @Override
    public void bindItem(ItemCommonGameBinding binding, CommonGameInfo item, int position) {
        super.bindItem(binding, item, position);
        // Positions are stored one-based, so the first row, at position 0, is recorded as 1.
        BigDataInfo info = new BigDataInfo("猜你喜欢页面",(position + 1), item);
        // The previous place joins a fixed prefix with the sourcePlace given to the constructor.
        info.setPrePlace("发现-大数据插卡-"+sourcePlace);
        // Stored under R.id.big_data so that the download button's handler can read it back from
        // the tag.
        binding.downloadBtn.setTag(R.id.big_data, info);
    }

    @Override
    public void onClick(BindingHolder<ItemCommonGameBinding> holder,
                     View view, CommonGameInfo item,
                     int position) {
        // The click record omits the item itself and carries only its pass-through value.
        BigDataInfo info = new BigDataInfo("猜你喜欢页面",(position+1));
        info.setPassThrough(item.getPassThrough());
        GameDetailActivity.openGameDetailWithData(item.getId(), info);
    }
}
