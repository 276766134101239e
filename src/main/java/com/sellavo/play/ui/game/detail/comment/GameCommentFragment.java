/*
 * Comments tab of a game detail page, built as a paged list whose rows include StarInfo,
 * MyCommentInfo, ItemFilterInfo and CommentInfo items, each drawn by a binder registered in
 * addItemBinders(). observeViewModel() hands the route arguments gameId and isMini to
 * GameCommentViewModel and also installs the footer, binders and scroll hooks. Filter bar choices
 * are stored in the view model and then reload the list through refresh(). EventBus events for
 * likes, cai, deletions and drafts of this game patch the loaded rows in place. ActivityCloseEvent
 * reloads the list, waiting for onResume() when the page is not resumed.
 */
package com.sellavo.play.ui.game.detail.comment;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.NumUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.model.entity.TagOption;
import com.sellavo.play.model.entity.comment.CommentInfo;
import com.sellavo.play.model.entity.comment.StarInfo;
import com.sellavo.play.model.entity.gamedetail.comment.ItemFilterInfo;
import com.sellavo.play.model.entity.gamedetail.comment.MyCommentInfo;
import com.sellavo.play.model.entity.login.LanguageType;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.action.ListDragEvent;
import app.event.ActivityCloseEvent;
import app.event.CommentCountChangeEvent;
import app.event.CommentDraftEvent;
import app.event.DeleteCommentEvent;
import event.DetailStats;
import event.LikeInfo;
import app.history.AppInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this ARouter path. GameCommentFragmentRouteBuilder creates the fragment from it
 * with gameId and isMini arguments.
 */
@Route(path = "/page/game/detail/comment", name = "游戏详情-评论")
public class GameCommentFragment extends GameCommentBaseFragment<GameCommentViewModel> {

    /**
     * Filled from the route arguments. The like, cai, delete and draft handlers drop events that
     * carry a different game id.
     */
    @Autowired(name = "gameId", desc = "游戏id")
    long gameId;
    @Autowired(name = "isMini", desc = "是否小游戏")
    boolean isMini;

    /**
     * Set when an ActivityCloseEvent arrives while isResumed() is false. It is consumed in onResume(), which
     * then reloads once.
     */
    private boolean pendingReload;

    /**
     * One binder per row kind. The filter adapter receives its sort, tag and language callbacks
     * before it is registered.
     */
    private void addItemBinders() {
        addItemBinder(new CommentStarScoreItem());
        addItemBinder(new MyCommentItem());
        final CommentFilterAdapter adapter = new CommentFilterAdapter();
        adapter.setSortClickListener(this::onSortClick);
        adapter.setTagClickListener(this::onTagClick);
        adapter.setLanguageSelectListener(this::onLanguageSelected);
        addItemBinder(adapter);
        addItemBinder(new CommentAdapter());
        addItemBinder(new CommentEmptyItem());
    }

    // ✅ 排序点击回调
    private void onSortClick(View view) {
        // The clicked view carries the sort key as its String tag, and any other tag type throws
        // ClassCastException.
        String sort = (String) view.getTag();
        viewModel.setSort(sort);
        viewModel.refresh();
    }

    // ✅ 标签点击回调
    private void onTagClick(View view) {
        // The tag must hold a TagOption. The selection is stored before refresh() reloads the
        // list.
        TagOption tag = (TagOption) view.getTag();
        viewModel.setSelectedTag(tag);
        viewModel.refresh();
    }

    /**
     * Like the sort and tag handlers, this stores the choice first and only then reloads through
     * refresh().
     */
    private void onLanguageSelected(View view, int position, LanguageType language) {
        viewModel.setSelectedLanguage(language);
        viewModel.refresh();
    }

