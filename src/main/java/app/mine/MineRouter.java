package app.mine;

import router.RouterProvider;

public class MineRouter {

  private MineRouter() {}

  public static MineRouter newInstance() {
    return new MineRouter();
  }

  public MineFragment getMyFragment() {
    // The cast throws if the route yields an object of another type.
    return (MineFragment) RouterProvider.getInstance().build("/page/main/my").navigation();
  }

}
