package tablayout;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of a tab strip: its title and, for tabs that show one, the icon when unselected and when
 * selected (0 for none).
 */
public class TabEntity implements CustomTabEntity {

    private final String title;

    private final int unselectedIcon;

    private final int selectedIcon;

    public TabEntity(String title) {
        this(title, 0, 0);
    }

    public TabEntity(String title, int unselectedIcon, int selectedIcon) {
        this.title = title;
        this.unselectedIcon = unselectedIcon;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
