/*
 * Lazily creates one shared analytics client and sends events to it. The first getInstance call
 * builds the singleton, whose constructor puts a language property, builds the option, user and
 * media objects, and initializes MobileAnalytics. track checks the BigDataInfo on the caller's
 * thread and then hands commitEvent to TaskRunner. commitEvent refreshes the shared user's ids,
 * copies only the populated fields into a MobileEvent and commits it.
 */
package app.common;

import android.text.TextUtils;
import android.util.Log;

import cn.m4399.analy.api.AnalyticsMedia;
import cn.m4399.analy.api.AnalyticsOptions;
import cn.m4399.analy.api.AnalyticsUser;
import cn.m4399.analy.api.MobileAnalytics;
import cn.m4399.analy.api.MobileEvent;

import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.DeviceId;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;

import app.channel.ChannelManager;
import app.http.TaskRunner;
import app.language.LanguageHelper;
import user.UserManager;

/**
 * 大数据汇报
 */
public class AnalyticsTracker {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * tracker to other threads.
     */
    private volatile static AnalyticsTracker instance;

    /**
     * Kept after initialization so that commitEvent can rewrite its device id and user id before
     * each event.
     */
    private AnalyticsUser user;

    private AnalyticsTracker() {
        initAnalytics();
    }

    /**
     * The first check skips the lock in the common case, and the second check inside the lock
     * stops two racing threads from both constructing a tracker.
     */
    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                if (instance == null) {
                    instance = new AnalyticsTracker();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化大数据
     */
    private void initAnalytics() {
        // The language property is put before the initializer runs, so it is set ahead of the
        // first event.
        setLanguageProperty();
        AnalyticsOptions options = new AnalyticsOptions()
                .withAutoTrace(true)
                .withFlushBuffSize(1)
                .withFlushInterval(1)
                .useAutoViewStat(true);
        if (!AppPackageUtils.isDebugMode()) {
            options.useDebuggable(true);
        }
        // The ids captured here reflect startup state only, and commitEvent sets both again on
        // this same object before every event.
        user = new AnalyticsUser()
                .withVid(DeviceId.get().getDeviceId())
                .withUid(String.valueOf(UserManager.getInstance().getUserId()));
        AnalyticsMedia media = new AnalyticsMedia()
                .withMediaId("YOUR_ANALYTICS_MEDIA_ID")
                .withChannelId(ChannelManager.getChannel());
        new MobileAnalytics.Initializer(ContextUtils.getContext())
                .withMedia(media).withUser(user).withOptions(options).initialize();
    }

    /**
     * 提交大数据事件
     */
    private void commitEvent(BigDataInfo bigDataInfo) {
        // 如果user为空则重新初始化一次大数据
        if (user == null) {
            // initAnalytics assigns user, so after this branch the withVid call below has an
            // object to work on.
            initAnalytics();
        }
        // Reading the ids on every event means events sent after a login or logout carry the user
        // id of that moment, not the one seen at startup.
        user.withVid(DeviceId.get().getDeviceId()).withUid(String.valueOf(UserManager.getInstance().getUserId()));

        // The event name was already checked as non-empty in track, and each optional field below
        // is attached only when it holds a value, so absent data adds no key.
        final MobileEvent builder = MobileEvent.maker(bigDataInfo.getEventName());
        // gameid
        builder.property("gameid", bigDataInfo.getGameId());

        // 来源页面
        if (!TextUtils.isEmpty(bigDataInfo.getPrePlace())) {
            // 来源页面
            builder.property("pre_place", bigDataInfo.getPrePlace());
            // 来源页面位置
            builder.property("pre_place_pos", bigDataInfo.getPrePlacePos());
        }
        // 当前页面
        if (!TextUtils.isEmpty(bigDataInfo.getPlace())) {
            // 当前页面
            builder.property("place", bigDataInfo.getPlace());
            // 当前页面位置
            builder.property("place_pos", bigDataInfo.getPlacePos());
        }
        // 透传字段
        if (!TextUtils.isEmpty(bigDataInfo.getPassThrough())) {
            builder.property("passthrough", bigDataInfo.getPassThrough());
        }
        // 服务器
        if (!TextUtils.isEmpty(bigDataInfo.getServer())) {
            builder.property("g_server", bigDataInfo.getServer());
        }
        // 游戏标签
        if (!TextUtils.isEmpty(bigDataInfo.getTagsStr())) {
            builder.property("g_classify_multiple", bigDataInfo.getTagsStr());
        }
        // 游戏标签(小游戏)
        if (!TextUtils.isEmpty(bigDataInfo.getMiniTagsStr())) {
            builder.property("minig_classify_multiple", bigDataInfo.getMiniTagsStr());
        }
        // 搜索词
        if (!TextUtils.isEmpty(bigDataInfo.getSearchKeyWord())) {
            builder.property("searchterm", bigDataInfo.getSearchKeyWord());
        }
        // 标签Id
        if (bigDataInfo.getTagId() != 0) {
            // A tag id of 0 counts as unset and is not sent.
            builder.property("g_classify", bigDataInfo.getTagId());
        }
        // 标签名称
        if (!TextUtils.isEmpty(bigDataInfo.getTagTitle())) {
            builder.property("classify_name", bigDataInfo.getTagTitle());
        }
        // 开发商id
        if (bigDataInfo.getDeveloperId() != null) {
            builder.property("developer_id", bigDataInfo.getDeveloperId());
        }
        // 开发商名称
        if (!TextUtils.isEmpty(bigDataInfo.getDeveloperName())) {
            builder.property("developer_name", bigDataInfo.getDeveloperName());
        }
        // 语言
        if (!TextUtils.isEmpty(bigDataInfo.getLanguage())) {
            builder.property("language", bigDataInfo.getLanguage());
        }
        // 是否小游戏
        if (bigDataInfo.getIsMiniGame()) {
            // Because of the guard, is_minigame is only ever sent with the value true, and
            // non-mini games omit the key.
            builder.property("is_minigame", bigDataInfo.getIsMiniGame());
        }
        // 小游戏分类id
        if (bigDataInfo.getMiniGameClassifyId() > 0) {
            // Only positive class ids are sent, so 0 or a negative value counts as unset.
            builder.property("minigame_classify_id", bigDataInfo.getMiniGameClassifyId());
        }
        if (AppPackageUtils.isDebugMode()) {
            Log.e("Playbox", bigDataInfo.toString());
        }
        builder.commit();
    }

    /**
     * 提交大数据事件
     */
    public void track(BigDataInfo bigDataInfo) {
        // A null info or a missing event name is dropped here, before any background work is
        // queued, so commitEvent can rely on both being present.
        if (bigDataInfo == null || TextUtils.isEmpty(bigDataInfo.getEventName())) {
            return;
        }
        // track returns at once. The info object is read later on the TaskRunner side, so changes
        // made to it after this call may show up in the sent event.
        TaskRunner.execute(() -> commitEvent(bigDataInfo));
    }

    /*
     * 用户属性独立于事件上报
     * */
    public void setLanguageProperty() {
        // Called from initAnalytics and also public. Each run reads the current display name and
        // puts it under the language key.
        MobileAnalytics.put("language", LanguageHelper.getInstance().getLanguageDisplayName());
    }

}
