/*
 * Feeds DownloadBanner.Banner items to a banner carousel. onCreateHolder inflates an inner banner
 * view, and onBindView loads its image and sets its side padding and click handler. A click opens
 * the banner's action and records an analytics event.
 */
package ui.mygame.download;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.action.ActionDispatcher;
import app.common.Analytics;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.mygame.download.DownloadBanner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class DownloadBannerAdapter extends BannerAdapter<DownloadBanner.Banner, DownloadBannerAdapter.BannerHolder> {

    public DownloadBannerAdapter(List<DownloadBanner.Banner> mDatas) {
        super(mDatas);
    }

    private static void onBannerClick(DownloadBanner.Banner item, View view) {
        // The action gets its tracking info before it is dispatched, using a fixed source label
        // and position 0.
        item.getActionBean().setBigDataInfo(new BigDataInfo("我的游戏-下载", 0));
        ActionDispatcher.openAction(item.getActionBean());
        // The analytics event is sent after the action is opened, using the banner's own event id.
        Analytics.trackEvent(item.getYoumengId());
    }

    @Override
    public void onBindView(BannerHolder holder, DownloadBanner.Banner item, int position, int size) {
        ImageUtils.show(holder.imageView, item.getImg());
        // A single banner gets no padding; with two or more, each gets 4dp on its left and right.
        if (mDatas.size() == 1) {
            holder.itemView.setPadding(0, 0, 0, 0);
        } else {
            holder.itemView.setPadding(DensityUtils.dp2px(4.0F), 0, DensityUtils.dp2px(4.0F), 0);
        }
        holder.itemView.setOnClickListener(v -> onBannerClick(item, v));
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_download_banner_inner, parent, false);
        return new BannerHolder(view);
    }

    public static class BannerHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public BannerHolder(View view) {
            super(view);
            // The image view is looked up once per holder and reused by each bind.
            imageView = view.findViewById(cn.m4399.analy.R.id.image);
        }
    }
}
