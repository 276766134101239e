package adapter;

import com.sellavo.play.arch.utils.TimeUtils;
import com.sellavo.play.databinding.ItemGameBigEventBinding;
import com.sellavo.play.model.entity.gamedetail.detail.GameEvent;

import app.ui.items.ItemBinder;

/**
 * Row of a game's events list: the event's day and its text.
 */
public class ItemAdapter extends ItemBinder<GameEvent, ItemGameBigEventBinding> {

    @Override
    public void bindItem(ItemGameBigEventBinding binding, GameEvent item, int position) {
        binding.time.setText(TimeUtils.formatTime8(item.getTime()));
        binding.content.setText(item.getContent());
    }
}
