/*
 * Holds the game detail response as Gson fills it from the server's JSON keys, with getters for
 * the page and setters for the few values that change locally (game id, download info, follow and
 * collect state). The info rows arrive as separate top-level fields, and getGameInfo() gathers
 * them into one GameBaseInfo the first time it is called, then caches it in a transient field. The
 * other transient fields start null and are set once their own requests return. The class also
 * implements two property interfaces: getPassThrough() always gives null and getTagsStr() builds a
 * comma-separated list from the tag titles.
 */
package com.sellavo.play.model.entity.gamedetail;

import com.google.gson.annotations.SerializedName;
import com.sellavo.play.model.entity.comment.GameCommentListBean;
import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.model.entity.gamedetail.detail.ActiveNotice;
import com.sellavo.play.model.entity.gamedetail.detail.BottomInfo;
import com.sellavo.play.model.entity.gamedetail.detail.CateRelateGame;
import com.sellavo.play.model.entity.gamedetail.detail.DevRelateGame;
import com.sellavo.play.model.entity.gamedetail.detail.Developer;
import com.sellavo.play.model.entity.gamedetail.detail.DeveloperMsg;
import com.sellavo.play.model.entity.gamedetail.detail.GameBaseInfo;
import com.sellavo.play.model.entity.gamedetail.detail.GameDetailExtInfo;
import com.sellavo.play.model.entity.gamedetail.detail.GameDetailStatus;
import com.sellavo.play.model.entity.gamedetail.detail.GameEvent;
import com.sellavo.play.model.entity.gamedetail.detail.GameHistory;
import com.sellavo.play.model.entity.gamedetail.detail.GameImage;
import com.sellavo.play.model.entity.gamedetail.detail.PrivacyInfo;
import com.sellavo.play.model.entity.gamedetail.detail.PrizeInfo;
import com.sellavo.play.model.entity.gamedetail.detail.Publisher;
import com.sellavo.play.model.entity.gamedetail.detail.ShareStatus;
import com.sellavo.play.model.entity.gamedetail.detail.TagsInfo;
import com.sellavo.play.model.entity.gamedetail.detail.TipsInfo;
import com.sellavo.play.model.entity.gamedetail.detail.WelfareInfo;

import java.io.Serializable;
import java.util.List;

import app.model.gamelist.GameListItem;

/**
 * The game detail page's main payload: header data, the info rows, the optional blocks (tips,
 * notices, developer message, update log, related games) and the follow/collect state. The info
 * rows arrive flattened at the top level; getGameInfo() groups them as a GameBaseInfo. extInfo,
 * commentInfo and gameDetailStatus come from separate requests and are attached by the page.
 */
