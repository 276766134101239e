/*
 * Binds each active notice to a row that shows its icon and its skip target's title. A tap opens
 * that skip target through the action dispatcher and logs an analytics event with the row's
 * position.
 */
package ui.gamedetail.notice;

import app.action.ActionDispatcher;
import app.common.Analytics;
import com.sellavo.play.arch.utils.ImageUtils;
import binding.adapter.BindingAdapter;
import com.sellavo.play.databinding.ItemDetailNoticeBinding;
import com.sellavo.play.model.entity.gamedetail.detail.ActiveNotice;

import java.util.List;

public class ActiveNoticeAdapter extends BindingAdapter<ActiveNotice, ItemDetailNoticeBinding> {
    public ActiveNoticeAdapter(List<ActiveNotice> items) {
        super(items);
    }

    @Override
    protected void bindItem(ItemDetailNoticeBinding binding, ActiveNotice item, int position) {
        ImageUtils.show(binding.icon, item.getIcon());
        // The title comes only from the skip target; when it is null the content text is cleared.
        if (item.getSkip() != null) {
            binding.content.setText(item.getSkip().getTitle());
        } else {
            binding.content.setText("");
        }
    }

    @Override
    public void onItemClick(ItemDetailNoticeBinding binding, ActiveNotice item, int position) {
        ActionDispatcher.openAction(item.getSkip());
        // Position is zero-based, so adding one makes the first row log as "1", the second as "2",
        // and so on.
        Analytics.trackEvent("gamedetail_NoticeActivity_x", String.valueOf(position + 1));
    }
}
