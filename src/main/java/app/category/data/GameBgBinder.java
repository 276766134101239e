/*
 * Binds games shown over a background as icon, name and server text, and sends a tap either to an
 * action or to the game detail page. The tracking name is the fixed prefix joined with the
 * category number, and the index is 1-based: the third game of category 5 reports "分类-5" with
 * index 3.
 */
package app.category.data;

import android.text.TextUtils;

import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.databinding.ItemGameBgBinding;
import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.ui.game.detail.GameDetailActivity;

import java.util.List;

import app.action.ActionDispatcher;
import binding.adapter.BindingAdapter;

public class GameBgBinder extends BindingAdapter<GameInfo, ItemGameBgBinding> {
    private int category;

    public GameBgBinder(List<GameInfo> data, int category) {
        super(data);
        this.category = category;
    }

    @Override
    protected void bindItem(ItemGameBgBinding binding, GameInfo item, int position) {
        ImageUtils.show(binding.image, item.getIcon());
        binding.name.setText(item.getTitle());

        // The name gets two lines when there is no server text and one line otherwise. The server
        // text is set either way, so an empty value leaves that view blank rather than hidden.
        binding.name.setMaxLines(TextUtils.isEmpty(item.getServer()) ? 2 : 1);
        binding.server.setText(item.getServer());
    }

    @Override
    public void onItemClick(ItemGameBgBinding binding, GameInfo item, int position) {
        // The action is used only when it exists and has a type above zero; otherwise the game id
        // opens the detail page with the same tracking record.
        if (item.getActionBean() != null && item.getActionBean().getType() > 0) {
            item.getActionBean().setBigDataInfo(new BigDataInfo("分类-" + category, position + 1));
            ActionDispatcher.openAction(item.getActionBean());
        } else {
            GameDetailActivity.openGameDetailWithData(item.getId(), new BigDataInfo("分类-" + category, position + 1));
        }
    }
}
