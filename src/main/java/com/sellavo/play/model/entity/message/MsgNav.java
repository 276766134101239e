package com.sellavo.play.model.entity.message;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A category tab of the game and system message pages with its unread count. The local "All"
 * tab (id 0) is built with resource icons and may carry the icons of every category.
 */
public class MsgNav extends TabBean {

    @SerializedName("msg_num")
    private int msgNum;

    private transient List<String> icons;

    public MsgNav() {
    }

    public MsgNav(boolean selected, String title, int selectedIconResId, int unSelectIconResId) {
        super(title, selectedIconResId, unSelectIconResId);
        setSelected(selected);
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public List<String> getIcons() {
        return icons;
    }

    public void setIcons(List<String> icons) {
        this.icons = icons;
    }
}
