package com.sellavo.play.model.entity.gamedetail.detail;

import com.google.gson.annotations.SerializedName;
import com.sellavo.play.model.entity.download.DownloadBean;
import java.io.Serializable;

/**
 * A game of the similar-games row: the list-row fields the row shows and opens.
 */
public class CateRelateGame implements Serializable,
        com.sellavo.play.model.entity.miniGame.MiniGameInfoProperties,
        com.sellavo.play.model.entity.bigdata.IGameInfoProperties {

    @SerializedName("gid")
    private long gid;

    @SerializedName("icon")
    private String icon;

    @SerializedName("title")
    private String title;

    @SerializedName("server_name")
    private String server;

    @SerializedName("passthrough")
    private String passthrough;

    @SerializedName("play_num")
    private String miniPlayNum;

    @SerializedName("download_info")
    private DownloadBean downloadInfo;

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getPassthrough() {
        return passthrough;
    }

    public void setPassthrough(String passthrough) {
        this.passthrough = passthrough;
    }

    public String getMiniPlayNum() {
        return miniPlayNum;
    }

    public void setMiniPlayNum(String miniPlayNum) {
        this.miniPlayNum = miniPlayNum;
    }

    public DownloadBean getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(DownloadBean downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    // The game id under the name the tracking and mini-game interfaces use.
    @Override
    public long getGameId() {
        return gid;
    }

    /**
     * True only when download info exists and its gtype is the string "2", as for other games.
     */
    @Override
    public boolean getIsMiniGame() {
        return downloadInfo != null && "2".equals(downloadInfo.getGtype());
    }

    @Override
    public String getPassThrough() {
        return passthrough;
    }

    /**
     * The similar-games row carries no tags.
     */
    @Override
    public String getTagsStr() {
        return null;
    }
}
