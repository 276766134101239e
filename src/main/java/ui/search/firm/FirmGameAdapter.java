/*
 * Shows each firm game as a square icon sized so that six fit across the screen after a fixed
 * margin. A tap logs the one-based position and opens the game's detail page, tagged with a fixed
 * source label and that same position.
 */
package ui.search.firm;

import android.view.ViewGroup;

import com.sellavo.play.app.base.activity.ScreenUtils;
import app.common.Analytics;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ImageUtils;
import binding.adapter.BindingAdapter;
import com.sellavo.play.databinding.ItemFirmGameBinding;
import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.ui.game.detail.GameDetailActivity;

import java.util.List;

public class FirmGameAdapter extends BindingAdapter<GameInfo, ItemFirmGameBinding> {
    public FirmGameAdapter(List<GameInfo> items) {
        super(items);
    }

    @Override
    protected void bindItem(ItemFirmGameBinding binding, GameInfo item, int position) {
        // Takes the screen width minus 72 dp and splits it six ways; for example, a 1080 px screen
        // where 72 dp is 216 px gives 144 px per side.
        int size = (ScreenUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(72.0F)) / 6;
        ViewGroup.LayoutParams params = binding.image.getLayoutParams();
        params.width = size;
        params.height = size;
        binding.image.setLayoutParams(params);
        ImageUtils.show(binding.image, item.getIcon());
    }

    @Override
    public void onItemClick(ItemFirmGameBinding binding, GameInfo item, int position) {
        // Incremented once, so the analytics event and the detail page tag both get the same
        // one-based index.
        position++;
        Analytics.trackEvent("search_result_factorygame_x", String.valueOf(position));
        GameDetailActivity.openGameDetailWithData(item.getId(), new BigDataInfo("\u641c\u7d22-\u7ed3\u679c\u9875-\u5382\u5546", position));
    }
}
