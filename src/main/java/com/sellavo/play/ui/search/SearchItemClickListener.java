/*
 * Callback receiving a clicked Related item, a history flag and its position.
 */
package com.sellavo.play.ui.search;

import com.sellavo.play.model.entity.search.Related;

public interface SearchItemClickListener {
  void onItemClick(Related related, boolean isHistory, int position);
}
