package app.common;

/**
 * Builds the path segment of the cached ("cdn") GET requests from sorted key-value pairs, with the
 * language, country and level prefix of {@link UrlParamsBuilder}.
 */
public class UrlBuilder {

    private final UrlParamsBuilder params = UrlParamsBuilder.create();

    private UrlBuilder() {
    }

    public static UrlBuilder create() {
        return new UrlBuilder();
    }

    public UrlBuilder put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public String build() {
        return params.build();
    }

    /**
     * The segment with only the prefix and the pairs put so far.
     */
    public String getCdn() {
        return build();
    }
}
