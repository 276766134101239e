/*
 * Builds the same ImmersionBar setup for an activity or a fragment: status-bar font and
 * navigation-bar icon darkness from boolean resources, navigation bar color from a color resource.
 * The builder is returned unapplied, so callers may chain more settings and then apply it.
 */
package com.sellavo.play.arch.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;

import res.BoolIds;
import res.ColorIds;

public class BarUtils {

    public static ImmersionBar init(FragmentActivity activity) {
        return ImmersionBar.with(activity)
                .statusBarDarkFont(activity.getResources().getBoolean(BoolIds.statusBarDarkFont))
                .navigationBarColor(ColorIds.navigationBar)
                .navigationBarDarkIcon(activity.getResources().getBoolean(BoolIds.navigationBarDarkIcon));
    }

    public static ImmersionBar init(Fragment fragment) {
        return ImmersionBar.with(fragment)
                .statusBarDarkFont(fragment.getResources().getBoolean(BoolIds.statusBarDarkFont))
                .navigationBarColor(ColorIds.navigationBar)
                .navigationBarDarkIcon(fragment.getResources().getBoolean(BoolIds.navigationBarDarkIcon));
    }
}
