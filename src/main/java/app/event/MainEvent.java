package app.event;

import android.text.TextUtils;

/**
 * Deep-link target inside the main screen: the tab key ("index", "message"...), the sub-tab key
 * and an optional position inside the sub-tab (-1 when none). The tab page marks the event handled
 * and posts it again, so the sub-tab page can apply the position.
 */
public class MainEvent {

    public final String tab;
    public final String subTab;
    private int position = -1;
    private boolean handled;

    public MainEvent(String tab, String subTab) {
        this.tab = tab;
        this.subTab = subTab;
    }

    public String getTab() {
        return tab;
    }

    public String getSubTab() {
        return subTab;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Takes the position from a link parameter; text that is not a number leaves it unset.
     */
    public void setPosition(String position) {
        if (TextUtils.isEmpty(position)) {
            return;
        }
        try {
            this.position = Integer.parseInt(position.trim());
        } catch (NumberFormatException e) {
            this.position = -1;
        }
    }

    /**
     * True when the event is for the tab with this key and no tab page handled it yet.
     */
    public boolean matches(String key) {
        return !handled && key != null && key.equals(tab);
    }

    public void markHandled() {
        handled = true;
    }
}
