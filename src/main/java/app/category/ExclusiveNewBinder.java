/*
 * Adapter for a horizontal row of game cards. Each card is sized to a fraction of the screen
 * width, and tapping a card tags its action before opening it.
 */
package app.category;

import java.util.List;

import app.action.ActionDispatcher;
import binding.adapter.BindingAdapter;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.PhoneUtils;
import com.sellavo.play.databinding.ItemExclusiveNewBinding;
import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;

public class ExclusiveNewBinder extends BindingAdapter<GameInfo, ItemExclusiveNewBinding> {
    private final String bigDataTag;

    public ExclusiveNewBinder(String bigDataTag, List<GameInfo> list) {
        super(list);
        this.bigDataTag = bigDataTag;
    }

    @Override
    protected void bindItem(ItemExclusiveNewBinding binding, GameInfo item, int position) {
        // Multiplying before dividing keeps precision: a width of 1001 gives 5005 / 9 = 556,
        // whereas 1001 / 9 * 5 would give 555.
        binding.getRoot().getLayoutParams().width = (PhoneUtils.getDeviceWidth() * 5) / 9;
        ImageUtils.show(binding.image, item.getIcon());
        binding.title.setText(item.getTitle());
    }

    @Override
    public void onItemClick(ItemExclusiveNewBinding binding, GameInfo item, int position) {
        if (item.getActionBean() != null) {
            // The given tag is paired with a one-based position; with a null action bean,
            // openAction still gets null.
            item.getActionBean().setBigDataInfo(new BigDataInfo(bigDataTag, position + 1));
        }
        ActionDispatcher.openAction(item.getActionBean());
    }
}
