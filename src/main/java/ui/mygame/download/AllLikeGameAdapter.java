/*
 * Binds GameInfo entries into ItemAllLikeGameBinding rows for a list tagged with a source label
 * given at construction. Each row shows the game's details and download button, and the button
 * carries tracking info for its row. A row click opens the game's detail page with that source and
 * row number.
 */
package ui.mygame.download;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellavo.play.R;
import com.sellavo.play.arch.adapter.BindingHolder;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.databinding.ItemAllLikeGameBinding;
import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.ui.game.detail.GameDetailActivity;

import app.ui.items.ItemBinder;

public class AllLikeGameAdapter extends ItemBinder<GameInfo, ItemAllLikeGameBinding> {

    private String source;

    public AllLikeGameAdapter(String source) {
        this.source = source;
    }

    @Override
    public void bindItem(ItemAllLikeGameBinding b, GameInfo data, int p) {
        ImageUtils.show(b.icon, data.getIcon());
        b.gameTitleView.setTitle(data.getTitle());
        b.gameTitleView.setServer(data.getServer());
        b.tagsView.setTags(data.getTags());
        b.star.setStar(data.getStar());
        b.info.setText(data.getIntro());
        b.downloadBtn.setDownloadInfo(data.getDownloadInfo());
        // The tag stores the source, p + 1 and the game under R.id.big_data, so p of 0 is recorded
        // as 1.
        b.downloadBtn.setTag(R.id.big_data, new BigDataInfo(source, p + 1, data));
    }

    @Override
    public void onClick(BindingHolder<ItemAllLikeGameBinding> holder, View v, GameInfo data, int p) {
        // The click builds its own BigDataInfo with the same p + 1 numbering and adds the game's
        // pass-through value before opening the detail page.
        BigDataInfo bigDataInfo = new BigDataInfo(source, p + 1);
        bigDataInfo.setPassThrough(data.getPassThrough());
        GameDetailActivity.openGameDetailWithData(data.getId(), bigDataInfo);
    }

    @Override
    public Class<GameInfo> getModelClass() {
        return GameInfo.class;
    }

    @Override
    public ItemAllLikeGameBinding createBinding(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return ItemAllLikeGameBinding.inflate(inflater, parent, false);
    }

    @Override
    public void releaseBinding(ItemAllLikeGameBinding b) {
        b.downloadBtn.release();
    }

}
