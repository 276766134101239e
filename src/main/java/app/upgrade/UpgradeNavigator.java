package app.upgrade;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellavo.play.ui.mygame.upgrade.UpgradeFragment;

/**
 * Creates the "updates" tab of my games through its route.
 */
public class UpgradeNavigator {

    private UpgradeNavigator() {
    }

    public static UpgradeNavigator create() {
        return new UpgradeNavigator();
    }

    public UpgradeFragment navigate() {
        // The path must equal UpgradeFragment's @Route path for the cast to hold.
        return (UpgradeFragment) ARouter.getInstance().build("/page/mygame/upgrade").navigation();
    }
}