    /**
     * Passes ids 0, 1 and 2 to adapter.setSelectedIds. observeViewModel() runs this before the
     * binders are added.
     */
    private void setupSortOptions() {
        ArrayList<Integer> sortArray = new ArrayList<>();
        sortArray.add(0);
        sortArray.add(1);
        sortArray.add(2);
        this.adapter.setSelectedIds(sortArray);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the StarInfo row on every resume so it reflects state that changed while the
        // page was hidden. If there is no StarInfo row, nothing is notified.
        List<Object> list = viewModel.getItems().getList();
        int starInfoPos = ListUtils.getTargetClassIndex(list, StarInfo.class);
        if (ListUtils.isValidPos(starInfoPos)) {
            notifyItemChanged(starInfoPos);
        }

        // Consumes the flag set by onEvent(ActivityCloseEvent) and reloads once without jumping to
        // the top.
        if (pendingReload) {
            pendingReload = false;
            viewModel.setShouldScrollTop(false);
            viewModel.onRefresh();
        }
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Dividers are dp05 thick in the outline color and inset by horizontal_margin on both
        // sides. The adapter, as visibility provider, decides which positions draw one.
        final int margin = ResUtils.getDimensionPixelSize(R.dimen.horizontal_margin);
        return new HorizontalDividerItemDecoration.Builder(getContext())
                .color(ResUtils.getColor(R.color.outline))
                .size(ResUtils.getDimensionPixelSize(R.dimen.dp05))
                .margin(margin, margin)
                .visibilityProvider(this.adapter)
                .build();
    }

