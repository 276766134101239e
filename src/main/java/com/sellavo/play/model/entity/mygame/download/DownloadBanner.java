/*
 * Header banner feed for the downloads screen: Gson maps the download key to a list of Banner
 * entries, each carrying an image, an action, a type, start and end time strings and a youmeng_id.
 */
package com.sellavo.play.model.entity.mygame.download;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.model.entity.ActionBean;

import java.util.List;

/**
 * 管家-我的游戏-heard-广告栏
 */
public class DownloadBanner {
    /**
     * Left null when the response lacks the download key, since no default is assigned.
     */
    @SerializedName("download")
    private List<Banner> list;

    public List<Banner> getList() {
        return list;
    }

    /**
     * Static nested so Gson can create instances without an enclosing DownloadBanner.
     */
    public static class Banner {
        /**
         * Kept as the raw strings from JSON; this class does no parsing.
         */
        @SerializedName("e_time")
        private String eTime;
        @SerializedName("b_time")
        private String bTime;
        @SerializedName("hide_vc")
        private String hideVc;    //屏蔽的版本号
        @SerializedName("img")
        private String img;
        @SerializedName("interface")
        private ActionBean actionBean;
        @SerializedName("type")
        private int type;   //广告类型
        @SerializedName("youmeng_id")
        private String youmengId;

        public ActionBean getActionBean() {
            return actionBean;
        }

        public String getHideVc() {
            return hideVc;
        }

        public String getImg() {
            return img;
        }

        public int getType() {
            return type;
        }

        public String getYoumengId(){
            return youmengId;
        }

        public String getbTime() {
            return bTime;
        }

        public String geteTime() {
            return eTime;
        }
    }
}
