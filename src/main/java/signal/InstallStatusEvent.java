package signal;

/**
 * EventBus event asking to open a page once an install step is done: a URL, or when there is
 * none the id of an in-app web page.
 */
public class InstallStatusEvent {

    private final String url;

    private final int id;

    public InstallStatusEvent(String url, int id) {
        this.url = url;
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public int getId() {
        return id;
    }
}
