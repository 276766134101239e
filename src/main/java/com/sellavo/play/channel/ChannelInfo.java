package com.sellavo.play.channel;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.channel.ChannelManager;

public class ChannelInfo {

  @Keep private long gid;
  @Keep private int gac;
  @Keep private int gtype;
  @Keep private int apkType;

  public ChannelInfo(long gameId, int action, int gtype, int apkType) {
    this.gid = gameId;
    this.gac = action;
    this.gtype = gtype;
    this.apkType = apkType;
  }

  public int getAction() {
    return gac;
  }

  /**
   * The action read as the entry position: 1 opens the game detail page, 2 the home page's
   * linked download, 3 the detail page from a custom package.
   */
  public int getPosition() {
    return gac;
  }

  public int getApkType() {
    return apkType;
  }

  public long getGameId() {
    return gid;
  }

  public int getGameType() {
    return gtype;
  }

  @NonNull
  @Override
  public String toString() {
    // The channel is read from ChannelManager on each call; it is not stored in this object.
    return "channel=" + ChannelManager.getChannel()
        + ", gameId=" + gid
        + ", action=" + gac
        + ", gameType=" + gtype
        + ", apkType=" + apkType;
  }
}
