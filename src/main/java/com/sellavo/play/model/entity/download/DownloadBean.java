/*
 * Models one game's download and release state as parsed by Gson, and adapts it to the download
 * library through IAppDownloadModel. Raw server fields are kept as they arrive, and getters derive
 * values from them. Examples are a status code that mixes region, payment, purchase and test
 * flags, sizes that switch to totals for OBB or split packages, and OBB or split-apk models built
 * from the nested lists. Equality and hash use only the game id. setAppointment, setFollow and the
 * status checks all go through getStatus, so changing that method changes them too.
 */
package com.sellavo.play.model.entity.download;

import app.common.AddressUtils;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.AppConfig;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.model.entity.gamedetail.CloseDownloadPopInfo;
import com.sellavo.play.model.entity.gamedetail.detail.GameUrlInfo;
import com.m4399.download.IAppDownloadModel;
import com.m4399.download.OBBModel;
import com.m4399.download.SplitApkModel;

import java.util.List;
import java.util.Objects;

import user.UserManager;

public class DownloadBean extends BaseDownloadBean
        implements IAppDownloadModel, IDownloadInfo {

    @SerializedName("gid")
    private long id;
    @SerializedName("versioncode")
    private long versionCode = 0L;
    @SerializedName("title")
    private String appName;
    @SerializedName("gtype")
    private String gtype;
    @SerializedName("status")
    private int status;
    @SerializedName("version")
    private String versionName;
    @SerializedName("icon")
    private String icon;
    @SerializedName("server")
    private String server;
    @SerializedName("source")
    private int source;
    @SerializedName("game_url")
    private List<GameUrlInfo> gameUrl;
    @SerializedName("min_sdk_version")
    private int minSDKVersion;
    @SerializedName("sdk_version_name")
    private String minSDKVersionName;
    @SerializedName("is_split_apk")
    private boolean isSplitApk;
    @SerializedName("apk_list")
    private List<BaseDownloadBean> apkList;
    @SerializedName("total_size_byte")
    private long byteTotalSize;
    @SerializedName("total_size_m")
    private String formatTotalSize;
    @SerializedName("official_link")
    private String officialLink;
    @SerializedName("need_gplay")
    private boolean isNeedGooglePlay;
    @SerializedName("is_cn_close")
    private boolean isChinaClose;
    /**
     * Defaults to 2 when the JSON omits is_indulge.
     */
    @SerializedName("is_indulge")
    private int zenvaRioStatus = 2;
    @SerializedName("is_test")
    private boolean isBeta;
    @SerializedName("obb_list")
    private List<BaseDownloadBean> obb_list;
    @SerializedName("apksign")
    private String apkSign;
    @SerializedName("installer_packag")
    private String installerPackag;
    @SerializedName("need_pay")
    private int needPay;
    @SerializedName("price_info")
    private PriceInfo priceInfo;
    @SerializedName("purchased")
    private int purchasedStatus;
    @SerializedName("custom_pop_info")
    private String customDialogText;
    @SerializedName("open_custom_pop")
    private boolean isShowCustomDialog;
    /**
     * Has no SerializedName, so Gson can only fill it from a key spelled mStatFlag; nothing in
     * this class sets it.
     */
    private String mStatFlag;

    private boolean isShowInterceptDialog = true; // 是否显示弹窗拦截
    /**
     * Built lazily and cached by getOBBModel; it stays null while obb_list is empty.
     */
    private OBBModel obbModel;
    // 是否展现更新标记
    private boolean isUpgrade = false;

    /**
     * Has no SerializedName; otherwise it is set only through setCloseDownloadPopInfo.
     */
    private CloseDownloadPopInfo closeDownloadPopInfo;

    @SerializedName("applog_content")
    private String updateLog = "";

    // 记录 getGameUrl 所选下载地址的类型
    private int setType = 0;

    @SerializedName("screen_direction")
    private int direction = 0;

    /**
     * Two beans are equal when they are the same class with the same game id, whatever their
     * status, URLs or prices; hashCode hashes the same id to keep the contract.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DownloadBean that = (DownloadBean) o;

        return id == that.id;
    }

    /**
     * Acts only while getStatus reports 4 or 100, then switches between 100 for true and 4 for
     * false; for example, 4 with true becomes 100. A China-closed game in the China region reports
     * 103 first, so it is left unchanged.
     */
    public void setAppointment(boolean appointment) {
        if (isSubscribeGame()) {
            status = appointment ? 100 : 4;
        }
    }

    /**
     * Same pattern with 104 and 105; getStatus passes a raw 104 through its final fallback, so
     * such a game still qualifies unless the region check returns 103.
     */
    public void setFollow(boolean follow) {
        if (isFollowGame()) {
            status = follow ? 105 : 104;
        }
    }

    /**
     * Without a split apk list, the total is the single package size from getDownloadSize, and
     * that method itself returns byteTotalSize when an obb list exists.
     */
    public long getByteTotalSize() {
        if (ListUtils.isEmpty(apkList)) return getDownloadSize();
        return byteTotalSize;
    }

    @Override
    public String getCustomDialogText() {
        // Returns an empty string, not null, while open_custom_pop is false, so any stored text is
        // ignored.
        if (!isShowCustomDialog) {
            return "";
        }
        return customDialogText;
    }

    @Override
    public long getDownloadSize() {
        // 如果是OBB或分包，需要显示总大小
        if (!ListUtils.isEmpty(obb_list) || isSplitApk()) {
            // isSplitApk also depends on the global AppConfig switch, so a split game reports its
            // single package size while that switch is off.
            return byteTotalSize;
        }
        return super.getDownloadSize();
    }

    @Override
    public String getFormatTotalSize() {
        //有安装方包名时显示单个包的大小
        if (!TextUtils.isEmpty(getSaiPkgName())) {
            // Substitutes "0" for a null or empty size; getSaiPkgName is empty for split games, so
            // they always fall through to the total size.
            return TextUtils.isEmpty(formatSize) ? "0" : formatSize;
        }
        return TextUtils.isEmpty(formatTotalSize) ? "0" : formatTotalSize;
    }

    /**
     * 从下载地址列表中获取需要的下载地址
     *
     * @return gameUrl
     */
    public String getGameUrl() {
        if (ListUtils.isEmpty(gameUrl)) return "";
        // Entries are walked in order and the first match is returned. A type 1 entry is returned
        // as soon as it is reached. When source is not 9, the first non-null entry is taken
        // whatever its type. When source is 9, the global setting chooses type 2 or 3. Example:
        // source 9, setting 3, entries of type 2 then 3 returns the second url and sets setType to
        // 3.
        for (GameUrlInfo item : gameUrl) {
            if (item == null) {
                continue;
            }
            if (item.getType() == 1) {
                setSetType(1);
                return item.getUrl();
            }

            // source 为 9 时按全局配置选择地址类型
            if (source == 9) {
                int mini80Url = AppConfig.globalSetting.getMini80Url();

                if (mini80Url == 2) {
                    if (item.getType() == 2) {
                        setSetType(2);
                        return item.getUrl();
                    }
                } else if (mini80Url == 3) {
                    if (item.getType() == 3) {
                        setSetType(3);
                        return item.getUrl();
                    }
                } else {
                    // Any setting other than 2 or 3 skips every entry that is not type 1, so the
                    // loop may end with an empty string.
                    continue;
                }
            } else {
                setSetType(item.getType());
                return item.getUrl();
            }

        }
        // Reached for a list of only nulls or with no matching entry; setType then keeps its
        // previous value.
        return "";
    }

    @Override
    public OBBModel getOBBModel() {
        // 首先判断是否是obb类型游戏
        if (!ListUtils.isEmpty(obb_list) && obbModel == null) {
            // Created only on the first call that sees a non-empty list, so later calls reuse the
            // same model.
            obbModel = new OBBModel();
            for (BaseDownloadBean info : obb_list) {
                obbModel.addObbInfo(info.getDownloadUrl(), info.getMd5(),
                        info.getPackageName(), info.getDownloadSize());
            }
        }
        return obbModel;
    }

    /**
     * 是否有安装方
     */
    public boolean haveInstaller() {
        return !TextUtils.isEmpty(installerPackag);
    }

    @Override
    public String getSaiPkgName() {
        // 如果是分包直接返回空
        if (!isSplitApk() && !TextUtils.isEmpty(installerPackag)) {
            return installerPackag;
        }
        return "";
    }

    @Override
    public SplitApkModel getSplitApkModel() {
        // Unlike getOBBModel, this builds a new model on every call and returns null for a null or
        // empty apk list; addApkInfo takes the package name before the md5, the reverse of
        // addObbInfo.
        if (ListUtils.isEmpty(apkList)) return null;
        SplitApkModel splitApkModel = new SplitApkModel();
        for (BaseDownloadBean downloadBean : apkList) {
            splitApkModel.addApkInfo(downloadBean.getDownloadUrl(), downloadBean.getPackageName(),
                    downloadBean.getMd5(), downloadBean.getDownloadSize());
        }
        return splitApkModel;
    }

    @Override
    public int getStatus() {
        // Checks run in priority order. China region with is_cn_close gives 103 before anything
        // else, and raw 3, 6, 100, 105 and 4 pass through. For raw 1 with need_pay 6, a logged-in
        // purchase gives 101 when is_test is set, else 1, and an unpurchased game with price info
        // gives 102. Any other raw 1 with is_test gives 101, and everything else is returned raw.
        // Example: status 1, need_pay 6, not purchased, price info present and is_test set gives
        // 102, not 101.
        if (AddressUtils.isChinaRegion() && isChinaClose) {
            return 103;
        }
        if (status == 3
                || status == 6
                || status == 100
                || status == 105) {
            return status;
        }
        if (status == 4) {
            return status;
        }
        // 已购买的付费游戏按上线或测试状态处理
        if (status == 1 && needPay == 6) {
            if (isPurchased()) {
                return isBeta ? 101
                        : 1;
            }
        }
        if (status == 1
                && needPay == 6
                && priceInfo != null) {
            return 102;
        }
        if (status == 1
                && isBeta) {
            return 101;
        }
        return status;
    }

    @Override
    public int getStatusByGameInfo() {
        // Ignores region, payment and purchase; only a raw 1 with is_test is changed, to 101, and
        // every other value is returned raw.
        if (status == 3) {
            return status;
        }
        if (status == 100 || status == 105) {
            return status;
        }
        if (status == 1
                && isBeta) {
            return 101;
        }
        return status;
    }

    @Override
    public long getGameId() {
        return id;
    }

    @Override
    public String getDownloadUrl() {
        return super.getDownloadUrl();
    }

    @Override
    public String getDownloadMd5() {
        return super.getMd5();
    }

    @Override
    public long getAppId() {
        return id;
    }

    /**
     * This and several overrides below return fixed values rather than fields: visible 1, not
     * virtual, download source 0, zero needed space, no patch and always supported.
     */
    @Override
    public int getVisible() {
        return 1;
    }

    @Override
    public String getStatFlag() {
        return mStatFlag;
    }

    @Override
    public boolean isVirtualApp() {
        return false;
    }

    @Override
    public int getDownloadSource() {
        return 0;
    }

    @Override
    public String getServer() {
        return server;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public long getVersionCode() {
        return versionCode;
    }

    /**
     * The run version pair comes from the minimum SDK fields, not from version and versioncode.
     */
    @Override
    public String getRunVersionName() {
        return minSDKVersionName;
    }

    @Override
    public int getRunVersionCode() {
        return minSDKVersion;
    }

    @Override
    public String getIconUrl() {
        return icon;
    }

    @Override
    public String getApkSign() {
        return apkSign;
    }

    @Override
    public boolean isObbGame() {
        // getOBBModel is called twice, but the second call reuses the cached model, so the list is
        // built only once.
        return getOBBModel() != null && !ListUtils.isEmpty(getOBBModel().getList());
    }

    @Override
    public boolean isSplitApk() {
        // The server flag counts only while the global AppConfig split-apk switch is on;
        // getDownloadSize, getSaiPkgName and getFormatTotalSize all read this result.
        if (AppConfig.isSplitApk()) {
            return isSplitApk;
        }
        return false;
    }

    @Override
    public long getNeedSpaceBytes() {
        return 0;
    }

    @Override
    public boolean isNeedGooglePlay() {
        // isVirtualApp is false in this class, so need_gplay is returned directly unless a
        // subclass overrides isVirtualApp.
        if (isVirtualApp()) {
            return false;
        } else {
            return isNeedGooglePlay;
        }
    }

    @Override
    public int getZenvaRioStatus() {
        return zenvaRioStatus;
    }

    @Override
    public boolean isShowInterceptDialog() {
        return isShowInterceptDialog;
    }

    @Override
    public boolean isPatch() {
        return false;
    }

    @Override
    public boolean isUpgrade() {
        return isUpgrade;
    }

    @Override
    public void setUpgrade(boolean upgrade) {
        this.isUpgrade = upgrade;
    }

    @Override
    public boolean support() {
        return true;
    }

    /**
     * Lets code holding an IDownloadInfo reach this bean directly.
     */
    @Override
    public DownloadBean getDownloadInfo() {
        return this;
    }

    public String getGtype() {
        return gtype;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getOfficialLink() {
        return officialLink;
    }

    public void setPurchased(boolean purchased) {
        // Stored as 1 or 0 to match the purchased JSON int; isPurchased also requires a logged-in
        // user.
        purchasedStatus = purchased ? 1 : 0;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public boolean isCanDownload() {
        // Uses the derived status, so a purchased paid game, at 1 or 101, can download, while an
        // unpurchased one with price info, at 102, cannot.
        int status = getStatus();
        return status == 1
                || status == 101;
    }

    public boolean isBetaGame() {
        return getStatus() == 101;
    }

    public boolean isOnlineGame() {
        return getStatus() == 1;
    }

    public boolean isPayGame() {
        return getStatus() == 102;
    }

    public boolean isFollowGame() {
        int status = getStatus();
        return status == 104
                || status == 105;
    }

    public boolean isSubscribeGame() {
        int status = getStatus();
        return status == 4
                || status == 100;
    }

    public boolean isPurchased() {
        // The purchased flag counts only while the user is logged in, so getStatus can change on
        // login or logout without any field changing.
        return UserManager.getInstance().isLoggedIn() && purchasedStatus == 1;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setOfficialLink(String officialLink) {
        this.officialLink = officialLink;
    }

    public void setZenvaRioStatus(int zenvaRioStatus) {
        this.zenvaRioStatus = zenvaRioStatus;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    public void setShowInterceptDialog(boolean showInterceptDialog) {
        this.isShowInterceptDialog = showInterceptDialog;
    }

    public void setCloseDownloadPopInfo(CloseDownloadPopInfo popInfo) {
        this.closeDownloadPopInfo = popInfo;
    }

    public CloseDownloadPopInfo getCloseDownloadPopInfo() {
        return closeDownloadPopInfo;
    }

    public void setSetType(int type) {
        this.setType = type;
    }

    public int getSetType() {
        return setType;
    }

    /**
     * Matches equals by hashing only the id.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * Sets the raw status; getStatus may still report a derived value such as 103, 102 or 101.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
