/*
 * Supplies banner pages as full-size, centre-cropped ImageViews built in code and loads each
 * CommonInfo icon into its page. On a tap it tags the item's action with a tracking record,
 * dispatches the action and logs an analytics event.
 */
package banner;

import app.action.ActionDispatcher;
import app.common.Analytics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.model.entity.base.CommonInfo;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * banner adapter
 */
public class BannerImageAdapter extends BannerAdapter<CommonInfo, BaseViewHolder> {


    public BannerImageAdapter(List<CommonInfo> mData) {
        super(mData);
    }

    @Override
    public void onBindView(BaseViewHolder holder, CommonInfo commonInfo, int position, int size) {
        // The cast holds because onCreateHolder wraps a bare ImageView as the item view.
        ImageUtils.show(((ImageView) holder.itemView), commonInfo.getIcon());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commonInfo.getActionBean() != null) {
                    // position + 1 gives a 1-based slot, so the first page is recorded as 1. A
                    // null action bean skips tagging but is still passed to openAction.
                    commonInfo.getActionBean().setBigDataInfo(new BigDataInfo("发现-幻灯", position + 1));
                }
                ActionDispatcher.openAction(commonInfo.getActionBean());
                // The analytics event id comes from the item itself.
                Analytics.trackEvent(commonInfo.getYoumengId());
            }
        });
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // The image fills the page in both directions, and center-crop trims the overflow.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BaseViewHolder(imageView);
    }
}