public class GameDetailInfo implements Serializable,
        com.sellavo.play.model.entity.miniGame.MiniGameInfoProperties,
        com.sellavo.play.model.entity.bigdata.IGameInfoProperties {

    /**
     * Gson fills this from either "id" or "gid", so payloads that name the game id either way
     * parse into the same field.
     */
    @SerializedName(value = "id", alternate = {"gid"})
    private long gameId;

    @SerializedName("icon")
    private String icon;

    @SerializedName("title")
    private String title;

    @SerializedName("server")
    private String server;

    @SerializedName("star")
    private float star;

    @SerializedName("download_info")
    private DownloadBean downloadInfo;

    /**
     * A primitive, so a payload without the key reads as not a mini game.
     */
    @SerializedName("is_mini_game")
    private boolean isMiniGame;

    @SerializedName("provide_name")
    private String provideName;

    @SerializedName("official_link")
    private String officialLink;

    @SerializedName("introduction")
    private String introduction;

    @SerializedName("images")
    private GameImage images;

    /**
     * Cover image; an empty banner means the page has no cover and uses the plain toolbar.
     */
    @SerializedName("banner")
    private String banner;

    /**
     * The videos come as game list items; hasCover() counts any non-empty list as a cover.
     */
    @SerializedName("video_data")
    private List<GameListItem> videos;

    @SerializedName("prizes")
    private List<PrizeInfo> prizes;

    @SerializedName("dev_data")
    private Developer developer;

    @SerializedName("publisher_data")
    private Publisher publisher;

    // The info rows, sent flattened; see getGameInfo().
    @SerializedName("age")
    private String age;
    /**
     * Each text row below comes with a boolean "_sign" flag; the flags are primitives and read
     * false when the key is absent.
     */
    @SerializedName("have_ad")
    private String haveAd;
    @SerializedName("have_ad_sign")
    private boolean haveAdSign;
    @SerializedName("need_gplay")
    private String needGplay;
    @SerializedName("need_gplay_sign")
    private boolean needGplaySign;
    @SerializedName("network")
    private String network;
    @SerializedName("network_sign")
    private boolean networkSign;
    @SerializedName("permission_info")
    private List<PermissionInfo> permissions;
    @SerializedName("privacy_info")
    private PrivacyInfo privacyInfo;
    @SerializedName("version")
    private String version;
    @SerializedName("total_size_m")
    private String totalSizeM;
    @SerializedName("sdk_version_name")
    private String sdkVersionName;
    @SerializedName("language")
    private String language;
    /**
     * Boxed, so a missing or null "versiontime" stays null instead of turning into 0.
     */
    @SerializedName("versiontime")
    private Long versiontime;

    @SerializedName("tags_info")
    private TagsInfo tagsInfo;

    @SerializedName("tips_info")
    private TipsInfo tipsInfo;

    @SerializedName("welfare_info")
    private WelfareInfo welfareInfo;

    @SerializedName("share_status")
    private ShareStatus shareStatus;

    @SerializedName("close_download_pop_info")
    private CloseDownloadPopInfo closeDownloadPopInfo;

    @SerializedName("bottom_info")
    private BottomInfo bottomData;

    @SerializedName("developer_msg")
    private DeveloperMsg developerMsg;

    @SerializedName("app_log")
    private GameHistory gameLog;

    @SerializedName("big_event")
    private GameEvent bigEvent;

    @SerializedName("focus_tip")
    private GameFocusTip gameFocusTip;

    @SerializedName("fried_tip")
    private GameFriedTip gameFriedTip;

    @SerializedName("notices")
    private List<ActiveNotice> notices;

    @SerializedName("dev_relate_games")
    private List<DevRelateGame> devRelateGames;

    @SerializedName("cate_relate_games")
    private List<CateRelateGame> cateRelateGames;

    /**
     * Follow and collect are primitives that default to false when absent; their setters let the
     * page change the state without parsing a new payload.
     */
    @SerializedName("is_follow")
    private boolean follow;

    @SerializedName("is_collect")
    private boolean isCollect;

    // Filled from the other detail requests, never from this payload.
    private transient GameDetailExtInfo extInfo;
    /**
     * Like extInfo, these start null after parsing and after Java deserialization, because
     * transient fields are skipped by both, and they stay null until the page sets them.
     */
    private transient GameCommentListBean commentInfo;
    private transient GameDetailStatus gameDetailStatus;
    /**
     * Cache for getGameInfo(); being transient, it is null after deserialization and is rebuilt on
     * the next call.
     */
    private transient GameBaseInfo gameInfo;

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getServer() {
        return server;
    }

    public float getStar() {
        return star;
    }

    public DownloadBean getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(DownloadBean downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public boolean getIsMiniGame() {
        return isMiniGame;
    }

    public void setIsMiniGame(boolean isMiniGame) {
        this.isMiniGame = isMiniGame;
    }

    public String getProvideName() {
        return provideName;
    }

    public String getOfficialLink() {
        return officialLink;
    }

    public String getIntroduction() {
        return introduction;
    }

    public GameImage getImages() {
        return images;
    }

    public String getBanner() {
        return banner;
    }

    public List<GameListItem> getVideos() {
        return videos;
    }

    /**
     * A cover exists when there is a video to play or a banner image to show.
     */
    public boolean hasCover() {
        // Null and empty count alike as absent: an empty video list with banner "" gives false,
        // while either one alone being non-empty gives true.
        return (videos != null && !videos.isEmpty()) || (banner != null && !banner.isEmpty());
    }

    public List<PrizeInfo> getPrizes() {
        return prizes;
    }

    public Developer getDeveloper() {
        return developer;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    /**
     * The info rows as one object, built on first use from the flattened fields.
     */
    public GameBaseInfo getGameInfo() {
        // Built only once; later calls return the same instance, so changes a caller makes to it
        // are seen by every other caller. None of the flattened fields has a setter here, so the
        // cached copy cannot fall behind them.
        if (gameInfo == null) {
            GameBaseInfo info = new GameBaseInfo();
            // Developer and publisher are read both through their own getters and through the
            // grouped info.
            info.setDeveloper(developer);
            info.setPublisher(publisher);
            info.setAge(age);
            info.setHaveAd(haveAd);
            info.setHaveAdSign(haveAdSign);
            info.setNeedGplay(needGplay);
            info.setNeedGplaySign(needGplaySign);
            info.setNetwork(network);
            info.setNetworkSign(networkSign);
            info.setPermissions(permissions);
            info.setPrivacyInfo(privacyInfo);
            info.setVersion(version);
            info.setTotalSizeM(totalSizeM);
            info.setSdkVersionName(sdkVersionName);
            info.setLanguage(language);
            info.setVersiontime(versiontime);
            gameInfo = info;
        }
        return gameInfo;
    }

    public TagsInfo getTagsInfo() {
        return tagsInfo;
    }

    public TipsInfo getTipsInfo() {
        return tipsInfo;
    }

    public WelfareInfo getWelfareInfo() {
        return welfareInfo;
    }

    public ShareStatus getShareStatus() {
        return shareStatus;
    }

    public CloseDownloadPopInfo getCloseDownloadPopInfo() {
        return closeDownloadPopInfo;
    }

    public BottomInfo getBottomData() {
        return bottomData;
    }

    public DeveloperMsg getDeveloperMsg() {
        return developerMsg;
    }

    public GameHistory getGameLog() {
        return gameLog;
    }

    public GameEvent getBigEvent() {
        return bigEvent;
    }

    public GameFocusTip getGameFocusTip() {
        return gameFocusTip;
    }

    public GameFriedTip getGameFriedTip() {
        return gameFriedTip;
    }

    public List<ActiveNotice> getNotices() {
        return notices;
    }

    public List<DevRelateGame> getDevRelateGames() {
        return devRelateGames;
    }

    public List<CateRelateGame> getCateRelateGames() {
        return cateRelateGames;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public GameDetailExtInfo getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(GameDetailExtInfo extInfo) {
        this.extInfo = extInfo;
    }

    public GameCommentListBean getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(GameCommentListBean commentInfo) {
        this.commentInfo = commentInfo;
    }

    public GameDetailStatus getGameDetailStatus() {
        return gameDetailStatus;
    }

    public void setGameDetailStatus(GameDetailStatus gameDetailStatus) {
        this.gameDetailStatus = gameDetailStatus;
    }

    /**
     * The detail carries no pass-through of its own; callers copy it from their tracking data.
     */
    @Override
    public String getPassThrough() {
        // Always null, whatever the payload held.
        return null;
    }

    /**
     * The category tag titles joined with commas, or null when there are none.
     */
    @Override
    public String getTagsStr() {
        // With no tag info or no tag list the answer is null, the same as when no tag has a usable
        // title.
        if (tagsInfo == null || tagsInfo.getTags() == null) {
            return null;
        }
        StringBuilder building = new StringBuilder();
        for (com.sellavo.play.model.entity.ActionBean tag : tagsInfo.getTags()) {
            // Null tags and tags with an empty title are skipped, so the result never holds an
            // empty entry or two commas in a row.
            if (tag == null || android.text.TextUtils.isEmpty(tag.getTitle())) {
                continue;
            }
            // The comma goes before every title except the first one kept; tags "RPG", "" and
            // "Action" give "RPG,Action".
            if (building.length() > 0) {
                building.append(",");
            }
            building.append(tag.getTitle());
        }
        // If every tag was skipped, the builder is still empty and null is returned rather than
        // "".
        return building.length() > 0 ? building.toString() : null;
    }
}
