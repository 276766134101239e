package com.sellavo.play.model.entity.mygame.download;

/**
 * 管家-我的游戏-类型为待安装的游戏数量
 */
public class ItemWaitInstallNumBean {
}
