/*
 * Binds the empty-state row of the firm game list. The row's layout is shown only when the adapter
 * data holds no CommonGameInfo. Comments are made visible exactly when at least one game exists.
 */
package com.sellavo.play.ui.firm.home;

import com.sellavo.play.R;
import com.sellavo.play.arch.databinding.ViewDefaultBinding;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.model.entity.CommonGameInfo;
import com.sellavo.play.model.entity.Empty;

import adapter.EmptyAdapter;

public class FirmGameEmptyItem extends EmptyAdapter {

  @Override
  public void bindItem(ViewDefaultBinding binding, Empty item, int position) {
    super.bindItem(binding, item, position);
    binding.message.setText(ResUtils.getString(R.string.no_content));

    // Scans the whole adapter list, so a single game anywhere hides this row.
    boolean exist = ListUtils.isExistTargetClassFromList(getData(), CommonGameInfo.class);
    toggleViewLayout(binding.getRoot(), !exist);

    if (!exist) {
      binding.message.setText(ResUtils.getString(R.string.no_content));
    }
    setCommentsVisible(exist);
  }
}
