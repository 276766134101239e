package com.sellavo.play.model.entity.mygame;

/**
 * 玩 游戏管家-我的游戏
 */
public class ItemHintBean {
}
