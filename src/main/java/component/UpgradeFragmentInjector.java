package component;

import com.sellavo.play.ui.mygame.upgrade.UpgradeFragment;

/**
 * UpgradeBaseFragment casts its generated component to this type to inject the updates page.
 */
public interface UpgradeFragmentInjector {
    void injectUpgradeFragment(UpgradeFragment fragment);
}
