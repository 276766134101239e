/*
 * Gson model for a user's about panel, split into a nested User part (registration time, sex code,
 * region) and a Game part (game count and play time, both strings), each reached through an outer
 * getter. Either part is null when its JSON key is absent, so callers check before reading it.
 */
package com.sellavo.play.model.entity.home;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ResUtils;

import com.google.gson.annotations.SerializedName;

public class HomeAboutInfo {
    @SerializedName("user")
    private User userInfo;
    @SerializedName("game")
    private Game gameInfo;

    public Game getGameInfo() {
        return gameInfo;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public static class User {
        @SerializedName("regTime")
        private long registerTime = 0;
        @SerializedName("sex")
        private int sex;
        @SerializedName("region")
        private String region;

        /**
         * Turns the numeric code into a localised label: 1 gives the boy string, 2 gives the girl
         * string, and any other value, including the default 0, gives "".
         */
        public String getSex() {
            if (1 == sex) {
                return ResUtils.getString(R.string.boy);
            } else if (2 == sex) {
                return ResUtils.getString(R.string.girl);
            } else {
                return "";
            }
        }

        public String getRegion() {
            return region;
        }

        public long getRegisterTime() {
            return registerTime;
        }
    }

    public static class Game {
        @SerializedName("num")
        private String gameNum;
        @SerializedName("time")
        private String duration;

        public String getDuration() {
            return duration;
        }

        public String getGameNum() {
            return gameNum;
        }
    }
}
