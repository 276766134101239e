/*
 * Game model that adds status, rating, tags, counters, images and price data to BaseGameInfo. When
 * a DownloadBean is present, several getters read it first and otherwise use the fields parsed
 * from JSON. Two derived strings are cached in fields: the intro text from GameInfoTexts and the
 * comma-joined tag string. resetCommonGameInfo copies a subset of fields from another instance.
 */
package com.sellavo.play.model.entity;

import app.common.GameInfoTexts;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.model.entity.bigdata.IGameInfoProperties;
import com.sellavo.play.model.entity.download.PriceInfo;

import java.io.Serializable;
import java.util.List;

public class CommonGameInfo extends BaseGameInfo implements IGameInfoProperties, Serializable {

    @SerializedName("game_status")
    private int gameStatus;

    @SerializedName(value = "star", alternate = "game_star")
    private float star;

    @SerializedName("server")
    private String server;

    @SerializedName(value = "tags", alternate = "cate_list")
    private List<Tag> tags;

    @SerializedName(value = "game_big_img", alternate = {"banner", "list_big_pic"})
    private String gameBigImg;

    @SerializedName("game_recommend_content")
    private String recommendContent;

    @SerializedName("download_num")
    private String downloadNum;

    @SerializedName("comment_num")
    private String commentNum;

    @SerializedName("total_size")
    private String formatSize;

    @SerializedName("event_content")
    private String importantEvent;

    @SerializedName("appointment_num")
    private String appointmentNum;

    @SerializedName("is_focus")
    private boolean isToFollow;

    @SerializedName("passthrough")
    private String passThrough;

    @SerializedName("need_pay")
    private int needPay;

    @SerializedName("price_info")
    private PriceInfo priceInfo;

    private String tagsStr;
    private String intro;

    /**
     * With a download block, the pay check is delegated to that block. Otherwise needPay must
     * equal 6.
     */
    private boolean isPayGame() {
        if (getDownloadInfo() != null){
            return getDownloadInfo().isPayGame();
        }
        return needPay == 6;
    }

    public String getCommentNum() {
        // A count of "0" is overwritten with an empty string in the field itself. Later calls, and
        // copies made by resetCommonGameInfo, therefore see the empty string.
        if ("0".equals(commentNum)) {
            commentNum = "";
        }
        return commentNum;
    }

    public String getFormatSize() {
        if (getDownloadInfo() != null) {
            return getDownloadInfo().getFormatTotalSize();
        }
        return formatSize;
    }

    public int getGameStatus() {
        if (getDownloadInfo() != null) {
            return getDownloadInfo().getStatus();
        }
        return gameStatus;
    }

    /**
     * Same fallback as getGameStatus, but it asks the download block for getStatusByGameInfo
     * instead of getStatus.
     */
    public int getGameStatusByInfo() {
        if (getDownloadInfo() != null) {
            return getDownloadInfo().getStatusByGameInfo();
        }
        return gameStatus;
    }

    public String getIntro() {
        // Built once and cached. Any later call, including getIntross, returns the stored text.
        if (intro == null) {
            intro = GameInfoTexts.getDefaultInfoText(this);
        }
        return intro;
    }

    public String getIntross(int type) {
        // The type argument matters only on the first build. Once intro has been set by either
        // getter or by setIntro, it is returned unchanged.
        if (intro == null) {
            intro = GameInfoTexts.getInfoTextByType(this, type);
        }
        return intro;
    }

    @Override
    public String getServer() {
        if (TextUtils.isEmpty(server) && getDownloadInfo() != null) {
            return getDownloadInfo().getServer();
        }
        return server;
    }

    @Override
    public String getTagsStr() {
        if (!TextUtils.isEmpty(tagsStr)) {
            return tagsStr;
        }

        if (ListUtils.isEmpty(tags)) {
            return null;
        }

        StringBuilder building = new StringBuilder();
        // Skips null tags and tags with empty titles, and follows each kept title with a comma.
        // Example: titles "RPG", "", "Idle" give "RPG,Idle,".
        for (Tag bean : tags) {
            if (bean == null) {
                continue;
            }

            String tag = bean.getTitle();
            if (TextUtils.isEmpty(tag)) {
                continue;
            }

            building.append(tag);
            building.append(",");
        }

        tagsStr = building.toString();
        // Drops the trailing comma, so "RPG,Idle," becomes "RPG,Idle". If every tag was skipped,
        // the cache stays null and the loop runs again on the next call.
        if (tagsStr.length() > 0) {
            tagsStr = tagsStr.substring(0, tagsStr.length() - 1);
        } else {
            tagsStr = null;
        }

        return tagsStr;
    }

    public void resetCommonGameInfo(CommonGameInfo info) {
        // Copies the raw fields rather than the getters' fallbacks, except appointmentNum. star,
        // server, tags, needPay, priceInfo, isToFollow and passThrough are not touched here.
        intro = info.intro;
        formatSize = info.formatSize;
        gameBigImg = info.gameBigImg;
        gameStatus = info.gameStatus;
        commentNum = info.commentNum;
        downloadNum = info.downloadNum;
        importantEvent = info.importantEvent;
        recommendContent = info.recommendContent;
        appointmentNum = info.getAppointmentNum();
    }

    public void setGameStatus(int gameStatus) {
        // Also pushes the status into the download block, because getGameStatus reads the block
        // before the field.
        this.gameStatus = gameStatus;
        if (getDownloadInfo() != null) {
            getDownloadInfo().setStatus(gameStatus);
        }
    }

    public String getAppointmentNum() {
        return appointmentNum;
    }

    public String getDownloadNum() {
        return downloadNum;
    }

    public String getGameBigImg() {
        return gameBigImg;
    }

    @Override
    public long getGameId() {
        return getId();
    }

    public String getImportantEvent() {
        return importantEvent;
    }

    @Override
    public boolean getIsMiniGame() {
        // True only when a download block exists and its gtype equals the string "2".
        return getDownloadInfo() != null && getDownloadInfo().getGtype() != null && "2".equals(getDownloadInfo().getGtype());
    }

    @Override
    public String getPassThrough() {
        return passThrough;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public String getRecommendContent() {
        return recommendContent;
    }

    public float getStar() {
        return star;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public boolean isToFollow() {
        return isToFollow;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
        this.tagsStr = null;
    }
}
