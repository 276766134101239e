package com.sellavo.play.model.entity.home.user;

import cd.c_2;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ResUtils;

public class HomeAboutInfo {

    @c_2("user")
    private User userInfo;
    @c_2("game")
    private Game gameInfo;

    public Game getGameInfo() {
        return gameInfo;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public static class User {
        @c_2("sex")
        private int sex;
        @c_2("region")
        private String region;
        /**
         * Stays 0 when the payload carries no registration time.
         */
        @c_2("regTime")
        private long registerTime = 0;

        /**
         * Maps the sex code to a localized label: 1 is boy and 2 is girl. Any other value,
         * including an unset 0, gives an empty string.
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
        @c_2("num")
        private String gameNum;
        @c_2("time")
        private String duration;

        public String getDuration() {
            return duration;
        }

        public String getGameNum() {
            return gameNum;
        }
    }
}
