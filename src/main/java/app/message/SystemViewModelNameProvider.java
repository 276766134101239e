package app.message;

import fg.b_2;
import zg.a_2;

public final class SystemViewModelNameProvider implements a_2 {

  public static String getViewModelName(){
    // The class name comes from SystemViewModelNames, so it is kept in one place.
    return b_2.c(SystemViewModelNames.getViewModelClassName());
  }
}
