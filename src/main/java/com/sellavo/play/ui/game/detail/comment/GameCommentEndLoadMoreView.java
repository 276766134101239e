/*
 * Variant of the comment load-more footer that also resizes the footer's R.id.parent view. In the
 * End state the parent is set to 40 dp high when showEndView is true and to 0 when it is false, so
 * a hidden end view takes no space. The other states match CommentFragment, whose view getters it
 * inherits, and it inflates the same layout.
 */
package com.sellavo.play.ui.game.detail.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

/**
 * 评论中的加载更多
 */
public class GameCommentEndLoadMoreView extends CommentFragment {

    @Override
    public void convert(BaseViewHolder helper, int position, LoadMoreStatus status) {
        switch (status) {
            case Complete:
                getLoadingView(helper).setVisibility(View.GONE);
                getLoadComplete(helper).setVisibility(View.VISIBLE);
                getLoadFailView(helper).setVisibility(View.GONE);
                getLoadEndView(helper).setVisibility(View.GONE);
                break;
            case Loading:
                getLoadingView(helper).setVisibility(View.VISIBLE);
                getLoadComplete(helper).setVisibility(View.GONE);
                getLoadFailView(helper).setVisibility(View.GONE);
                getLoadEndView(helper).setVisibility(View.GONE);
                break;
            case Fail:
                getLoadingView(helper).setVisibility(View.GONE);
                getLoadComplete(helper).setVisibility(View.GONE);
                getLoadFailView(helper).setVisibility(View.VISIBLE);
                getLoadEndView(helper).setVisibility(View.GONE);
                break;
            case End:
                getLoadingView(helper).setVisibility(View.GONE);
                getLoadComplete(helper).setVisibility(View.GONE);
                getLoadFailView(helper).setVisibility(View.GONE);
                if (showEndView) {
                    getLoadEndView(helper).setVisibility(View.VISIBLE);
                    // Only the End case writes this height. The other statuses keep whatever
                    // height was last set on the parent.
                    getParentView(helper).getLayoutParams().height = DensityUtils.dp2px(40);
                } else {
                    getLoadEndView(helper).setVisibility(View.GONE);
                    // A height of 0 collapses the footer row, so the list ends at its last item.
                    getParentView(helper).getLayoutParams().height = 0;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View getRootView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.brvah_quick_view_load_more, parent, false);
    }

    /**
     * Expects the inflated layout to contain a view with id parent, which getView finds through
     * the holder.
     */
    public View getParentView(BaseViewHolder view) {
        return view.getView(R.id.parent);
    }

}
