/*
 * Gson model for one category section, read only after parsing: a card, icon, title, type, a
 * youmeng_id string and two separate GameInfo lists. It is Serializable, and Java serialization of
 * an instance fails at runtime unless Card and GameInfo are serializable too.
 */
package com.sellavo.play.model.entity.discover;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.model.entity.Card;
import com.sellavo.play.model.entity.GameInfo;

import java.io.Serializable;
import java.util.List;

public class CategoryConfigListBean implements Serializable {
    @SerializedName("card")
    private Card card;
    @SerializedName("icon")
    private String icon;
    @SerializedName("list")
    private List<GameInfo> list;
    /**
     * Filled from the list2 key on its own and never merged with list; either list is null when
     * its key is absent.
     */
    @SerializedName("list2")
    private List<GameInfo> list2;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("youmeng_id")
    private String youmengId;

    public Card getCard() {
        return card;
    }

    public String getIcon() {
        return icon;
    }

    public List<GameInfo> getList() {
        return list;
    }

    public List<GameInfo> getList2() {
        return list2;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getYoumengId() {
        return youmengId;
    }
}
