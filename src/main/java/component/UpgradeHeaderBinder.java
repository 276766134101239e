/*
 * Binds the first row of the updates list, shown only while the list holds no update row. On each
 * bind it scans the binder's data for any ItemUpgradeInfo. It then either collapses the row to
 * zero height or shows it with the empty-updates text.
 */
package component;

import android.view.View;
import android.view.ViewGroup;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.databinding.ItemEmptyBinding;
import com.sellavo.play.model.entity.Empty;
import com.sellavo.play.model.entity.mygame.upgrade.ItemUpgradeInfo;

import app.ui.items.ItemBinder;

/**
 * First row of the updates list: says that there is nothing to update while the list holds no
 * update, and takes no room otherwise.
 */
public class UpgradeHeaderBinder extends ItemBinder<Empty, ItemEmptyBinding> {

    @Override
    public void bindItem(ItemEmptyBinding binding, Empty item, int position) {
        boolean hasUpgrades = false;
        // The scan runs over the whole list on every bind and stops at the first update row; data
        // of only an Empty and an ItemHintBean finds none, so the hint shows.
        for (Object row : getData()) {
            if (row instanceof ItemUpgradeInfo) {
                hasUpgrades = true;
                break;
            }
        }
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        if (hasUpgrades) {
            binding.getRoot().setVisibility(View.GONE);
            params.height = 0;
        } else {
            binding.getRoot().setVisibility(View.VISIBLE);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.hint.setText(ResUtils.getString(R.string.mygame_upgrade_empty));
        }
        binding.getRoot().setLayoutParams(params);
    }
}
