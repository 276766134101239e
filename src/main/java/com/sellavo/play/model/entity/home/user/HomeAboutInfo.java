/*
 * Gson-mapped "about" data for a user's home page, in two blocks: a User part with sex, region and
 * registration time, and a Game part with a game count and a duration, both kept as strings.
 */
package com.sellavo.play.model.entity.home.user;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ResUtils;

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
        @SerializedName("sex")
        private int sex;
        @SerializedName("region")
        private String region;
        /**
         * Stays 0 when no registration time has been assigned.
         */
        @SerializedName("regTime")
        private long registerTime = 0;

        /**
         * Turns the numeric code into a localized label: 1 gives the R.string.boy text, 2 gives
         * R.string.girl, and any other value, including the default 0, gives an empty string.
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
