/*
 * One list tab of a user's dynamic feed, chosen by type: 0 for all, 1 for comments, 2 for replies.
 * It hands userId and type to DynamicPageViewModel, registers the comment and reply item binders
 * and shows an empty message that depends on the type. EventBus handlers run on the main thread
 * and edit the view model's item list in place. Deletes remove matching comment or reply items,
 * likes update the flag and count of matching items, appointment changes go to AppointmentHelper,
 * and an ActivityCloseEvent passes its data to the view model's login status handler.
 */
package com.sellavo.play.ui.home.dynamic;

import app.common.AppointmentHelper;
import app.decoration.SimpleFlexibleDecoration;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.model.entity.home.user.HomeDynamicBean;
import com.sellavo.play.model.entity.home.user.ItemCommentInfo;
import com.sellavo.play.model.entity.home.user.ItemReplyInfo;

import java.util.List;

import app.event.ActivityCloseEvent;
import app.event.AppointmentChangedEvent;
import app.event.DeleteCommentEvent;
import event.LikeInfo;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/page/home/dynamic/tab", name = "个人主页-动态")
public class DynamicPageFragment extends DynamicHiltListFragment<DynamicPageViewModel> {

    @Autowired(name = "userId", desc = "用户id") long userId;
    @Autowired(name = "type", desc = "列表类型，0表示全部，1表示评论，2表示回复") int type;

    @Override
    public int getStateLayoutId() {
        return DensityUtils.dp2px(80);
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        viewModel.setUserId(userId);
        viewModel.setType(type);
        addItemBinders();
        adapter.setShowAll(false);
    }

    private void addItemBinders() {
        addItemBinder(new HomeCommentBinder());
        addItemBinder(new HomeReplyBinder());
    }

    @Override
    public void setAdapterItems(List<Object> items) {
        // Replaces the adapter's whole list with the given items.
        adapter.setList(items);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Draws 4 dp dividers in the divider colour; the decoration is given the adapter.
        return new SimpleFlexibleDecoration.Builder(getContext())
                .setColor(getColor(R.color.divider))
                .setSize(ResUtils.getDimensionPixelSize(R.dimen.dp4))
                .setAdapter(adapter)
                .build();
    }

    @Override
    public void showEmpty() {
        // Any type other than 0, 1 or 2 shows no empty message at all.
        if (type == 0) {
            super.showEmptyRes(R.string.home_dynamic_publish_empty);
        } else if (type == 1) {
            super.showEmptyRes(R.string.home_dynamic_comment_empty);
        } else if (type == 2) {
            super.showEmptyRes(R.string.home_dynamic_reply_empty);
        }
    }

    private void showEmptyIfNeeded() {
        // Reads the live list after an edit, and only ever shows the empty state, never hides it.
        List<Object> items = viewModel.getItems().getList();
        if (ListUtils.isEmpty(items)) {
            showEmpty();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteCommentEvent event) {
        long fid = event.getFid();
        long id = event.getId();
        // Only types 1 and 5 act; any other type leaves the list unchanged.
        int eventType = event.getType();
        // This is the view model's own list, edited in place, so the adapter is told about it
        // afterwards.
        List<Object> items = viewModel.getItems().getList();
        // 1: comment deleted, 5: reply deleted
        if (eventType == 1) {
            ListUtils.ConditionFilter<ItemCommentInfo> filter = new ListUtils.ConditionFilter<ItemCommentInfo>() {
                @Override
                public boolean filter(ItemCommentInfo target) {
                    HomeDynamicBean home = target.getDynamicBean();
                    // Both fid and id must match: an event with fid 10 and id 3 removes only items
                    // whose bean has fid 10 and id 3.
                    return home.getFid() == fid && home.getId() == id;
                }
            };
            // The class argument limits the filter to comment items; after removal the adapter is
            // refreshed and the empty state checked.
            ListUtils.deleteTargetFromList(items, ItemCommentInfo.class, filter);
            notifyAdapterChanged();
            showEmptyIfNeeded();
        } else if (eventType == 5) {
            ListUtils.ConditionFilter<ItemReplyInfo> filter = new ListUtils.ConditionFilter<ItemReplyInfo>() {
                @Override
                public boolean filter(ItemReplyInfo target) {
                    HomeDynamicBean home = target.getDynamicBean();
                    return home.getFid() == fid && home.getId() == id;
                }
            };
            // Same steps as the comment branch, applied to reply items.
            ListUtils.deleteTargetFromList(items, ItemReplyInfo.class, filter);
            notifyAdapterChanged();
            showEmptyIfNeeded();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LikeInfo likeInfo) {
        // Only events with code 1 are acted on.
        if (likeInfo.getCode() != 1) {
            return;
        }
        // Status 1 or 2 picks comment or reply items; any other status changes nothing.
        int status = likeInfo.getStatus();
        // The liked item's id arrives in the end time field and its fid in the start time field.
        long id = likeInfo.getEndTime();
        // 1: comment liked, 2: reply liked
        if (status == 1) {
            ListUtils.LoopTransformAction<ItemCommentInfo> action = new ListUtils.LoopTransformAction<ItemCommentInfo>() {
                @Override
                public void action(int position, ItemCommentInfo target) {
                    HomeDynamicBean home = target.getDynamicBean();
                    // Each item matching both fid and id gets the new like flag and count and is
                    // redrawn at the position the loop reports.
                    if (likeInfo.getStartTime() == home.getFid() && id == home.getId()) {
                        home.setLike(likeInfo.isEnabled());
                        home.setLikeNum(likeInfo.getLikeNum());
                        notifyItemChanged(position);
                    }
                }
            };
            ListUtils.loopTransformAction(viewModel.getItems().getList(), ItemCommentInfo.class, action);
        } else if (status == 2) {
            ListUtils.LoopTransformAction<ItemReplyInfo> action = new ListUtils.LoopTransformAction<ItemReplyInfo>() {
                @Override
                public void action(int position, ItemReplyInfo target) {
                    HomeDynamicBean home = target.getDynamicBean();
                    if (likeInfo.getStartTime() == home.getFid() && id == home.getId()) {
                        home.setLike(likeInfo.isEnabled());
                        home.setLikeNum(likeInfo.getLikeNum());
                        notifyItemChanged(position);
                    }
                }
            };
            ListUtils.loopTransformAction(viewModel.getItems().getList(), ItemReplyInfo.class, action);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppointmentChangedEvent event) {
        // Delegates to AppointmentHelper with the view model's current list; this handler makes no
        // adapter refresh of its own.
        AppointmentHelper.updateAppointment(viewModel.getItems().getList(), event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityCloseEvent event) {
        viewModel.onLoginStatusChanged(event.getData());
    }
}
