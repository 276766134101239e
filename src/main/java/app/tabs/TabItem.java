/*
 * Pairs a tab title with the fragment shown for it; the resource-id constructor looks up the title
 * string once, when the item is built.
 */
package app.tabs;

import androidx.fragment.app.Fragment;

import com.sellavo.play.arch.utils.ResUtils;

public class TabItem {

    private final CharSequence title;

    private final Fragment fragment;

    public TabItem(CharSequence title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public TabItem(int resId, Fragment fragment) {
        this.title = ResUtils.getString(resId);
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public CharSequence getTitle() {
        return title;
    }
}
