/*
 * Obtains MsgLikeFragment instances through ARouter by route path; the cast throws if the route
 * resolves to another type.
 */
package app.message4;

import com.alibaba.android.arouter.launcher.ARouter;

public class MsgLikeNavigator {

    private MsgLikeNavigator() {
    }

    public static MsgLikeNavigator create() {
        return new MsgLikeNavigator();
    }

    /**
     * 创建MsgLikeFragment
     * @return MsgLikeFragment
     */
    public MsgLikeFragment createLikeFragment() {
        return (MsgLikeFragment) ARouter.getInstance().build("/page/msg/like").navigation();
    }
}
