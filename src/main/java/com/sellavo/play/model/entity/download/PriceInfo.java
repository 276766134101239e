/*
 * Gson and Serializable price record for one game, held in two parallel currencies: a plain pair
 * and an RMB pair, each with an original and a selling price string. Callers choose the currency
 * with a boolean flag, and getFinalPrice and equals then delegate to the matching pair. A selling
 * price counts as a discount only when StringUtils does not call it zero and it differs from the
 * original. needDownload is volatile, so a write from one thread is seen by others.
 */
package com.sellavo.play.model.entity.download;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.arch.utils.StringUtils;

import java.io.Serializable;
import java.util.Objects;

public class PriceInfo implements Serializable {

    @SerializedName("gid")
    public long gameId;
    @SerializedName("is_free")
    private int freeStatus; // 1 = 限时免费
    @SerializedName("ori_price")
    private String originalPrice;
    @SerializedName("ori_price_rmb")
    private String originalPriceRMB;
    @SerializedName("dis_price")
    private String sellingPrice;
    @SerializedName("dis_price_rmb")
    private String sellingPriceRMB;
    @SerializedName("dis_time")
    private long deadline;

    public volatile boolean needDownload = false;

    /**
     * 用于对比两个针对同一游戏的两个priceInfo是否一致
     */
    public boolean equalsRmb(PriceInfo other) {
        // Compares game id, free status and RMB selling price, and the original RMB price only
        // when this record has no discount. Example: both sell at 6 and this original is 12, so
        // originals 12 and 18 still compare equal.
        if (this == other) return true;
        return gameId == other.gameId &&
                freeStatus == other.freeStatus &&
                Objects.equals(sellingPriceRMB, other.sellingPriceRMB) &&
                (hasSpecialPriceRMB() || Objects.equals(originalPriceRMB, other.originalPriceRMB));
    }

    /**
     * 用于对比两个针对同一游戏的两个priceInfo是否一致
     */
    public boolean equalsUS(PriceInfo other) {
        // Same rule as equalsRmb, applied to the plain price pair.
        if (this == other) return true;
        return gameId == other.gameId &&
                freeStatus == other.freeStatus &&
                Objects.equals(sellingPrice, other.sellingPrice) &&
                (hasSpecialPrice() || Objects.equals(originalPrice, other.originalPrice));
    }

    /**
     * 显示最终的价格，可以是折扣价
     */
    public String getFinalPrice() {
        return hasSpecialPrice() ? sellingPrice : originalPrice;
    }

    /**
     * 显示最终的价格，可以是折扣价
     */
    public String getFinalPrice(boolean isRmb) {
        return isRmb ? getFinalPriceRMB() : getFinalPrice();
    }

    /**
     * 对比两个price info是否相同
     */
    public boolean equals(PriceInfo other, boolean isRmb) {
        return isRmb ? equalsRmb(other) : equalsUS(other);
    }

    /**
     * 是否是限时免费
     */
    public boolean isFreeForLimitedTime() {
        return freeStatus == 1;
    }

    public long getDeadline() {
        return deadline;
    }

    public String getFinalPriceRMB() {
        return hasSpecialPriceRMB() ? sellingPriceRMB : originalPriceRMB;
    }

    public long getGameId() {
        return gameId;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getOriginalPriceRMB() {
        return originalPriceRMB;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public String getSellingPriceRMB() {
        return sellingPriceRMB;
    }

    /**
     * 是否有打折
     */
    public boolean hasSpecialPrice() {
        // Uses exact string equality, so "6" and "6.00" count as different prices and therefore as
        // a discount.
        return !StringUtils.isZero(sellingPrice) && !sellingPrice.equals(originalPrice);
    }

    /**
     * 是否有打折
     */
    public boolean hasSpecialPriceRMB() {
        return !StringUtils.isZero(sellingPriceRMB) && !sellingPriceRMB.equals(originalPriceRMB);
    }

    /**
     * 是否需要下载游戏
     */
    public boolean isNeedDownload() {
        return needDownload;
    }

    @Override
    public int hashCode() {
        // Hashes the plain prices, the free status and the mutable needDownload flag, but not the
        // RMB prices.
        return Objects.hash(gameId, sellingPrice, originalPrice, freeStatus, needDownload);
    }

    public void setFreeStatus(int freeStatus) {
        this.freeStatus = freeStatus;
    }
}
