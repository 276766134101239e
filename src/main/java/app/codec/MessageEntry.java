/*
 * Holds one in-stream event message of a media stream as final fields, usable as a metadata entry
 * and passable between components as a Parcelable. Equality and hashing both use all five fields,
 * the payload by content, so two entries built from the same bytes match. The parcel creator reads
 * the fields back in the order writeToParcel writes them.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.Arrays;

/**
 * One in-stream event message of a media stream: its scheme, value, duration, id and payload.
 */
public final class MessageEntry implements Metadata.Entry {

    public final String schemeIdUri;
    public final String value;
    public final long durationMs;
    public final long id;
    public final byte[] messageData;

    public MessageEntry(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MessageEntry other = (MessageEntry) obj;
        // The payload is compared by content through Arrays.equals, not by array reference, so an
        // entry rebuilt from a parcel equals the one that wrote it.
        return durationMs == other.durationMs
                && id == other.id
                && schemeIdUri.equals(other.schemeIdUri)
                && value.equals(other.value)
                && Arrays.equals(messageData, other.messageData);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + schemeIdUri.hashCode();
        result = 31 * result + value.hashCode();
        // Folds the 64-bit value into 32 bits by xoring its high half into its low half; for
        // durationMs 5000 the high half is 0, so 5000 is mixed in.
        result = 31 * result + (int) (durationMs ^ (durationMs >>> 32));
        result = 31 * result + (int) (id ^ (id >>> 32));
        result = 31 * result + Arrays.hashCode(messageData);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Written in constructor order, so a reader can rebuild the entry field by field.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(schemeIdUri);
        dest.writeString(value);
        dest.writeLong(durationMs);
        dest.writeLong(id);
        dest.writeByteArray(messageData);
    }

    public static final Parcelable.Creator<MessageEntry> CREATOR = new Parcelable.Creator<MessageEntry>() {
        @Override
        public MessageEntry createFromParcel(Parcel in) {
            // createByteArray reads back the length-prefixed array that writeByteArray stored, so
            // the payload keeps its length.
            return new MessageEntry(in.readString(), in.readString(), in.readLong(), in.readLong(), in.createByteArray());
        }

        @Override
        public MessageEntry[] newArray(int size) {
            return new MessageEntry[size];
        }
    };

    @Override
    public String toString() {
        // The payload bytes are left out of the text.
        return "EMSG: scheme=" + schemeIdUri + ", id=" + id + ", durationMs=" + durationMs + ", value=" + value;
    }
}
