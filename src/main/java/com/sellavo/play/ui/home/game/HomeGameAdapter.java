/*
 * Binds GameInfo rows of the home game list and routes their clicks. Rows whose download gtype is
 * "2" get the mini-game label, a player count and a mini button that launches the game through
 * ZenvaRioManager. Other rows show server, intro and a download button tagged with BigDataInfo.
 * Tapping a row opens game detail or plays the mini game, depending on global settings, and long
 * presses are passed to a listener set by the owning fragment.
 */
package com.sellavo.play.ui.home.game;

import app.common.Analytics;
import app.common.PlayTimeUtils;

import android.text.TextUtils;
import android.view.View;

import com.sellavo.play.AppConfig;
import com.sellavo.play.R;
import com.sellavo.play.arch.adapter.BindingHolder;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.databinding.ItemHomeGameBinding;
import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.ui.game.detail.GameDetailActivity;

import app.zenvario.ZenvaRioManager;
import app.richtext.MinigameStatusChecker;
import app.ui.items.ItemBinder;
import listener.OnItemLongClickListener;

public class HomeGameAdapter extends ItemBinder<GameInfo, ItemHomeGameBinding> {
    /**
     * Null until setLongClickListener is called; long presses are still consumed without it.
     */
    private OnItemLongClickListener<GameInfo> longClickListener;

    @Override
    public void bindItem(ItemHomeGameBinding binding, GameInfo item, int position) {
        ImageUtils.show(binding.icon, item.getIcon());
        binding.gameTitleView.setTitle(item.getTitle());
        // Each branch sets the visibility of every view it touches, because recycled holders keep
        // the previous row's state.
        if ("2".equals(item.getDownloadInfo().getGtype())) {
            binding.gameTitleView.setServer(ResUtils.getString(R.string.main_index_tab_mini));
            // The player count is hidden when the status is 3 or when the global setting turns it
            // off.
            if (item.getGameStatus() != 3 && AppConfig.globalSetting.getMiniGameShowPlayerNum()) {
                binding.info.setText(item.getPlayNum() + ResUtils.getString(R.string.minigame_play_num));
                binding.info.setVisibility(View.VISIBLE);
            } else {
                binding.info.setText("");
                binding.info.setVisibility(View.GONE);
            }
        } else {
            binding.gameTitleView.setServer(item.getServer());
            binding.info.setText(item.getIntro());
            if (TextUtils.isEmpty(item.getIntro())) {
                binding.info.setVisibility(View.GONE);
            } else {
                binding.info.setVisibility(View.VISIBLE);
            }
        }
        // INVISIBLE rather than GONE keeps the hidden view's space in the layout, so duration and
        // tags swap in the same slot.
        if (PlayTimeUtils.isZeroDuration(item.getDuration())) {
            binding.duration.setVisibility(View.INVISIBLE);
            binding.tagsView.setVisibility(View.VISIBLE);
            binding.tagsView.setTags(item.getTags());
        } else {
            binding.tagsView.setVisibility(View.INVISIBLE);
            binding.duration.setVisibility(View.VISIBLE);
            PlayTimeUtils.setPlayTimeText(binding.duration, item.getDuration());
        }
        binding.star.setStar(item.getStar());
        if ("2".equals(item.getDownloadInfo().getGtype())) {
            binding.downloadBtn.setVisibility(View.GONE);
            binding.miniButton.setVisibility(View.VISIBLE);
            binding.miniButton.setText(item.getGameStatus());
            // The listener captures this bind's item and position, so rebinding the holder
            // replaces it.
            binding.miniButton.setOnClickListener(v -> onMiniButtonClick(item, position, v));
        } else {
            binding.miniButton.setVisibility(View.GONE);
            binding.downloadBtn.setVisibility(View.VISIBLE);
            binding.downloadBtn.setDownloadInfo(item.getDownloadInfo());
            binding.downloadBtn.setTag(R.id.big_data, new BigDataInfo("个人主页-游戏列表", position, item));
        }
    }

    private void onMiniButtonClick(GameInfo item, int position, View view) {
        // Only statuses accepted by MinigameStatusChecker start the game; any other status ignores
        // the tap.
        if (MinigameStatusChecker.checkAvailable(item.getGameStatus())) {
            openMiniGame(item, position);
        }
    }

    @Override
    public void onItemClick(BindingHolder<ItemHomeGameBinding> holder, View view, GameInfo data,
                            int position) {
        // Unlike bindItem, this checks for missing download info, and such rows fall through to
        // the detail page.
        if (data.getDownloadInfo() != null && "2".equals(data.getDownloadInfo().getGtype())) {
            // A setting of 1 sends mini games to the detail page; any other value launches them
            // directly when their status is available.
            if (AppConfig.globalSetting.getMiniGameOpenDetail() == 1) {
                GameDetailActivity.openGameDetailWithData(data.getId(), new BigDataInfo("个人主页-游戏列表", position));
                Analytics.trackEvent("mini_gamedetail_x", "个人主页游戏");
            } else {
                if (MinigameStatusChecker.checkAvailable(data.getGameStatus())) {
                    openMiniGame(data, position);
                }
            }
        } else {
            GameDetailActivity.openGameDetailWithData(data.getId(), new BigDataInfo("个人主页-游戏列表", position));
            Analytics.trackEvent("gamedetail_x", "个人主页游戏");
        }
    }

    private void openMiniGame(GameInfo data, int position) {
        // Each launch builds a new manager from the adapter's context and the row's BigDataInfo.
        ZenvaRioManager manager = new ZenvaRioManager(getContext(), new BigDataInfo("个人主页-游戏列表", position, data), data);
        manager.startPlay();
        Analytics.trackEvent("open_MiniG_x", "个人主页游戏");
    }

    @Override
    public boolean onItemLongClick(BindingHolder<ItemHomeGameBinding> holder, View view,
                                   GameInfo data, int position) {
        if (longClickListener != null) {
            longClickListener.onItemLongClick(view, position, data);
        }
        // Returns true even without a listener, so the long press is always consumed.
        return true;
    }

    @Override
    public void releaseBinding(ItemHomeGameBinding binding) {
        binding.downloadBtn.release();
    }

    /**
     * Takes a raw listener type; HomeGameFragment passes a cast method reference.
     */
    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

}
