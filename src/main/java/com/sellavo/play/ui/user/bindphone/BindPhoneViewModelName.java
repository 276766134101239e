/*
 * Holds the fully qualified class-name string used as the phone-binding ViewModel key.
 */
package com.sellavo.play.ui.user.bindphone;

public final class BindPhoneViewModelName {

  public static String getViewModelName() {
    return "com.sellavo.play.ui.user.bindphone.BindPhoneViewModel";
  }

}
