/*
 * Makes the Empty placeholder fill its parent. It runs EmptyAdapter's binding, then switches both
 * heights to MATCH_PARENT and replaces the image's 20dp top margin.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sellavo.play.arch.databinding.ViewDefaultBinding;
import com.sellavo.play.arch.utils.DefaultViewUtils;
import com.sellavo.play.model.entity.Empty;

/**
 * 全屏填充
 */
public class FullScreenEmptyAdapter extends EmptyAdapter {

    @Override
    public void bindItem(ViewDefaultBinding b, Empty data, int p) {
        // The parent binding must run first, since its wrap-content heights and 20dp margin are
        // what get overwritten next.
        super.bindItem(b, data, p);
        b.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        b.layoutContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) b.image.getLayoutParams();
        //图片向上偏移默认的顶部间距
        params.setMargins(0, -DefaultViewUtils.getImageTopPadding(), 0, 0);
        b.image.setLayoutParams(params);
    }
}
