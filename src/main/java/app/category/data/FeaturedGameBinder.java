/*
 * Adapter for a row of featured games, each cell about 1/1.8 of the device width and showing icon,
 * title, description and count. On tap, it attaches a BigDataInfo made of bigDataTitle and the
 * 1-based position to the game's action, then dispatches the action and logs umengEvent.
 */
package app.category.data;

import app.action.ActionDispatcher;
import app.common.Analytics;

import binding.adapter.BindingAdapter;

import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.PhoneUtils;
import com.sellavo.play.databinding.ItemFeaturedBinding;
import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;

import java.util.List;

public class FeaturedGameBinder extends BindingAdapter<GameInfo, ItemFeaturedBinding> {

    private String umengEvent;
    private String bigDataTitle;

    public FeaturedGameBinder(String bigDataTitle,String umengEvent, List<GameInfo> list) {
        super(list);
        this.umengEvent = umengEvent;
        this.bigDataTitle = bigDataTitle;
    }

    @Override
    protected void bindItem(ItemFeaturedBinding binding, GameInfo item, int index) {
        // The double result is truncated by the cast. A width of 1080 gives exactly 600, and a
        // width of 1000 gives 555.55…, which becomes 555.
        binding.parent.getLayoutParams().width = (int) (PhoneUtils.getDeviceWidth() / 1.8);

        ImageUtils.show(binding.image, item.getIcon());
        binding.title.setText(item.getTitle());
        binding.desc.setText(item.getDesc());
        // getNum is shown as plain decimal text.
        binding.count.setText(String.valueOf(item.getNum()));
    }

    @Override
    public void onItemClick(ItemFeaturedBinding binding, GameInfo item, int index) {
        if (item.getActionBean() != null) {
            // The position is 1-based, so the first cell reports 1. Without an action, no tracking
            // info is attached, but the dispatch and the event still happen.
            item.getActionBean().setBigDataInfo(new BigDataInfo(bigDataTitle, index + 1));
        }
        ActionDispatcher.openAction(item.getActionBean());
        Analytics.logEvent(umengEvent);
    }
}
