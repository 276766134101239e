/*
 * Load-more footer view for comment lists. getRootView() inflates brvah_quick_view_load_more, the
 * four getters find its state views by id, and convert() shows the view that matches the current
 * LoadMoreStatus and hides the rest. showEndView, changed through setShowEndView(), decides
 * whether the End state shows the end view or leaves the footer empty. The field is protected, so
 * GameCommentEndLoadMoreView reads it too.
 */
package com.sellavo.play.ui.game.detail.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellavo.play.R;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

/**
 * 评论中的加载更多
 */
public class CommentFragment extends BaseLoadMoreView {

    /**
     * Defaults to true, so the end view shows unless a caller turns it off.
     */
    protected boolean showEndView = true;

    @Override
    public void convert(BaseViewHolder helper, int position, LoadMoreStatus status) {
        // Each case sets all four views, because a recycled footer holder still carries the
        // visibilities of the state it showed before.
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
                // With showEndView false, the End state hides every view and leaves the footer
                // blank.
                if (showEndView) {
                    getLoadEndView(helper).setVisibility(View.VISIBLE);
                } else {
                    getLoadEndView(helper).setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The four getters return the complete, end, fail and loading views of the load-more layout.
     */
    @Override
    public View getLoadComplete(BaseViewHolder view) {
        return view.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder view) {
        return view.getView(R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder view) {
        return view.getView(R.id.load_more_load_fail_view);
    }

    @Override
    public View getLoadingView(BaseViewHolder view) {
        return view.getView(R.id.load_more_loading_view);
    }

    @Override
    public View getRootView(ViewGroup parent) {
        // attachToRoot is false: the parent supplies layout params, but the view is not added to
        // it here.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.brvah_quick_view_load_more, parent, false);
    }

    /**
     * Read in convert(), so the change applies from the next bind of the footer.
     */
    public void setShowEndView(boolean showEndView) {
        this.showEndView = showEndView;
    }

}
