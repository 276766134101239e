/*
 * Adapter for a row of games in which each cell is two thirds of the device width and shows the
 * game's icon and title. On tap, it attaches a BigDataInfo built from bigDataTitle and the 1-based
 * position to the game's action, then dispatches the action and logs umengEvent.
 */
package app.category.data;

import app.action.ActionDispatcher;
import app.common.Analytics;

import binding.adapter.BindingAdapter;

import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.PhoneUtils;
import com.sellavo.play.databinding.ItemExclusiveBinding;
import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;

import java.util.List;

public class ExclusiveGameBinder extends BindingAdapter<GameInfo, ItemExclusiveBinding> {

    private String umengEvent;
    private String bigDataTitle;

    public ExclusiveGameBinder(String bigDataTitle, String umengEvent,
                               List<GameInfo> list) {
        super(list);
        this.umengEvent = umengEvent;
        this.bigDataTitle = bigDataTitle;
    }

    @Override
    protected void bindItem(ItemExclusiveBinding binding, GameInfo item, int index) {
        // Integer division runs before the multiply. A width of 1080 gives 360 × 2 = 720, and a
        // width of 1000 gives 333 × 2 = 666.
        binding.getRoot().getLayoutParams().width = PhoneUtils.getDeviceWidth() / 3 * 2;
        ImageUtils.show(binding.image, item.getIcon());
        binding.title.setText(item.getTitle());
    }

    @Override
    public void onItemClick(ItemExclusiveBinding binding, GameInfo item, int index) {
        if (item.getActionBean() != null) {
            // The position is 1-based, so the first cell reports 1. A game with no action gets no
            // tracking info but is still dispatched and logged.
            item.getActionBean().setBigDataInfo(new BigDataInfo(bigDataTitle, index + 1));
        }
        ActionDispatcher.openAction(item.getActionBean());
        Analytics.logEvent(umengEvent);
    }
}
