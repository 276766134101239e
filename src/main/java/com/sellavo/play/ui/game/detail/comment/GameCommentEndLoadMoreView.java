package com.sellavo.play.ui.game.detail.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;

import h3.LoadMoreStatus;

/**
 * 评论中的加载更多
 */
public class GameCommentEndLoadMoreView extends CommentFragment {

    /**
     * Same states as the parent class, but End also sets the parent view's height.
     */
    @Override
    public void convert(BaseViewHolder helper, int position, LoadMoreStatus status) {
        switch (status) {
            case Complete:
                e(helper).setVisibility(View.GONE);
                b(helper).setVisibility(View.VISIBLE);
                d(helper).setVisibility(View.GONE);
                c(helper).setVisibility(View.GONE);
                break;
            case Loading:
                e(helper).setVisibility(View.VISIBLE);
                b(helper).setVisibility(View.GONE);
                d(helper).setVisibility(View.GONE);
                c(helper).setVisibility(View.GONE);
                break;
            case Fail:
                e(helper).setVisibility(View.GONE);
                b(helper).setVisibility(View.GONE);
                d(helper).setVisibility(View.VISIBLE);
                c(helper).setVisibility(View.GONE);
                break;
            case End:
                e(helper).setVisibility(View.GONE);
                b(helper).setVisibility(View.GONE);
                d(helper).setVisibility(View.GONE);
                if (showEndView) {
                    c(helper).setVisibility(View.VISIBLE);
                    // 40dp when the end view shows. The height is 0 when it is hidden, so the
                    // footer takes no space.
                    getParentView(helper).getLayoutParams().height = DensityUtils.dp2px(40);
                } else {
                    c(helper).setVisibility(View.GONE);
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
     * Relies on the inflated layout containing a view with id parent.
     */
    public View getParentView(BaseViewHolder view) {
        return view.getView(R.id.parent);
    }

}
