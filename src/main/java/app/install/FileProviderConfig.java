/*
 * Holds the FileProvider authority in a public, non-final field, so it can be reassigned.
 */
package app.install;

public final class FileProviderConfig {

    public static String authority = "com.sellavo.play.fileProvider";

}
