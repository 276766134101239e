/*
 * Static helpers that take a Metadata entry; as written, the byte and format lookups return null
 * and readInto leaves the builder unchanged.
 */
package metadata;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;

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
