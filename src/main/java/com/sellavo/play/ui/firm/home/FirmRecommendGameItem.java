/*
 * Binds a recommended-game card on the firm home, showing title and server, a large image and an
 * intro text chosen by info type 6. A tap passes the game id to openGameDetailIfValid and reports
 * the card's position.
 */
package com.sellavo.play.ui.firm.home;

import android.view.View;

import app.common.Analytics;
import app.common.GameInfoTexts;

import com.sellavo.play.arch.adapter.BindingHolder;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.databinding.ItemFirmHomeRecommendGameBinding;
import com.sellavo.play.model.entity.CommonGameInfo;
import com.sellavo.play.ui.game.detail.GameDetailActivity;

import app.ui.items.ItemBinder;

public class FirmRecommendGameItem extends ItemBinder<CommonGameInfo, ItemFirmHomeRecommendGameBinding> {

  @Override
  public void bindItem(ItemFirmHomeRecommendGameBinding binding, CommonGameInfo item, int position) {
    binding.gameTitleView.setTitleAndServer(item.getTitle(), item.getServer());
    ImageUtils.show(binding.image, item.getGameBigImg());
    // GameInfoTexts chooses the intro text for this card from the item and info type 6.
    binding.intro.setText(GameInfoTexts.getInfoTextByType(item, 6));
  }

  @Override
  public void onItemClick(BindingHolder<ItemFirmHomeRecommendGameBinding> holder, View view, CommonGameInfo item, int position) {
    GameDetailActivity.openGameDetailIfValid(item.getId());
    // Adding 1 makes the report 1-based; for example, adapter position 0 is sent as "1".
    Analytics.reportWithValue("factory_recommend_x", String.valueOf(position + 1));
  }
}
