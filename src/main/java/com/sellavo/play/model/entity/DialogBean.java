/*
 * Gson model of a dialog: an integer type plus a nested DialogInfo payload. An optional Update can
 * be attached after parsing through setUpdateInfo. DialogInfo carries texts, images, an action, a
 * game list and show settings, some of which can be changed by setters after parsing.
 */
package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DialogBean {
    @SerializedName("type")
    private int type;

    @SerializedName("data")
    private DialogInfo data;

    private Update updateInfo;

    public int getId() {
        // Returns the payload id, or 0 when the JSON had no data object, so callers need no null
        // check.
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
     * Payload of a dialog. Its own type field is separate from the type field of the outer
     * DialogBean.
     */
    public static class DialogInfo {
        @SerializedName("id")
        private int id;


        @SerializedName("title")
        private String title;

        @SerializedName("image")
        private String image;

        /**
         * Not annotated, so Gson uses the name tokenContent. setTokenContent can overwrite it
         * later.
         */
        private String tokenContent;

        @SerializedName("type")
        private int type;

        @SerializedName("seconds")
        private int showTimer;//秒

        @SerializedName("times")
        private int showCount;//查看次数

        /**
         * The elements are AppointmentOnlineGameInfo, so each entry can carry a line count in
         * addition to its GameInfo data.
         */
        @SerializedName("list")
        private List<AppointmentOnlineGameInfo> gameInfoList;

        @SerializedName("btn_enter")
        private String btnText;

        @SerializedName("content")
        private String content;

        /**
         * Parsed from the JSON key "interface", the same key that Card and GameInfo use for their
         * ActionBean.
         */
        @SerializedName("interface")
        private ActionBean actionBean;

        @SerializedName("day")
        private String formatDay;

        /**
         * Separate from image, which is read from the "image" key.
         */
        @SerializedName("img")
        private String img;

        @SerializedName("youmeng_id")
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
