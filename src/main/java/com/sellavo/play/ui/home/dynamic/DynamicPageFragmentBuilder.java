/*
 * Creates a DynamicPageFragment through ARouter. setUserId and setType fill the builder, and build
 * puts both into the route arguments under "userId" and "type" for the fragment's Autowired
 * injector.
 */
package com.sellavo.play.ui.home.dynamic;

import com.alibaba.android.arouter.facade.Postcard;

public class DynamicPageFragmentBuilder {

  private long userId;

  /**
   * Defaults to 0, which the page treats as the all list.
   */
  private int type;

  private DynamicPageFragmentBuilder() { }

  public static DynamicPageFragmentBuilder newBuilder() {
    return new DynamicPageFragmentBuilder();
  }

  public DynamicPageFragmentBuilder setUserId(long userId) {
    this.userId = userId;
    return this;
  }

  public DynamicPageFragmentBuilder setType(int type) {
    this.type = type;
    return this;
  }

  public DynamicPageFragment build() {
    Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/page/home/dynamic/tab");
    postcard.withLong("userId", userId);
    postcard.withInt("type", type);
    // navigation returns the fragment registered at the route, cast to its class.
    return (DynamicPageFragment) postcard.navigation();
  }
}
