package app.mygame.installed;

import fg.b_2;

import zg.a_2;

public final class InstalledViewModelKeys implements a_2 {
  /**
   * The key is computed from InstalledViewModelNames on every call.
   */
  public static String getViewModelKey() {
    return b_2.c(InstalledViewModelNames.getViewModelClassName());
  }
}
