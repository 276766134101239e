/*
 * GameInfo plus an attention flag. It is false by default and is set by its setter or by an
 * "attention" JSON key.
 */
package com.sellavo.play.model.entity;

public class AttentionGame extends GameInfo {
    private boolean attention;

    public boolean isAttention() {
        return attention;
    }


    public void setAttention(boolean attention) {
        this.attention = attention;
    }
}
