/*
 * The one injection method the activity component provides; RegionBaseActivity casts its component
 * to it.
 */
package com.sellavo.play.ui.user.country;

public interface RegionInjector {
    void inject(RegionActivity activity);
}
