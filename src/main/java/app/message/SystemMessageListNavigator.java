package app.message;

import a2.a_2;

public class SystemMessageListNavigator {

  public SystemMessageListFragment navigateToSystemMessageList() {
    return (SystemMessageListFragment) a_2.d()
        .b("/page/msg/system/list")
        .navigation();
  }

  private SystemMessageListNavigator() {
  }

  public static SystemMessageListNavigator create() {
    return new SystemMessageListNavigator();
  }
}
