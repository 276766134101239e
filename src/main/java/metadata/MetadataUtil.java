package metadata;

import player.Format;
import player.MediaMetadata;

/**
 * Holds only static methods for Metadata.Entry.
 */
public final class MetadataUtil {
    public static byte[] toBytes(Metadata.Entry metadata) {
        return null;
    }

    public static Format getFormat(Metadata.Entry metadata) {
        return null;
    }

    public static void readInto(Metadata.Entry entry, MediaMetadata.Builder callback) {
    }
}
