package com.sellavo.play.model.entity.mygame.upgrade;

/**
 * 玩 游戏管家-可更新-一键更新
 */
public class ItemOneKeyUpgrade {
}
