package user;

import android.text.TextUtils;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.JsonUtils;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.model.entity.Region;
import com.sellavo.play.model.entity.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashSet;
import java.util.Set;

import app.event.ActivityCloseEvent;
import event.TimedInfo;

/**
 * Holds the signed-in user: the account returned by the last login, kept in the key-value store
 * so it survives a restart, and dropped on logout or when the server rejects the token. Every
 * per-user question (is this me, which token do requests carry) is answered here.
 */
public class UserManager {

    /** JSON of the signed-in user's UserInfo; absent while logged out. */
    private static final String KEY_USER_INFO = "current_user_info";

    /** Black status values that mean the user is on the blacklist (see the blacklist screen). */
    private static final int BLACK_STATUS_ADDED = 2;
    private static final int BLACK_STATUS_ADDED_MUTUAL = 4;

    /** Login ways as stored in UserInfo.loginWay. */
    private static final int LOGIN_WAY_PHONE = 1;
    private static final int LOGIN_WAY_EMAIL = 2;
    private static final int LOGIN_WAY_GOOGLE = 3;
    private static final int LOGIN_WAY_WECHAT = 4;

    /** Kotlin callers read the instance as a property. */
    public static final UserManager instance = new UserManager();

    private UserInfo userInfo;

    private boolean loaded;

    /** Users the signed-in user has blacklisted during this session. */
    private final Set<Long> blackList = new HashSet<>();

    private UserManager() {
        // Blacklist changes arrive as TimedInfo events from the user repository.
        EventBus.getDefault().register(this);
    }

    public static UserManager getInstance() {
        return instance;
    }

    public static UserManager get() {
        return instance;
    }

    public static UserManager instance() {
        return instance;
    }

