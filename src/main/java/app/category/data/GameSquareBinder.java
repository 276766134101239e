/*
 * Binds square game tiles showing icon and name. Unlike the other game binders, a tap never opens
 * the detail page: it always goes to the dispatcher. The tracking record, dataName with the
 * 1-based position, is attached only when the game has an action.
 */
package app.category.data;

import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.databinding.ItemGameSquareBinding;
import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;

import java.util.List;

import app.action.ActionDispatcher;
import binding.adapter.BindingAdapter;

public class GameSquareBinder extends BindingAdapter<GameInfo, ItemGameSquareBinding> {
    private final String dataName;

    public GameSquareBinder(String dataName, List<GameInfo> data) {
        super(data);
        this.dataName = dataName;
    }

    @Override
    protected void bindItem(ItemGameSquareBinding binding, GameInfo item, int position) {
        ImageUtils.show(binding.image, item.getIcon());
        binding.name.setText(item.getTitle());
    }

    @Override
    public void onItemClick(ItemGameSquareBinding binding, GameInfo item, int position) {
        if (item.getActionBean() != null) {
            item.getActionBean().setBigDataInfo(new BigDataInfo(dataName, position + 1));
        }
        ActionDispatcher.openAction(item.getActionBean());
    }
}
