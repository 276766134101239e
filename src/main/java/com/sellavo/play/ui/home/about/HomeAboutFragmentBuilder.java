/*
 * Creates a HomeAboutFragment through ARouter. The builder holds a userId, and build puts it into
 * the route arguments under "userId" for the fragment's Autowired injector to read back.
 */
package com.sellavo.play.ui.home.about;

import com.alibaba.android.arouter.facade.Postcard;

public class HomeAboutFragmentBuilder {

  /**
   * Stays 0 when setUserId is never called.
   */
  private long userId;

  private HomeAboutFragmentBuilder() {
    
  }

  public static HomeAboutFragmentBuilder newBuilder() {
    return new HomeAboutFragmentBuilder();
  }

  public HomeAboutFragmentBuilder setUserId(long userId) {
    this.userId = userId;
    return this;
  }

  public HomeAboutFragment build() {
    Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/page/home/about");
    postcard.withLong("userId", userId);
    return (HomeAboutFragment) postcard.navigation();
  }
}
