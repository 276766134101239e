package app.message3;

import androidx.lifecycle.ViewModel;

import com.sellavo.play.model.entity.MessageNumInfo;
import com.sellavo.play.model.entity.message.MsgNav;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.event.MessageActionEvent;

import com.sellavo.play.ui.main.MainViewModel;

/**
 * Process-wide cache of the message counters and of the nav tabs of the message lists, so the
 * main tab badge and the message pages read the same numbers. Every change is announced with a
 * {@link MessageActionEvent}.
 *
 * <p>Unread types: 0 reply, 1 like, 2 follow (the interaction messages); any other type is the id
 * of a system message nav.
 */
public final class AppCacheHolder {

    public static final AppCacheHolder instance = new AppCacheHolder();

    private static final String ACTION_NUM_INFO = "refresh_num_info_interface";
    private static final String ACTION_RED_DOT = "refresh_message_tab_red_hot";
    private static final String ACTION_CHILD_TAB_NUM = "refresh_interaction_child_tab_message_num";

    private MessageNumInfo messageNumInfo;
    private List<MsgNav> navList = new ArrayList<>();
    private boolean cacheValid;
    private WeakReference<ViewModel> boundViewModel;

    private AppCacheHolder() {
    }

    public static AppCacheHolder getInstance() {
        return instance;
    }

    public static AppCacheHolder get() {
        return instance;
    }

    // ---- counters ----------------------------------------------------------------------------

    public synchronized MessageNumInfo getMessageNumInfo() {
        return messageNumInfo;
    }

    /**
     * The counters, or null before the first load; pages test it to know whether badges exist.
     */
    public synchronized MessageNumInfo getUnreadData() {
        return messageNumInfo;
    }

    /**
     * Stores fresh counters; notify announces them to the pages.
     */
    public void updateMessageNumInfo(MessageNumInfo info, boolean notify) {
        synchronized (this) {
            if (info == null) {
                return;
            }
            messageNumInfo = info;
            cacheValid = true;
        }
        if (notify) {
            EventBus.getDefault().post(new MessageActionEvent(ACTION_NUM_INFO));
        }
        // The counts are handed on to the interaction page's reply, like and follower chips,
        // however they came.
        EventBus.getDefault().post(new MessageActionEvent(ACTION_CHILD_TAB_NUM));
    }

    public void setMessageNumInfo(MessageNumInfo info, boolean notify) {
        updateMessageNumInfo(info, notify);
    }

    public void updateMessageNum(MessageNumInfo info, boolean notify) {
        updateMessageNumInfo(info, notify);
    }

    public void updateNumInfo(MessageNumInfo info, boolean notify) {
        updateMessageNumInfo(info, notify);
    }

    public synchronized int getUnreadCount() {
        return messageNumInfo == null ? 0 : messageNumInfo.getTotal();
    }

    public synchronized int getTotalNum() {
        return getUnreadCount();
    }

    public synchronized int getSystemNum() {
        return messageNumInfo == null ? 0 : messageNumInfo.getSystemNum();
    }

    public synchronized int getGameNum() {
        return messageNumInfo == null ? 0 : messageNumInfo.getGameNum();
    }

    public synchronized int getInteractionNum() {
        return messageNumInfo == null ? 0 : messageNumInfo.getInteractionNum();
    }

    /**
     * One message of the given type was read.
     */
    public void reduceUnreadCount(int type) {
        synchronized (this) {
            MessageNumInfo info = messageNumInfo;
            if (info == null) {
                return;
            }
            switch (type) {
                case 0:
                    info.setReplyNum(info.getReplyNum() - 1);
                    info.setInteractionNum(info.getInteractionNum() - 1);
                    break;
                case 1:
                    info.setLikeNum(info.getLikeNum() - 1);
                    info.setInteractionNum(info.getInteractionNum() - 1);
                    break;
                case 2:
                    info.setAttentionNum(info.getAttentionNum() - 1);
                    info.setInteractionNum(info.getInteractionNum() - 1);
                    break;
                default:
                    for (MsgNav nav : navList) {
                        if (nav.getId() == type && nav.getMsgNum() > 0) {
                            nav.setMsgNum(nav.getMsgNum() - 1);
                        }
                    }
                    info.setSystemNum(info.getSystemNum() - 1);
                    break;
            }
            info.setTotal(info.getTotal() - 1);
        }
        EventBus.getDefault().post(new MessageActionEvent(ACTION_RED_DOT));
    }

