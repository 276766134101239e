/*
 * Shows a game detail screen's info tab as a list of modules, each drawn by its own item binder,
 * and keeps the comment module in step with app-wide events. observeViewModel copies the game
 * detail from the hosting GameDetailActivity's view model into this fragment's view model. It then
 * registers the binders and observes comment LiveData, which replaceCommentListBean swaps into the
 * list. Three EventBus handlers run on the main thread. They find the GameCommentListBean item by
 * class in the view model's items, update it in place and redraw only that row.
 */
package com.sellavo.play.ui.game.detail.info;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.NumUtils;
import com.sellavo.play.databinding.FragmentGameInfoBinding;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.comment.CommentInfo;
import com.sellavo.play.model.entity.comment.GameCommentListBean;
import com.sellavo.play.ui.game.detail.GameDetailActivity;
import com.sellavo.play.ui.game.detail.info.history.GameHistoryBinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import summary.GameSummaryBinder;

import baseinfo.GameBaseInfoBinder;

import recommend.GameRecommendBinder;

import notice.GameNoticeBinder;

import app.event.DeleteCommentEvent;
import event.DetailStats;
import event.LikeInfo;

import developer.OtherGamesBinder;

import gamedetail.property.GameDetailPropertyBinder;

import app.gamedetail.similar.SimilarGameBinder;

import app.gamedetail.FocusTipBinder;
import app.gamedetail.FriedTipBinder;
import app.gamedetail.TipsBinder;

import scrollevent.CommentScrollEvent;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@Route(
    path = "/page/game/detail/info",
    name = "游戏详情-详情"
)
public class GameInfoFragment extends Hilt_GameInfoFragment<GameInfoViewModel, FragmentGameInfoBinding> {

    /**
     * Filled from the route arguments by the generated ARouter injector. It is passed to
     * SimilarGameBinder and may be null when the builder left it unset.
     */
    @Autowired(name = "baseBigDataInfo", desc = "大数据信息")
    BigDataInfo baseBigDataInfo;

    /**
     * Forwarded to the view model's setShowComments, and defaults to false when no argument was
     * supplied.
     */
    @Autowired(name = "isShowComment", desc = "是否显示评价模块")
    boolean isShowComment;

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();

        // Only a GameDetailActivity host supplies game data. Under any other host the field keeps
        // its earlier value, and if that is null the return below leaves the list without binders,
        // the comment observer or the scroll listener.
        if (getActivity() instanceof GameDetailActivity) {
            GameDetailActivity gameDetailActivity = (GameDetailActivity) getActivity();
            gameDetailActivity.getViewModel();
            viewModel.gameDetailInfo = gameDetailActivity.getViewModel().getGameDetailInfo();
        }

