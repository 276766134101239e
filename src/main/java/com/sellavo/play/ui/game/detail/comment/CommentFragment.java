package com.sellavo.play.ui.game.detail.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellavo.play.R;

import h3.BaseLoadMoreView;
import h3.LoadMoreStatus;

/**
 * 评论中的加载更多
 */
public class CommentFragment extends BaseLoadMoreView {

    /**
     * Decides whether the End state shows the end view or hides all four views.
     */
    protected boolean showEndView = true;

    @Override
    public void convert(BaseViewHolder helper, int position, LoadMoreStatus status) {
        // Complete, Loading and Fail each show exactly one view. End shows only the end view, or
        // none when showEndView is false.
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
                } else {
                    c(helper).setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * b, c, d and e return the complete, end, fail and loading views of the load-more layout.
     */
    @Override
    public View b(BaseViewHolder view) {
        return view.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View c(BaseViewHolder view) {
        return view.getView(R.id.load_more_load_end_view);
    }

    @Override
    public View d(BaseViewHolder view) {
        return view.getView(R.id.load_more_load_fail_view);
    }

    @Override
    public View e(BaseViewHolder view) {
        return view.getView(R.id.load_more_loading_view);
    }

    /**
     * Inflated without attaching to the parent. The four ids used above must exist in this layout.
     */
    @Override
    public View getRootView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.brvah_quick_view_load_more, parent, false);
    }

    /**
     * Takes effect the next time an End state is bound.
     */
    public void setShowEndView(boolean showEndView) {
        this.showEndView = showEndView;
    }

}
