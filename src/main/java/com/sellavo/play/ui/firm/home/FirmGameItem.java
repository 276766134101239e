/*
 * Binds firm home game rows through the common game row. Each download button tag and each click
 * carries a firm home source label and a position shifted down by 2.
 */
package com.sellavo.play.ui.firm.home;

import android.view.View;

import com.sellavo.play.R;
import com.sellavo.play.arch.adapter.BindingHolder;
import com.sellavo.play.databinding.ItemCommonGameBinding;
import com.sellavo.play.model.entity.CommonGameInfo;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.ui.game.detail.GameDetailActivity;

import adapter.CommonGameAdapter;

public class FirmGameItem extends CommonGameAdapter {

  @Override
  public void bindItem(ItemCommonGameBinding binding, CommonGameInfo item, int position) {
    super.bindItem(binding, item, position);
    // Subtracting 2 skips the info header and sort bar bound ahead of the games; for example,
    // adapter position 2 becomes 0.
    binding.downloadBtn.setTag(R.id.big_data, new BigDataInfo("厂商主页", position - 2, item));
  }

  @Override
  public void onItemClick(BindingHolder<ItemCommonGameBinding> holder,
                          View view, CommonGameInfo item, int position) {
    // The same shifted position goes to the detail page, but without the item that the download
    // tag carries.
    GameDetailActivity.openGameDetailWithData(item.getId(),
        new BigDataInfo("厂商主页", position - 2));
  }
}
