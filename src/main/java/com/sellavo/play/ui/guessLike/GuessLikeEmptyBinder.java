package com.sellavo.play.ui.guessLike;

import com.sellavo.play.R;
import com.sellavo.play.arch.databinding.ViewDefaultBinding;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.model.entity.CommonGameInfo;
import com.sellavo.play.model.entity.Empty;

import adapter.EmptyAdapter;

/**
 * 重写EmptyAdapter 自定义显示
 */
public class GuessLikeEmptyBinder extends EmptyAdapter {
    @Override
    public void bindItem(ViewDefaultBinding binding, Empty item, int position) {
        super.bindItem(binding, item, position);
        binding.message.setText(ResUtils.getString(R.string.no_content));

        // show is true once the list from getData() holds any CommonGameInfo; the layout toggle and
        // comment visibility follow it in opposite senses.
        boolean show = ListUtils.isExistTargetClassFromList(getData(), CommonGameInfo.class);
        toggleViewLayout(binding.getRoot(), !show);
        if (!show) {
            binding.message.setText(ResUtils.getString(R.string.no_content));
        }
        setCommentsVisible(show);
    }
}
