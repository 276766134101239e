/*
 * Gson maps the JSON key "list" to downloads and "list_all" to allGames. If a key is absent, its
 * field stays null, and the getters return it as it is.
 */
package com.sellavo.play.model;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.model.entity.CommonGameInfo;
import com.sellavo.play.model.entity.download.DownloadBean;

import java.util.List;

public class GameListResponse {

    @SerializedName("list")
    List<DownloadBean> downloads;

    @SerializedName("list_all")
    List<CommonGameInfo> allGames;

    public List<DownloadBean> getDownloads() {
        return downloads;
    }

    public List<CommonGameInfo> getAllGames() {
        return allGames;
    }
}
