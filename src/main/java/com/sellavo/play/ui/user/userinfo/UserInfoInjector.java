/*
 * Injection entry point that injectActivity casts the activity's component to.
 */
package com.sellavo.play.ui.user.userinfo;

public interface UserInfoInjector {
  void inject(UserInfoActivity activity);
}