    /**
     * The stored user is read on first use rather than at class load, when the store may not be
     * open yet.
     */
    private synchronized void ensureLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        String json = KVUtils.get().getString(KEY_USER_INFO);
        if (!TextUtils.isEmpty(json)) {
            userInfo = JsonUtils.json2object(json, UserInfo.class);
        }
    }

    /**
     * The signed-in user, or null while logged out.
     */
    public synchronized UserInfo getUserInfo() {
        ensureLoaded();
        return userInfo;
    }

    /**
     * Replaces the signed-in user and stores it; null logs out.
     */
    public synchronized void setUserInfo(UserInfo info) {
        loaded = true;
        userInfo = info;
        if (info == null) {
            blackList.clear();
        }
        saveUserInfo();
    }

    /**
     * Called after a successful login with the account the server returned.
     */
    public void login(UserInfo info) {
        setUserInfo(info);
    }

    /**
     * Writes the current user back to the store after its fields were changed in place.
     */
    public synchronized void saveUserInfo() {
        if (userInfo == null) {
            KVUtils.get().remove(KEY_USER_INFO);
        } else {
            KVUtils.get().putString(KEY_USER_INFO, JsonUtils.object2json(userInfo));
        }
    }

    public boolean isLogin() {
        return getUserInfo() != null;
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    /**
     * Only logging out is meaningful here: a login needs the account, which comes through
     * {@link #login(UserInfo)}.
     */
    public void setLoggedIn(boolean loggedIn) {
        if (!loggedIn) {
            setUserInfo(null);
        }
    }

    /**
     * Forgets the user and tells the open screens, which redraw their logged-out state.
     */
    public void logout() {
        setUserInfo(null);
        EventBus.getDefault().post(new ActivityCloseEvent(2));
    }

    /** Without an account the app runs as a guest. */
    public boolean isGuestMode() {
        return !isLogin();
    }

    public long getUserId() {
        UserInfo info = getUserInfo();
        return info == null ? 0L : info.getUserId();
    }

    public long getUid() {
        return getUserId();
    }

    /** The user id as the app logs report it; empty while logged out. */
    public String getAppUid() {
        return isLogin() ? String.valueOf(getUserId()) : "";
    }

    public boolean isCurrentUser(long userId) {
        return isLogin() && userId == getUserId();
    }

    public boolean isSelf(long userId) {
        return isCurrentUser(userId);
    }

    public boolean isMe(long userId) {
        return isCurrentUser(userId);
    }

    public String getToken() {
        UserInfo info = getUserInfo();
        return info == null || info.getUserToken() == null ? "" : info.getUserToken();
    }

    public String getNickname() {
        UserInfo info = getUserInfo();
        return info == null ? "" : info.getNickname();
    }

    /** The name shown for the account on the authorisation page. */
    public String getUsername() {
        return getNickname();
    }

    public String getAvatar() {
        UserInfo info = getUserInfo();
        return info == null ? "" : info.getAvatar();
    }

    public String getAvatarUrl() {
        return getAvatar();
    }

    public String getSignature() {
        UserInfo info = getUserInfo();
        return info == null ? null : info.getSignature();
    }

    public Integer getSex() {
        UserInfo info = getUserInfo();
        return info == null ? Integer.valueOf(0) : info.getSex();
    }

    public String getBirthday() {
        UserInfo info = getUserInfo();
        return info == null ? null : info.getBirthday();
    }

    public int getAge() {
        UserInfo info = getUserInfo();
        return info == null ? 0 : info.getAge();
    }

    public void setAge(int age) {
        UserInfo info = getUserInfo();
        if (info != null) {
            info.setAge(age);
            saveUserInfo();
        }
    }

    /**
     * Real-name verification status of the account (1 = verified).
     */
    public int getRealNameStatus() {
        UserInfo info = getUserInfo();
        Integer status = info == null ? null : info.getIdCardStatus();
        return status == null ? 0 : status;
    }

    public int getStatus() {
        return getRealNameStatus();
    }

    public void setStatus(int status) {
        UserInfo info = getUserInfo();
        if (info != null) {
            info.setIdCardStatus(status);
            saveUserInfo();
        }
    }

    /** The popcorn balance ("bmh") of the account. */
    public int getPopcornCount() {
        UserInfo info = getUserInfo();
        return info == null ? 0 : info.getPopcorn();
    }

    public int getGkBmh() {
        return getPopcornCount();
    }

    public void setGkBmh(int gkBmh) {
        UserInfo info = getUserInfo();
        if (info != null) {
            info.setPopcorn(gkBmh);
            saveUserInfo();
        }
    }

    public void updateRegion(Region region) {
        UserInfo info = getUserInfo();
        if (info != null) {
            info.setRegion(region);
            saveUserInfo();
        }
    }

    public void setLoginAccount(String loginAccount) {
        UserInfo info = getUserInfo();
        if (info != null) {
            info.setLoginAccount(loginAccount);
            saveUserInfo();
        }
    }

    /**
     * Icon of the way an account signs in, 0 for an unknown way.
     */
    public int getLoginWayIcon(int loginWay) {
        switch (loginWay) {
            case LOGIN_WAY_PHONE:
                return R.drawable.ic_login_phone;
            case LOGIN_WAY_EMAIL:
                return R.drawable.ic_login_email;
            case LOGIN_WAY_GOOGLE:
                return R.drawable.ic_login_google;
            case LOGIN_WAY_WECHAT:
                return R.drawable.ic_login_wechat;
            default:
                return 0;
        }
    }

    public synchronized boolean isBlackList(long userId) {
        return blackList.contains(userId);
    }

    /**
     * A black status change for a user: startTime carries the user id, duration the new status.
     */
    @Subscribe
    public synchronized void onEvent(TimedInfo info) {
        if (info.getDuration() == BLACK_STATUS_ADDED || info.getDuration() == BLACK_STATUS_ADDED_MUTUAL) {
            blackList.add(info.getStartTime());
        } else {
            blackList.remove(info.getStartTime());
        }
    }
}
