package com.sellavo.play.model;

import cd.c_2;

import com.sellavo.play.model.entity.CommonGameInfo;
import com.sellavo.play.model.entity.download.DownloadBean;

import java.util.List;

/**
 * The getters return the fields as stored, with no copying and no null checks.
 */
public class GameListResponse {

    @c_2("list")
    List<DownloadBean> downloads;

    @c_2("list_all")
    List<CommonGameInfo> allGames;

    public List<DownloadBean> getDownloads() {
        return downloads;
    }

    public List<CommonGameInfo> getAllGames() {
        return allGames;
    }
}
