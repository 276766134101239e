/*
 * Read-only game attributes that BigDataInfo reads in setGameInfoProperties and also implements
 * itself.
 */
package com.sellavo.play.model.entity.bigdata;

public interface IGameInfoProperties {
    long getGameId();

    boolean getIsMiniGame();

    String getPassThrough();

    String getServer();

    String getTagsStr();
}