        if (viewModel.gameDetailInfo == null) return;
        viewModel.setGameDetailInfo(viewModel.gameDetailInfo);
        viewModel.setShowComments(isShowComment);
        // One binder is registered per module type the items may hold. The history, other-games
        // and similar-game binders capture the game detail or the big-data info when constructed.
        addItemBinder(new GameBaseInfoBinder());
        addItemBinder(new GameSummaryBinder());
        addItemBinder(new GameDetailPropertyBinder());
        addItemBinder(new GameRecommendBinder(false));
        addItemBinder(new GameHistoryBinder(false, viewModel.gameDetailInfo));
        addItemBinder(new GameNoticeBinder());
        addItemBinder(new OtherGamesBinder(viewModel.gameDetailInfo));
        addItemBinder(new SimilarGameBinder(baseBigDataInfo));
        addItemBinder(new TipsBinder());
        addItemBinder(new FocusTipBinder());
        addItemBinder(new FriedTipBinder());
        // The observer is bound to the view lifecycle, so comment updates stop reaching the list
        // once the view is destroyed.
        viewModel.getCommentLiveData().observe(getViewLifecycleOwner(), this::replaceCommentListBean);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the transition into dragging posts the event, so a single drag gesture
                // sends one CommentScrollEvent however long it scrolls.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    EventBus.getDefault().post(new CommentScrollEvent());
                }
            }
        });
    }

    /**
     * Writes the new comment bean at the same index in both the view model's items and the adapter
     * data, which relies on the two lists being aligned. If no comment module exists yet, the
     * update is dropped, not inserted.
     */
    private void replaceCommentListBean(GameCommentListBean commentListBean) {
        List<Object> items = viewModel.getItems().getList();
        int pos = ListUtils.getTargetClassIndex(items, GameCommentListBean.class);
        if (!ListUtils.isValidPos(pos)) {
            return;
        }
        commentListBean.setGameId(viewModel.getGameDetailInfo().getGameId());
        items.set(pos, commentListBean);
        adapter.getData().set(pos, commentListBean);
        // Refreshes the whole adapter, not just the comment row.
        notifyAdapterChanged();
    }

    /**
     * The event's startTime is compared with the game id and its endTime is read as the comment
     * id. Only code 1 with status 1 for this game is applied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LikeInfo event) {
        if (event.getCode() != 1 || event.getStartTime() != viewModel.getGameDetailInfo().getGameId()
            || event.getStatus() != 1) {
            return;
        }
        long commentId = event.getEndTime();
        List<Object> items = viewModel.getItems().getList();
        int commentModulePos = ListUtils.getTargetClassIndex(items, GameCommentListBean.class);
        if (ListUtils.isValidPos(commentModulePos)) {
            GameCommentListBean listBean = (GameCommentListBean) items.get(commentModulePos);
            // Visits each CommentInfo in the module and changes only the one whose id matches. The
            // whole module row is redrawn even when no comment matched.
            ListUtils.loopTransformAction(listBean.getList(), CommentInfo.class,
                (index, obj) -> applyLikeToComment(commentId, event, index, obj));
            notifyItemChanged(commentModulePos);
        }
    }

    /**
     * Copies the enabled flag and the like count from the event onto the comment whose id matches,
     * and leaves every other comment untouched.
     */
    private static void applyLikeToComment(long commentId, LikeInfo event, int index, CommentInfo commentInfo) {
        if (commentId != commentInfo.getId()) return;
        commentInfo.setLike(event.isEnabled());
        commentInfo.setLikeNum(event.getLikeNum());
    }

    /**
     * Same matching rules as the LikeInfo handler, but it writes the cai flag and cai count
     * instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DetailStats event) {
        if (event.getCode() != 1 || event.getStartTime() != viewModel.getGameDetailInfo().getGameId()
            || event.getStatus() != 1) {
            return;
        }
        long commentId = event.getEndTime();
        List<Object> items = viewModel.getItems().getList();
        int commentModulePos = ListUtils.getTargetClassIndex(items, GameCommentListBean.class);
        if (ListUtils.isValidPos(commentModulePos)) {
            GameCommentListBean listBean = (GameCommentListBean) items.get(commentModulePos);
            ListUtils.loopTransformAction(listBean.getList(), CommentInfo.class,
                (index, obj) -> applyCaiToComment(commentId, event, index, obj));
            notifyItemChanged(commentModulePos);
        }
    }

    private static void applyCaiToComment(long commentId, DetailStats event, int index, CommentInfo commentInfo) {
        if (commentId != commentInfo.getId()) return;
        commentInfo.setCai(event.isEnabled());
        commentInfo.setCaiNum(event.getCaiNum());
    }

    /**
     * Only type 1 events for this game count. Actions 2 and 3 reload the comment preview through
     * loadThreeComments, even when no comment module is shown. Action 1 removes a comment locally,
     * and any other action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteCommentEvent event) {
        if (event.getType() != 1) {
            return;
        }
        if (event.getGameId() != viewModel.getGameDetailInfo().getGameId()) {
            return;
        }
        if (event.getAction() == 2 || event.getAction() == 3) {
            viewModel.loadThreeComments();
            return;
        }
        if (event.getAction() != 1) {
            return;
        }
        List<Object> items = viewModel.getItems().getList();
        int commentModulePos = ListUtils.getTargetClassIndex(items, GameCommentListBean.class);
        if (ListUtils.isValidPos(commentModulePos)) {
            boolean hasChanged = false;
            GameCommentListBean listBean = (GameCommentListBean) items.get(commentModulePos);
            // Removes the first comment whose id matches. The raw count goes down by one (10
            // becomes 9), and the formatted count is recomputed by NumUtils.calculate. The break
            // right after remove stops the for-each before it iterates a list it has just changed.
            if (!ListUtils.isEmpty(listBean.getList())) {
                for (CommentInfo t : listBean.getList()) {
                    if (t.getId() == event.getCommentId()) {
                        listBean.setCommentCount(listBean.getCommentCount() - 1);
                        String calculateCount = NumUtils.calculate(listBean.getFormatCommentCount(), false);
                        listBean.setFormatCommentCount(calculateCount);
                        listBean.getList().remove(t);
                        hasChanged = true;
                        break;
                    }
                }
            }
            // The row is redrawn only when a comment was actually removed.
            if (hasChanged) {
                notifyItemChanged(commentModulePos);
            }
        }
    }
}
