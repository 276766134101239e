/*
 * Builds ARouter navigation to the region screen, optionally carrying the currently chosen region
 * name, which RegionActivity reads back as its "name" extra.
 */
package com.sellavo.play.ui.user.country;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

public class RegionNavigator {

    private String name; // 选中的国家名称

    private RegionNavigator() {}

    public static RegionNavigator create() {
        return new RegionNavigator();
    }

    public void navigate() {
        buildPostcard().navigation();
    }

    public RegionNavigator withName(String name) {
        this.name = name;
        return this;
    }

    public Postcard buildPostcard() {
        Postcard postcard = ARouter.getInstance().build("/app/user/region");
        // Without withName, no extra is added and the activity keeps its default name.
        if (name != null) {
            postcard.withString("name", name);
        }
        return postcard;
    }

}
