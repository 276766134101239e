package com.sellavo.play.model.entity.gamedetail.detail;

import com.sellavo.play.model.entity.ActionBean;

/**
 * One row of the detail page's information list: a label and its value. type picks how the row
 * looks and what a tap does (1 app info links, 3 publisher, 4/5 developer, 6 version with the
 * update reminder); skip is the page the publisher or developer row opens.
 */
public class GameProperty {

    private final String key;

    private final String value;

    private final int type;

    private final ActionBean skip;

    public GameProperty(String key, String value) {
        this(key, value, 0, null);
    }

    public GameProperty(String key, String value, int type) {
        this(key, value, type, null);
    }

    public GameProperty(String key, String value, int type, ActionBean skip) {
        this.key = key;
        this.value = value;
        this.type = type;
        this.skip = skip;
    }

    /**
     * A row with a label only, such as the app-info row whose value is drawn as links.
     */
    public GameProperty(String key, int type) {
        this(key, "", type, null);
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    public ActionBean getSkip() {
        return skip;
    }
}
