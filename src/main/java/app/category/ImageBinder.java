/*
 * Binds a single clickable image. Tapping it tags the image's action with the category id and
 * position, then opens that action.
 */
package app.category;

import android.view.View;

import app.action.ActionDispatcher;
import app.ui.items.ItemBinder;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.databinding.BinderImageBinding;
import com.sellavo.play.model.entity.Image;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;

public class ImageBinder extends ItemBinder<Image, BinderImageBinding> {
    private int categoryId;

    public ImageBinder(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void bindItem(BinderImageBinding binding, final Image item, int position) {
        // The image URL is loaded each bind, and the click listener is replaced with one that
        // captures this item.
        ImageUtils.show(binding.image, item.getImageUrl());
        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getActionBean() != null) {
                    // The tag uses the fixed prefix plus the category id and a one-based position,
                    // matching CategoryBannerAdapter; with a null bean, openAction still gets
                    // null.
                    item.getActionBean().setBigDataInfo(new BigDataInfo("分类-" + categoryId, (position + 1)));
                }
                ActionDispatcher.openAction(item.getActionBean());
            }
        });
    }
}
