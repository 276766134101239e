/*
 * Gson model for a batch of game state lists: appointment game ids, purchased ids, a PriceInfo
 * list, focus ids and a second id list under change_focus_ids. Each list is returned as stored and
 * is null when its key is absent.
 */
package com.sellavo.play.model.entity.download;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameActualStatus {
    @SerializedName("appointment")
    private List<Long> appointmentGameIds;
    @SerializedName("purchased_info")
    private List<Long> purchasedIds;
    @SerializedName("price_info")
    private List<PriceInfo> priceInfoList;
    @SerializedName("focus_ids")
    private List<Long> followingIds;
    @SerializedName("change_focus_ids")
    private List<Long> toFollowIds;

    public List<Long> getAppointmentGameIds() {
        return appointmentGameIds;
    }

    public List<PriceInfo> getPriceInfoList() {
        return priceInfoList;
    }

    public List<Long> getPurchasedIds() {
        return purchasedIds;
    }

    public List<Long> getFollowingIds() {
        return followingIds;
    }

    public List<Long> getToFollowIds() {
        return toFollowIds;
    }
}
