/*
 * Plain data holder with public mutable fields and no behaviour of its own.
 */
package app.history;

public class AppInfo extends KeyedRecord {

    public String title;

    public String description;

    public String name;

    public long timestamp;

    public long fileSize;

    public String packageName;

    public String iconUrl;

    public float rating;

    public int type;
}
