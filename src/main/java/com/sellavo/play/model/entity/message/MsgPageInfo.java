package com.sellavo.play.model.entity.message;

import com.google.gson.annotations.SerializedName;
import com.sellavo.play.model.entity.MessageNumInfo;
import com.sellavo.play.model.entity.base.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of messages with the page's category tabs and the unread counts that came with it.
 */
public class MsgPageInfo<T> extends PageInfo<T> {

    @SerializedName("nav")
    private List<MsgNav> navList = new ArrayList<>();

    @SerializedName("msg_num")
    private MessageNumInfo messageNumInfo;

    /**
     * Never null, so callers may add the local "All" tab to it.
     */
    public List<MsgNav> getNavList() {
        if (navList == null) {
            navList = new ArrayList<>();
        }
        return navList;
    }

    public MessageNumInfo getMessageNumInfo() {
        return messageNumInfo;
    }
}
