package app.event;

/**
 * One download-button statistic: the action type and the page it happened on.
 */
public class ButtonStatEvent {
    private final int type;
    private final String pageName;

    public ButtonStatEvent(int type, String pageName) {
        this.type = type;
        this.pageName = pageName;
    }

    public int getType() {
        return type;
    }

    public String getPageName() {
        return pageName;
    }
}
