package app.mygame.installed;

import android.view.View;

import app.ui.items.ItemBinder;
import com.sellavo.play.arch.adapter.BindingHolder;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.databinding.ItemMygameInstalledBinding;
import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.mygame.installed.ItemInstalledGameBean;
import com.sellavo.play.ui.game.detail.GameDetailActivity;

/**
 * One installed game of the installed page: icon, title and server, its play time and the launch
 * button; a row tap opens the game detail.
 */
public class InstalledItemBinder extends ItemBinder<ItemInstalledGameBean, ItemMygameInstalledBinding> {

    @Override
    public void bindItem(ItemMygameInstalledBinding binding, ItemInstalledGameBean item, int position) {
        GameInfo game = item.getGameInfo();
        // Rows without game data still show the play time; the other views are hidden.
        binding.duration.setText(item.getPlayTime());
        if (game == null) {
            binding.icon.setVisibility(View.INVISIBLE);
            binding.gameTitleView.setVisibility(View.INVISIBLE);
            binding.launch.setVisibility(View.INVISIBLE);
            return;
        }
        binding.icon.setVisibility(View.VISIBLE);
        binding.gameTitleView.setVisibility(View.VISIBLE);
        ImageUtils.show(binding.icon, game.getIcon());
        binding.gameTitleView.setTitleAndServer(game.getTitle(), game.getServer());
        if (game.getDownloadInfo() != null) {
            binding.launch.setVisibility(View.VISIBLE);
            binding.launch.bind(game.getDownloadInfo());
        } else {
            binding.launch.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onItemClick(BindingHolder<ItemMygameInstalledBinding> holder, View view,
                            ItemInstalledGameBean data, int position) {
        if (data.getGameInfo() != null) {
            GameDetailActivity.openGameDetailIfValid(data.getGameInfo().getId());
        }
    }
}
