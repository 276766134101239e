/*
 * Builds the ARouter postcard for /app/home, the route UserHomeActivity declares, and puts userId
 * under the "userId" extra the activity reads. navigate builds and launches in one call. Without
 * withUserId, the id sent is 0.
 */
package com.sellavo.play.ui.home;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserHomeActivityBuilder {
  private long userId;

  public Postcard buildPostcard() {
    Postcard postcard = ARouter.getInstance().build("/app/home");
    postcard.withLong("userId", userId);
    return postcard;
  }

  private UserHomeActivityBuilder() {
  }

  public static UserHomeActivityBuilder builder() {
    return new UserHomeActivityBuilder();
  }

  public void navigate() {
    buildPostcard().navigation();
  }

  public UserHomeActivityBuilder withUserId(long userId) {
    this.userId = userId;
    return this;
  }
}
