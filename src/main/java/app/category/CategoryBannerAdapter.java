/*
 * Shows a category's games as full-size image pages in a banner. Tapping a page tags its action
 * with where it was tapped and opens that action.
 */
package app.category;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.youth.banner.adapter.BannerAdapter;

import app.action.ActionDispatcher;

import java.util.List;

/**
 * Each game needs an icon for its page and an action bean to open; the category id is only used to
 * build the click tag.
 */
public class CategoryBannerAdapter extends BannerAdapter<GameInfo, BaseViewHolder> {
    private int categoryId;

    public CategoryBannerAdapter(List<GameInfo> data, int categoryId) {
        super(data);
        this.categoryId = categoryId;
    }

    @Override
    public void onBindView(final BaseViewHolder holder, final GameInfo data, final int position, final int size) {
        // The cast holds because onCreateHolder always makes the item view a bare ImageView.
        ImageView img = (ImageView) holder.itemView;
        ImageUtils.show(img, data.getIcon());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getActionBean() != null) {
                    // The tag joins a fixed prefix with the category id, and the position is made
                    // one-based, so the first page is reported as 1. When the action bean is null
                    // the tag is skipped, but openAction is still called with null.
                    data.getActionBean().setBigDataInfo(new BigDataInfo("分类-" + categoryId, (position + 1)));
                }
                ActionDispatcher.openAction(data.getActionBean());
            }
        });
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Built in code, with no layout file; it fills the banner page and center-crops the icon.
        ImageView view = new ImageView(parent.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BaseViewHolder(view);
    }
}
