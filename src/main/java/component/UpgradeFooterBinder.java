package component;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellavo.play.GameUpgradeManager;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.databinding.ItemMygameIgnoreNumBinding;
import com.sellavo.play.model.entity.mygame.ItemHintBean;

import app.ui.items.ItemBinder;

/**
 * Row after the updates: the number of ignored updates, opening the ignored list when tapped.
 * Takes no room when nothing is ignored.
 */
public class UpgradeFooterBinder extends ItemBinder<ItemHintBean, ItemMygameIgnoreNumBinding> {

    private static final String IGNORED_PAGE = "/app/mygame/ignored";

    @Override
    public void bindItem(ItemMygameIgnoreNumBinding binding, ItemHintBean item, int position) {
        // The manager's names are swapped: getUpgradeList() holds the ignored updates.
        int ignored = GameUpgradeManager.getInstance().getUpgradeList().size();
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        if (ignored <= 0) {
            binding.getRoot().setVisibility(View.GONE);
            params.height = 0;
            binding.getRoot().setLayoutParams(params);
            binding.getRoot().setOnClickListener(null);
            return;
        }
        binding.getRoot().setVisibility(View.VISIBLE);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.getRoot().setLayoutParams(params);
        binding.font.setText(ResUtils.getString(R.string.title_activity_ignored_upgrade));
        binding.num.setText(String.valueOf(ignored));
        binding.getRoot().setOnClickListener(v -> ARouter.getInstance().build(IGNORED_PAGE).navigation(v.getContext()));
    }
}
