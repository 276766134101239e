package com.sellavo.play.model.entity;

import json.JsonName;

import java.util.List;

/**
 * Dialog payload made of a type and a data object. updateInfo has no JSON key and is attached with
 * setUpdateInfo.
 */
public class DialogBean {
    @JsonName("type")
    private int type;

    @JsonName("data")
    private DialogInfo data;

    private Update updateInfo;

    /**
     * Returns 0 when data is absent.
     */
    public int getId() {
        if (data != null) {
            return data.id;
        }
        return 0;
    }

    public DialogInfo getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public Update getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(Update updateInfo) {
        this.updateInfo = updateInfo;
    }

    /**
     * Fields of the data object. The setters let content, token content, show count and show timer
     * be adjusted after parsing.
     */
    public static class DialogInfo {
        @JsonName("id")
        private int id;


        @JsonName("title")
        private String title;

        @JsonName("image")
        private String image;

        /**
         * No JSON key. Filled only through setTokenContent.
         */
        private String tokenContent;

        @JsonName("type")
        private int type;

        @JsonName("seconds")
        private int showTimer;//秒

        @JsonName("times")
        private int showCount;//查看次数

        @JsonName("list")
        private List<AppointmentOnlineGameInfo> gameInfoList;

        @JsonName("btn_enter")
        private String btnText;

        @JsonName("content")
        private String content;

        @JsonName("interface")
        private ActionBean actionBean;

        @JsonName("day")
        private String formatDay;

        @JsonName("img")
        private String img;

        @JsonName("youmeng_id")
        private String youmengId;

        public ActionBean getActionBean() {
            return actionBean;
        }

        public String getBtnText() {
            return btnText;
        }

        public String getContent() {
            return content;
        }

        public String getFormatDay() {
            return formatDay;
        }

        public List<AppointmentOnlineGameInfo> getGameInfoList() {
            return gameInfoList;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getShowCount() {
            return showCount;
        }

        public int getShowTimer() {
            return showTimer;
        }

        public String getTitle() {
            return title;
        }

        public String getTokenContent() {
            return tokenContent;
        }

        public int getType() {
            return type;
        }

        public String getImg() {
            return img;
        }

        public String getYoumengId() {
            return youmengId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public void setShowTimer(int showTimer) {
            this.showTimer = showTimer;
        }

        public void setTokenContent(String tokenContent) {
            this.tokenContent = tokenContent;
        }
    }
}
