package app.event;

/**
 * Asks the search page to search for the given keyword.
 */
public class SearchWordEvent {
    private final String keyword;

    public SearchWordEvent(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