    public void decreaseUnreadCount(int type) {
        reduceUnreadCount(type);
    }

    public void decreaseMessageNum(int type) {
        reduceUnreadCount(type);
    }

    public void decreaseUnread(int type) {
        reduceUnreadCount(type);
    }

    public void updateUnreadCount(int type) {
        reduceUnreadCount(type);
    }

    /**
     * The messages of one game were read: its nav and the game counter drop by the nav's count,
     * or by one when the game has no nav.
     */
    public void markGameMsgRead(long gameId) {
        synchronized (this) {
            MessageNumInfo info = messageNumInfo;
            if (info == null) {
                return;
            }
            int read = 1;
            for (MsgNav nav : navList) {
                if (nav.getId() == gameId && nav.getMsgNum() > 0) {
                    read = nav.getMsgNum();
                    nav.setMsgNum(0);
                }
            }
            info.setGameNum(info.getGameNum() - read);
            info.setTotal(info.getTotal() - read);
        }
        EventBus.getDefault().post(new MessageActionEvent(ACTION_RED_DOT));
    }

    public void clearAll() {
        synchronized (this) {
            if (messageNumInfo != null) {
                messageNumInfo.clear();
            }
            for (MsgNav nav : navList) {
                nav.setMsgNum(0);
            }
        }
        EventBus.getDefault().post(new MessageActionEvent("clear"));
    }

    public void clearInteraction() {
        synchronized (this) {
            MessageNumInfo info = messageNumInfo;
            if (info != null) {
                info.setTotal(info.getTotal() - info.getInteractionNum());
                info.setInteractionNum(0);
                info.setReplyNum(0);
                info.setLikeNum(0);
                info.setAttentionNum(0);
            }
        }
        EventBus.getDefault().post(new MessageActionEvent("clear"));
    }

    public void clearSystem() {
        synchronized (this) {
            MessageNumInfo info = messageNumInfo;
            if (info != null) {
                info.setTotal(info.getTotal() - info.getSystemNum());
                info.setSystemNum(0);
            }
            for (MsgNav nav : navList) {
                nav.setMsgNum(0);
            }
        }
        EventBus.getDefault().post(new MessageActionEvent("clear"));
    }

    public void clearGame() {
        synchronized (this) {
            MessageNumInfo info = messageNumInfo;
            if (info != null) {
                info.setTotal(info.getTotal() - info.getGameNum());
                info.setGameNum(0);
            }
        }
        EventBus.getDefault().post(new MessageActionEvent("clear"));
    }

    // ---- nav tabs ----------------------------------------------------------------------------

    public synchronized List<MsgNav> getNavList() {
        return navList;
    }

    /**
     * The list is kept as given, so pages that hold it see later count changes.
     */
    public synchronized void setNavList(List<MsgNav> list) {
        navList = list == null ? new ArrayList<>() : list;
    }

    public void updateNavList(List<MsgNav> list) {
        setNavList(list);
    }

    public void saveNavs(List<MsgNav> list) {
        setNavList(list);
    }

    // ---- life ----------------------------------------------------------------------------------

    /**
     * False asks for a reload: the main screen loads the counters again when it resumes.
     */
    public synchronized void setCacheValid(boolean valid) {
        cacheValid = valid;
        reloadIfStale();
    }

    public synchronized boolean isCacheValid() {
        return cacheValid;
    }

    /**
     * Remembers the main screen's view model without keeping it alive.
     */
    public synchronized void bindViewModel(ViewModel viewModel) {
        boundViewModel = new WeakReference<>(viewModel);
        reloadIfStale();
    }

    /**
     * Asks the bound main screen for fresh counters while the cache is stale; the main view
     * model skips the request for a signed-out user.
     */
    private void reloadIfStale() {
        ViewModel viewModel = getBoundViewModel();
        if (!cacheValid && viewModel instanceof MainViewModel) {
            ((MainViewModel) viewModel).loadMessageNumInfo(false);
        }
    }

    public synchronized ViewModel getBoundViewModel() {
        return boundViewModel == null ? null : boundViewModel.get();
    }

    public synchronized void release() {
        messageNumInfo = null;
        navList = new ArrayList<>();
        cacheValid = false;
        boundViewModel = null;
    }
}
