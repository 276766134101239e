/*
 * Creates a GameFragment by resolving "/page/accessrecord/game" through ARouter.
 */
package com.sellavo.play.ui.accessrecord;

public class GameFragmentRouter {

    public GameFragment getGameFragment() {
        // The cast relies on the route being declared on GameFragment.
        return (GameFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/page/accessrecord/game").navigation();
    }

    private GameFragmentRouter() {
    }

    public static GameFragmentRouter newInstance() {
        return new GameFragmentRouter();
    }
}
