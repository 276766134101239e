package app.widget;

/**
 * Extra click hook of a tab strip; returning true consumes the click before the tab switches.
 */
public interface TabClickListener {

    boolean onTabClick(int position);
}
