package entity;

/**
 * A folder (bucket) of the media store as the media picker shows it: its id, name, cover and the
 * number of media in it.
 */
public class Album {

    public final String id;
    public final String displayName;
    public final long count;

    public Album(String id, String displayName, long count) {
        this.id = id;
        this.displayName = displayName;
        this.count = count;
    }
}
