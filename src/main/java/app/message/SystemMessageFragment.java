/*
 * Hosts the system-message screen: a horizontal tab strip built from the cached nav list, and a
 * child list fragment placed in msg_system_container. Choosing a tab records it as the selected
 * nav in the list's view model, marks only that tab selected and refreshes the list. EventBus
 * actions mark the items read, redraw both lists, or set the list's hasNext flag, which onResume
 * turns into a refresh on the next resume.
 */
package app.message;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.databinding.FragmentMessageSystemBinding;
import com.sellavo.play.model.entity.message.ItemSystemBean;
import com.sellavo.play.model.entity.message.MsgNav;

import app.event.MessageActionEvent;
import app.message3.AppCacheHolder;
import app.navigation.Navigator;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.decoration.SimpleFlexibleDecoration;
import listener.OnItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@Route(name = "主界面-消息-系统通知", path = "/page/msg/system")
public class SystemMessageFragment extends BaseHiltFragment<FragmentMessageSystemBinding> {

    private SystemMessageListFragment listFragment;
    private MessageTabAdapter tabAdapter;
    /**
     * False until the first onResume completes, so the empty-list reload happens only on later
     * resumes.
     */
    private boolean resumed = false;

    @Override
    public void observeViewModel() {
        setupTabs();

        listFragment = Navigator.getPService();
        // Gives the list fragment a back-reference so it can redraw the tabs after deletes and
        // reads.
        listFragment.setSystemMessageFragment(this);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.msg_system_container, listFragment)
                .commit();
    }

    private void setupTabs() {
        List<MsgNav> navList = AppCacheHolder.getInstance().getNavList();
        tabAdapter = new MessageTabAdapter(navList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.tabRecyclerView.setLayoutManager(layoutManager);
        binding.tabRecyclerView.addItemDecoration(new SimpleFlexibleDecoration.Builder(getContext())
                .color(0)
                .size(DensityUtils.dp2px(6.0F))
                .build());
        binding.tabRecyclerView.setAdapter(tabAdapter);

        tabAdapter.setOnTabSelectedListener((OnItemClickListener<MsgNav>) (view, position, navBean) -> {
            // Compared by identity with the view model's current nav, so a tab that is already
            // chosen causes no refresh.
            if (listFragment.viewModel.getSelectedNav() == navBean) return;

            listFragment.viewModel.setSelectedNav(navBean);
            // Exactly one tab ends up selected: the one just clicked.
            for (MsgNav msg : navList) {
                msg.setSelected(msg == navBean);
            }
            tabAdapter.notifyDataSetChanged();
            listFragment.viewModel.onRefresh();
        });
    }

    @Override public void onResume() {
        super.onResume();
        if (AppCacheHolder.getInstance().getUnreadData() != null) {
            EventBus.getDefault().post(new MessageActionEvent("refresh_message_child_tab_red_hot"));
        }
        // A refresh event sets hasNext; clearing it here turns each such event into one refresh on
        // the next resume.
        if (listFragment.viewModel != null && listFragment.viewModel.getHasNext()) {
            listFragment.viewModel.setHasNext(false);
            listFragment.viewModel.onRefresh();
        }
        // On a repeat resume, an empty list is reloaded; the early return leaves resumed already
        // true.
        if (resumed && listFragment.viewModel!=null && listFragment.viewModel.isListEmpty()) {
            listFragment.viewModel.onRefresh();
            return;
        }
        resumed = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageActionEvent actionEvent) {
        String action = actionEvent.getAction();
        if ("clear".equals(action)) {
            // Marks the list's ItemSystemBean entries read through markAsRead, then redraws the
            // tabs and the list so the read state shows.
            ListUtils.loopTransformAction(listFragment.viewModel.getItems().getList(), ItemSystemBean.class, SystemMessageFragment::markAsRead);
            tabAdapter.notifyDataSetChanged();
            listFragment.notifyDataSetChanged();
        } else if ("refresh_system_nav_message_num".equals(action)) {
            tabAdapter.notifyDataSetChanged();
            listFragment.notifyDataSetChanged();

            // The empty state follows the nav list, not the message list.
            if (ListUtils.isEmpty(AppCacheHolder.getInstance().getNavList())) {
                listFragment.showEmpty();
            } else {
                listFragment.showContent();
            }
        } else if ("refresh".equals(action)) {
            // Only flags the list here; the reload itself happens in the next onResume.
            listFragment.viewModel.setHasNext(true);
        }
    }

    /**
     * The position argument is unused; the signature only matches the callback that
     * loopTransformAction expects.
     */
    private static void markAsRead(int position, ItemSystemBean item) {
        item.setRead(true);
    }

    public MessageTabAdapter getTabAdapter() {
        return tabAdapter;
    }
}
