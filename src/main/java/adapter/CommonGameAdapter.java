/*
 * Binds a CommonGameInfo entry into an ItemCommonGameBinding row. createBinding inflates the row
 * layout, and bindItem copies the icon, title, server, tags, star rating, intro and download info
 * into the row's views. releaseBinding lets the download button free what it holds.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.items.ItemBinder;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.databinding.ItemCommonGameBinding;
import com.sellavo.play.model.entity.CommonGameInfo;

public class CommonGameAdapter extends ItemBinder<CommonGameInfo, ItemCommonGameBinding> {

    @Override
    public void bindItem(ItemCommonGameBinding b, CommonGameInfo data, int p) {
        ImageUtils.show(b.icon, data.getIcon());
        b.gameTitleView.setTitle(data.getTitle());
        b.gameTitleView.setServer(data.getServer());
        b.tagsView.setTags(data.getTags());
        b.star.setStar(data.getStar());
        b.info.setText(data.getIntro());
        b.downloadBtn.setDownloadInfo(data.getDownloadInfo());
    }

    @Override
    public Class<CommonGameInfo> getModelClass() {
        return CommonGameInfo.class;
    }

    @Override
    public ItemCommonGameBinding createBinding(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with false lets the parent supply layout params for sizing but leaves
        // attaching the view to the caller.
        return ItemCommonGameBinding.inflate(inflater, parent, false);
    }

    @Override
    public void releaseBinding(ItemCommonGameBinding b) {
        b.downloadBtn.release();
    }

}
