/*
 * Binds compact game icons with a title and an optional server line. On a tap it builds one
 * tracking record from dataName, the 1-based position and the game's pass-through value, and every
 * tap also reports umengId. That record goes either onto the game's action before dispatch or to
 * the detail page.
 */
package app.category.data;

import android.text.TextUtils;
import android.view.View;

import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.databinding.ItemGameBinding;
import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.ui.game.detail.GameDetailActivity;

import java.util.List;

import app.action.ActionDispatcher;
import app.common.Analytics;
import binding.adapter.BindingAdapter;

public class GameItemBinder extends BindingAdapter<GameInfo, ItemGameBinding> {
    private String dataName;
    private String umengId;

    public GameItemBinder(String dataName, String umengId, List<GameInfo> data) {
        super(data);
        this.umengId = umengId;
        this.dataName = dataName;
    }

    @Override
    protected void bindItem(ItemGameBinding binding, GameInfo item, int position) {
        ImageUtils.show(binding.image, item.getIcon());
        binding.name.setText(item.getTitle());

        if (TextUtils.isEmpty(item.getServer())) {
            binding.server.setVisibility(View.GONE);
            // setLines fixes the height rather than capping it, so cards keep an even height
            // whether or not a server line shows.
            binding.name.setLines(2);
        } else {
            binding.server.setText(item.getServer());
            binding.server.setVisibility(View.VISIBLE);
            binding.name.setLines(1);
        }
    }

    @Override
    public void onItemClick(ItemGameBinding binding, GameInfo item, int position) {
        // Built once before the branch so both paths carry the same name, index and pass-through
        // value.
        BigDataInfo dataInfo = new BigDataInfo(dataName, position + 1);
        dataInfo.setPassThrough(item.getPassThrough());
        // The choice depends on the id, not the action type. An id of zero with an action
        // dispatches the action, while any non-zero id opens the detail page even if an action
        // exists.
        if (item.getId() == 0 && item.getActionBean() != null) {
            if (item.getActionBean() != null) {
                item.getActionBean().setBigDataInfo(dataInfo);
            }
            ActionDispatcher.openAction(item.getActionBean());
        } else {
            GameDetailActivity.openGameDetailWithData(item.getId(), dataInfo);
        }

        Analytics.trackEvent(umengId);
    }
}