    /**
     * Reloads at once when isResumed() is true. Otherwise it only sets pendingReload, and onResume() performs
     * the reload later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityCloseEvent event) {
        if (isResumed()) {
            viewModel.setShouldScrollTop(false);
            viewModel.onRefresh();
        } else {
            pendingReload = true;
        }
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // CommentFragment here is the load-more footer view, whose End state follows showEndView.
        this.adapter.getLoadMoreModule().setLoadMoreView(new CommentFragment());
        viewModel.setGameId(gameId);
        viewModel.setMiniGame(isMini);
        setGotoTopMarginBottom(DensityUtils.dp2px(80));

        setupSortOptions();
        addItemBinders();

        // Whenever the refreshing LiveData emits true, the scroll flag is cleared and the list
        // jumps to the first row. False values are ignored.
        viewModel.getRefreshingLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                if (refresh) {
                    viewModel.setShouldScrollTop(false);
                    getRecyclerView().scrollToPosition(0);
                }
            }
        });

        // Each time the user starts dragging the list, a ListDragEvent goes out on EventBus.
        // Flings and settling do not post one.
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                    EventBus.getDefault().post(new ListDragEvent());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LikeInfo event) {
        // Applies only events with code 1 and status 1 for this game, where startTime holds the
        // game id and endTime the comment id. A comment can sit in a CommentInfo row and also
        // inside the MyCommentInfo row, so both kinds are scanned. For example, endTime 42 with
        // likeNum 7 sets like and 7 likes on every row whose comment id is 42, and rebinds each of
        // those rows.
        if (event.getCode() != 1) return;
        if (event.getStartTime() != gameId) return;
        if (event.getStatus() != 1) return;
        final long commentId = event.getEndTime();
        List<Object> list = viewModel.getItems().getList();
        ListUtils.loopTransformAction(list, CommentInfo.class,
                new ListUtils.LoopTransformAction<CommentInfo>() {
                    @Override
                    public void action(int pos, CommentInfo info) {
                        if (commentId == info.getId()) {
                            info.setLike(event.isEnabled());
                            info.setLikeNum(event.getLikeNum());
                            notifyItemChanged(pos);
                        }
                    }
                });
        ListUtils.loopTransformAction(list, MyCommentInfo.class,
                new ListUtils.LoopTransformAction<MyCommentInfo>() {
                    @Override
                    public void action(int pos, MyCommentInfo info) {
                        CommentInfo commentInfo = info.getCommentInfo();
                        if (commentId == commentInfo.getId()) {
                            commentInfo.setLike(event.isEnabled());
                            commentInfo.setLikeNum(event.getLikeNum());
                            notifyItemChanged(pos);
                        }
                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DetailStats event) {
        // Uses the same filtering and two-pass update as the LikeInfo handler, but writes the cai
        // flag and caiNum instead of the like fields.
        if (event.getCode() != 1) return;
        if (event.getStartTime() != gameId) return;
        if (event.getStatus() != 1) return;
        final long commentId = event.getEndTime();
        List<Object> list = viewModel.getItems().getList();
        ListUtils.loopTransformAction(list, CommentInfo.class,
                new ListUtils.LoopTransformAction<CommentInfo>() {
                    @Override
                    public void action(int pos, CommentInfo info) {
                        if (commentId == info.getId()) {
                            info.setCai(event.isEnabled());
                            info.setCaiNum(event.getCaiNum());
                            notifyItemChanged(pos);
                        }
                    }
                });
        ListUtils.loopTransformAction(list, MyCommentInfo.class,
                new ListUtils.LoopTransformAction<MyCommentInfo>() {
                    @Override
                    public void action(int pos, MyCommentInfo info) {
                        CommentInfo commentInfo = info.getCommentInfo();
                        if (commentId == commentInfo.getId()) {
                            commentInfo.setCai(event.isEnabled());
                            commentInfo.setCaiNum(event.getCaiNum());
                            notifyItemChanged(pos);
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteCommentEvent event) {
        // Action 1 edits the loaded list in place, actions 2 and 3 reload from the top, and any
        // other action is ignored.
        if (event.getCode() != 1) return;
        if (event.getGameId() != gameId) return;
        final int deleteType = event.getAction();
        final List<Object> list = viewModel.getItems().getList();

        if (deleteType == 1) {
            // 删除我的评论
            int typePos = ListUtils.getTargetObjectIndex(list, MyCommentInfo.class,
                    info -> isMyCommentMatch(event, info));
            // Only the first matching row of each kind is removed. The CommentInfo lookup runs on
            // the list already shortened by the first removal.
            if (ListUtils.isValidPos(typePos)) {
                list.remove(typePos);
            }

            typePos = ListUtils.getTargetObjectIndex(list, CommentInfo.class,
                    info -> isCommentMatch(event, info));
            if (ListUtils.isValidPos(typePos)) {
                list.remove(typePos);
            }

            // Without a StarInfo row, the count is left alone and no CommentCountChangeEvent is
            // posted.
            int starPos = ListUtils.getTargetClassIndex(list, StarInfo.class);
            if (ListUtils.isValidPos(starPos)) {
                StarInfo oldStarInfo = (StarInfo) list.get(starPos);
                // The new count string is derived from the old formatted one by
                // NumUtils.calculate(..., false). It is then written to StarInfo and to the filter
                // bar's ItemFilterInfo.
                String newCommentCount = NumUtils.calculate(oldStarInfo.getFormatCommentCount(), false);
                // The score is read from StarInfo before any change and is sent along with the new
                // count.
                float oldMyScore = oldStarInfo.getScore();
                oldStarInfo.setFormatCommentCount(newCommentCount);
                EventBus.getDefault().post(new CommentCountChangeEvent(gameId, newCommentCount, oldMyScore));

                int filterPos = ListUtils.getTargetClassIndex(list, ItemFilterInfo.class);
                if (ListUtils.isValidPos(filterPos)) {
                    ItemFilterInfo filterInfo = (ItemFilterInfo) list.get(filterPos);
                    filterInfo.setCommentNum(newCommentCount);
                }
            }
            // Rebinds the whole list because removals shifted positions. It runs even when no row
            // matched.
            notifyAdapterChanged();
        } else if (deleteType == 2 || deleteType == 3) {
            // Unlike the close-event reload, this reload scrolls back to the top.
            viewModel.setShouldScrollTop(true);
            viewModel.onRefresh();
        }
    }

    private static boolean isMyCommentMatch(DeleteCommentEvent event, MyCommentInfo info) {
        return info.getCommentInfo().getId() == event.getCommentId();
    }

    private static boolean isCommentMatch(DeleteCommentEvent event, CommentInfo info) {
        return info.getId() == event.getCommentId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentDraftEvent event) {
        // AppInfo.timestamp is compared with gameId, and a null draft or one for another game is
        // ignored.
        AppInfo appInfo = event.getCommentDraft();
        if (appInfo != null && gameId == appInfo.timestamp) {
            viewModel.setCommentDraft(appInfo);

            // 更新我的评分
            List<Object> list = viewModel.getItems().getList();
            int starPos = ListUtils.getTargetClassIndex(list, StarInfo.class);
            if (ListUtils.isValidPos(starPos)) {
                StarInfo info = (StarInfo) list.get(starPos);
                // The draft is stored both in the view model and on the StarInfo row, which is
                // then rebound.
                info.setCommentDraft(appInfo);
                notifyItemChanged(starPos);
            }
        }
    }

    @Override
    public void setAdapterItems(List<Object> changeList) {
        // Replaces the adapter's whole list with changeList.
        this.adapter.setList(changeList);
    }

}
