/*
 * Adapter for a row of suggested games. Each item shows an icon, a title, an optional server name
 * and a download button. A tap builds tracking info with the item's 1-based position, opens either
 * an action or the game detail page, and then logs the track key.
 */
package app.search.binder;

import app.common.Analytics;

import android.text.TextUtils;
import android.view.View;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.databinding.ItemSearchAlllikeBinding;
import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.ui.game.detail.GameDetailActivity;

import java.util.List;

import app.action.ActionDispatcher;
import binding.adapter.BindingAdapter;

public class AllLikeGameAdapter extends BindingAdapter<GameInfo, ItemSearchAlllikeBinding> {


    private String trackKey;

    private String sourceTag;

    public AllLikeGameAdapter(String sourceTag, String trackKey, List<GameInfo> list) {
        super(list);
        this.trackKey = trackKey;
        this.sourceTag = sourceTag;
    }

    @Override
    protected void bindItem(ItemSearchAlllikeBinding binder, GameInfo item, int position) {
        ImageUtils.show(binder.image, item.getIcon());
        binder.name.setText(item.getTitle());
        // An empty or null server hides the server view and gives the title two lines; otherwise
        // the title is limited to one line above the server text.
        if (TextUtils.isEmpty(item.getServer())) {
            binder.server.setVisibility(View.GONE);
            binder.name.setLines(2);
        } else {
            binder.server.setText(item.getServer());
            binder.server.setVisibility(View.VISIBLE);
            binder.name.setLines(1);
        }

        //配置下载器
        binder.download.bindDownloadInfo(item.getDownloadInfo());
        //配置大数据的信息
        BigDataInfo bigDataInfo = new BigDataInfo(sourceTag,position + 1,item);
        // The position is stored 1-based, so position 0 is recorded as 1. The tag is keyed by
        // R.id.big_data on the download view.
        binder.download.setTag(R.id.big_data,bigDataInfo);
    }

    @Override
    public void onItemClick(ItemSearchAlllikeBinding binder, GameInfo item, int position) {
        BigDataInfo bigDataInfo = new BigDataInfo(sourceTag,position + 1);
        if (item.getPassThrough() != null) {
            bigDataInfo.setPassThrough(item.getPassThrough());
        }
        // 判断id&actionBean
        if (item.getId() == 0 && item.getActionBean() != null) {
            if (item.getActionBean() != null) {
                item.getActionBean().setBigDataInfo(bigDataInfo);
            }
            ActionDispatcher.openAction(item.getActionBean());
        } else {
            GameDetailActivity.openGameDetailWithData(item.getId(),bigDataInfo);
        }
        Analytics.trackEvent(trackKey);
    }
}
