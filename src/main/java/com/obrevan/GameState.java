package com.obrevan;

/**
 * @describe:游戏状态
 **/
public interface GameState {
    /**
     * 在线游戏
     */
    int STATE_ONLINE = 1;
    /**
     * 已下架
     */
    int STATE_CLOSE = 3;
    /**
     * 预约状态
     */
    int STATE_SUBSCRIBE = 4;
    /**
     * 跳转官网
     */
    int STATE_GOTO_OFFICIAL = 6;
    /**
     * 已预约
     */
    int STATE_SUBSCRIBED = 100;
    /**
     * 正在测试
     */
    int STATE_BETA = 101;
    /**
     * 去支付
     */
    int STATE_PAY = 102;
    /**
     * 停服状态
     */
    int STATE_STOP = 103;
    /**
     * 关注状态
     */
    int STATE_FOLLOW = 104;
    /**
     * 已关注状态
     */
    int STATE_FOLLOWING = 105;
}
