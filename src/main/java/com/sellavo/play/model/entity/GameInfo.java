/*
 * Full game model that adds a description, time fields, a num, several flags, play stats, an
 * action, prizes and videos to CommonGameInfo. The process code drives both a corner-mark label
 * and its background drawable, and both share the same cases 1 to 4. resetGameInfo overwrites this
 * instance from another GameInfo and clears its own description, time and flag fields.
 */
package com.sellavo.play.model.entity;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.model.entity.miniGame.MiniGameInfoProperties;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class GameInfo extends CommonGameInfo implements MiniGameInfoProperties{

    @SerializedName(value = "desc", alternate = "content")
    private String desc;

    @SerializedName("time")
    private long time;


    @SerializedName("vagueTime")
    private String vagueTime;

    @SerializedName("process")
    private int process;

    @SerializedName("red")
    private boolean red;


    @SerializedName("num")
    private int num;

    @SerializedName("hot")
    private boolean hot;

    @SerializedName("location")
    private boolean location;


    @SerializedName("play_time")
    private String duration;

    @SerializedName("play_num")
    private String playNum;

    @SerializedName("interface")
    private ActionBean actionBean;

    @SerializedName("prizes")
    private List<Prize> prizes;

    @SerializedName("video_data")
    private List<Video> videoData;

    public String getProcessText() {
        // Codes 1 to 4 each pick a corner-mark string resource. Any other value, including the
        // default 0, returns an empty string rather than null.
        if (process == 1) {
            return ResUtils.getString(R.string.game_icon_corner_mark_debut);
        } else if (process == 2) {
            return ResUtils.getString(R.string.game_icon_corner_mark_update);
        } else if (process == 3) {
            return ResUtils.getString(R.string.game_icon_corner_mark_beta);
        } else if (process == 4) {
            return ResUtils.getString(R.string.game_icon_corner_mark_pre_download);
        }
        return "";

    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public void resetGameInfo(GameInfo info) {
        // Uses the source's getters, so an id, icon or title missing in the source is taken from
        // its download block. The result is stored here as a plain field.
        id = info.getId();
        icon = info.getIcon();
        title = info.getTitle();
        setServer(info.getServer());
        setStar(info.getStar());
        // setTags also clears the cached tag string, so getTagsStr rebuilds it from the new list.
        setTags(info.getTags());
        // Copies intro, size, big image, status, counters, event, recommendation text and
        // appointment count from the other instance.
        resetCommonGameInfo(info);
        // These fields are reset, not copied, so the result keeps no description, time or flags
        // from either instance. num, hot, process, duration, playNum, actionBean and the lists are
        // left as they were.
        desc = "";
        time = 0;
        vagueTime = "";
        location = false;
        red = false;
        // The download block is assigned last, as the same reference. Earlier steps read only from
        // info, so this order does not change the values copied before it.
        downloadInfo = info.getDownloadInfo();
    }

    public ActionBean getActionBean() {
        return actionBean;
    }

    public Drawable getProcessDrawable(Context context) {
        // Each code from 1 to 4 builds a new drawable with two corners rounded at 6dp and 8dp and
        // two square corners; only the fill color differs. Other codes return null, unlike
        // getProcessText, which returns an empty string.
        if (process == 1) {
            return new DrawableCreator.Builder()
                    .setCornersRadius(0, DensityUtils.dp2px(6), DensityUtils.dp2px(8),0)
                    .setSolidColor(ResUtils.getColor(context, R.color.red_corner))
                    .build();

        } else if (process == 2) {
            return new DrawableCreator.Builder()
                    .setCornersRadius(0,DensityUtils.dp2px(6),DensityUtils.dp2px(8),0)
                    .setSolidColor(ResUtils.getColor(context, R.color.primary_middle))
                    .build();

        } else if (process == 3) {
            return new DrawableCreator.Builder()
                    .setCornersRadius(0,DensityUtils.dp2px(6),DensityUtils.dp2px(8),0)
                    .setSolidColor(ResUtils.getColor(context, R.color.blue_corner))
                    .build();
        } else if (process == 4) {
            return new DrawableCreator.Builder()
                    .setCornersRadius(0, DensityUtils.dp2px(6), DensityUtils.dp2px(8),0)
                    .setSolidColor(ResUtils.getColor(context, R.color.yellow_corner))
                    .build();
        }
        return null;
    }

    public String getDesc() {
        return desc;
    }

    public String getDuration() {
        return duration;
    }

    public int getNum() {
        return num;
    }

    public String getPlayNum() {
        return playNum;
    }

    public List<Prize> getPrizes() {
        return prizes;
    }


    public long getTime() {
        return time;
    }

    public String getVagueTime() {
        return vagueTime;
    }

    public List<Video> getVideoData() {
        return videoData;
    }

    public boolean isHot() {
        return hot;
    }

    public boolean isLocation() {
        return location;
    }

    public boolean isRed() {
        return red;
    }
}
