package app.message;

import a2.a_2;

public class SystemMessageNavigator {

  public SystemMessageFragment navigateToSystemMessage() {
    // The path matches the @Route on SystemMessageFragment, and the cast relies on that.
    return (SystemMessageFragment) a_2.d()
        .b("/page/msg/system")
        .navigation();
  }

  private SystemMessageNavigator() {
  }

  public static SystemMessageNavigator create() {
    return new SystemMessageNavigator();
  }
}
