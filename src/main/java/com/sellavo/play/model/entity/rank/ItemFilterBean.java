/*
 * Holds which filter of the reservation ranking is selected, using the DEFAULT, APPOINTMENT_NUM
 * and NEWEST constants and starting at DEFAULT.
 */
package com.sellavo.play.model.entity.rank;

/**
 * 玩-排行榜-预约列表-筛选bean
 */
public class ItemFilterBean {

    /**
     * 默认
     **/
    public static final int DEFAULT = 1;
    /**
     * 预约量
     **/
    public static final int APPOINTMENT_NUM = 2;
    /**
     * 最新
     **/
    public static final int NEWEST = 3;

    /**
     * 当前处于选中的筛选类型
     **/
    private int selectedType = DEFAULT;


    public int getSelectedType() {
        return selectedType;
    }


    /**
     * Stores any int, unchecked against the three constants.
     */
    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }

}
