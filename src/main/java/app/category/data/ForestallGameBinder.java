/*
 * Binds one game card per entry, showing icon, title, an optional server line, a hot flag, a time
 * line and a description. A tap either dispatches the game's action or opens the game detail page.
 * Both paths carry the same tracking record, built from dataName and the 1-based position, and
 * every tap then reports umengId as an event.
 */
package app.category.data;

import android.text.TextUtils;
import android.view.View;

import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.TimeUtils;
import com.sellavo.play.databinding.ItemForestallBinding;
import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.ui.game.detail.GameDetailActivity;

import java.util.List;

import app.action.ActionDispatcher;
import app.common.Analytics;
import binding.adapter.BindingAdapter;

public class ForestallGameBinder extends BindingAdapter<GameInfo, ItemForestallBinding> {
    /**
     * Tracking name attached to every tap; the position within the list is added beside it.
     */
    private String dataName;
    private String umengId;

    public ForestallGameBinder(String dataName, String umengId, List<GameInfo> data) {
        super(data);
        this.umengId = umengId;
        this.dataName = dataName;
    }

    @Override
    protected void bindItem(ItemForestallBinding binding, GameInfo item, int position) {
        ImageUtils.show(binding.image, item.getIcon());
        binding.name.setText(item.getTitle());

        // With no server text the server view is hidden and the name may wrap to two lines;
        // otherwise the name is held to one line so the server line fits. Both branches set
        // visibility and line count because recycled views keep old values.
        if (TextUtils.isEmpty(item.getServer())) {
            binding.server.setVisibility(View.GONE);
            binding.name.setMaxLines(2);
        } else {
            binding.server.setVisibility(View.VISIBLE);
            binding.server.setText(item.getServer());
            binding.name.setMaxLines(1);
        }
        binding.flag.setVisibility(item.isHot() ? View.VISIBLE : View.GONE);

        // A non-empty vague time wins; otherwise the numeric time is taken as seconds and scaled
        // to milliseconds, so 90 becomes 90000 before formatting.
        if (!TextUtils.isEmpty(item.getVagueTime())) {
            binding.title.setText(item.getVagueTime());
        } else {
            long ms = item.getTime() * 1000L;
            binding.title.setText(TimeUtils.formatStartTime(ms));
        }
        binding.subTitle.setText(item.getDesc());
    }

    @Override
    public void onItemClick(ItemForestallBinding binding, GameInfo item, int position) {
        // Only an action with a type above zero is dispatched; a null action, or a type of zero or
        // below, falls back to the detail page for the game id.
        if (item.getActionBean() != null && item.getActionBean().getType() > 0) {
            if (item.getActionBean() != null) {
                item.getActionBean().setBigDataInfo(new BigDataInfo(dataName, position + 1));
            }
            ActionDispatcher.openAction(item.getActionBean());
        } else {
            GameDetailActivity.openGameDetailWithData(item.getId(), new BigDataInfo(dataName, position + 1));
        }

        Analytics.trackEvent(umengId);
    }
}
