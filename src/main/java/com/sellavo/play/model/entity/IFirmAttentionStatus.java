/*
 * Contract for objects that expose a user id and accept a boolean vendor-follow status.
 */
package com.sellavo.play.model.entity;

/**
 *    厂商关注状态
 *
 */
public interface IFirmAttentionStatus {
        long getUserId();

        void setAttentionStatus(boolean status);
}
