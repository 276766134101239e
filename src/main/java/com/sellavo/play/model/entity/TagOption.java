/*
 * A Tag with one mutable selected flag that is false until setSlected is called.
 */
package com.sellavo.play.model.entity;

/**
 * 标签选择实体类
 *
 */
public class TagOption extends Tag{

    /**
     * 是否被选中
     */
    private boolean isSlected;

    public boolean isSlected() {
        return isSlected;
    }


    public void setSlected(boolean slected) {
        isSlected = slected;
    }
}
