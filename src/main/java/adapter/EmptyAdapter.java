/*
 * Renders an Empty placeholder row in a ViewDefaultBinding. The row wraps its content, the image
 * sits 20dp below the top, the default empty text shows, and the action button is hidden but keeps
 * its space. setCommentsVisible forwards an end-view flag to the adapter's load-more view, and
 * toggleViewLayout shows or collapses any view by resetting its size. FullScreenEmptyAdapter
 * reworks the sizing after this bindItem runs.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.databinding.ViewDefaultBinding;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.model.entity.Empty;
import com.sellavo.play.ui.game.detail.comment.CommentFragment;

import app.ui.items.ItemBinder;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

public class EmptyAdapter extends ItemBinder<Empty, ViewDefaultBinding> {

    @Override
    public void bindItem(ViewDefaultBinding b, Empty data, int p) {
        b.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        b.layoutContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //相对列表顶部20dp的位置显示
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) b.image.getLayoutParams();
        params.setMargins(0, DensityUtils.dp2px(20.0F), 0, 0);
        b.image.setLayoutParams(params);
        b.message.setText(ResUtils.getString(R.string.default_empty));
        // INVISIBLE rather than GONE keeps the button's space, so the row's height doesn't change.
        b.action.setVisibility(View.INVISIBLE);
        b.image.setBackgroundResource(R.drawable.default_empty);
    }

    /**
     * Acts only when the load-more view is a CommentFragment; any other view is left as
     * is.
     */
    public void setCommentsVisible(boolean visible) {
        BaseLoadMoreView listItemOwner = getAdapter().getLoadMoreModule().getLoadMoreView();
        if (listItemOwner instanceof CommentFragment) {
            ((CommentFragment) listItemOwner).setShowEndView(visible);
        }
    }

    /**
     * True gives wrap-content height, full width and VISIBLE; false gives a zero size and GONE.
     * The params are changed in place and set back at the end so the view is laid out again, which
     * means v must already have layout params.
     */
    public void toggleViewLayout(View v, boolean b) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (b) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            v.setVisibility(View.VISIBLE);
        } else {
            params.height = 0;
            params.width = 0;
            v.setVisibility(View.GONE);
        }
        v.setLayoutParams(params);
    }

    @Override
    public Class<Empty> getModelClass() {
        return Empty.class;
    }

    @Override
    public ViewDefaultBinding createBinding(ViewGroup parent) {
        return ViewDefaultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

}
