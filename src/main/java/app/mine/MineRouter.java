/*
 * Looks up the "my" page fragment through ARouter and casts the result to MineFragment.
 */
package app.mine;

import com.alibaba.android.arouter.launcher.ARouter;

public class MineRouter {

  private MineRouter() {}

  public static MineRouter newInstance() {
    return new MineRouter();
  }

  public MineFragment getMyFragment() {
    return (MineFragment) ARouter.getInstance().build("/page/main/my").navigation();
  }

}
