/*
 * Injection entry point that RealNameBaseActivity calls through a cast of generatedComponent.
 */
package com.sellavo.play.ui.user.realname;

public interface RealNameComponent {
  void inject(RealNameActivity activity);
}
