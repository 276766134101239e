/*
 * Gets the game collection fragment from ARouter by its route path; instances come only from
 * newInstance because the constructor is private.
 */
package app.mycollection;

import com.alibaba.android.arouter.launcher.ARouter;

public class MyCollectionRouter {

    public static MyCollectionRouter newInstance() {
        return new MyCollectionRouter();
    }

    private MyCollectionRouter() {
    }

    public MCGameFragment openGameCollection() {
        return (MCGameFragment) ARouter.getInstance().build("/page/mycollection/game").navigation();
    }
}
