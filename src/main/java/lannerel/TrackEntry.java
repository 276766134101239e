package lannerel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * One entry of a track list section read by {@link TrackListParser}: the track number and its
 * title, joined from the two title parts of the entry's descriptors.
 */
public final class TrackEntry implements Metadata.Entry {

    public final int trackNumber;

    public final String title;

    public TrackEntry(int trackNumber, String title) {
        this.trackNumber = trackNumber;
        this.title = title;
    }

    @Override
    public String toString() {
        return "Track: number=" + trackNumber + ", title=" + title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(trackNumber);
        dest.writeString(title);
    }

    public static final Parcelable.Creator<TrackEntry> CREATOR = new Parcelable.Creator<TrackEntry>() {
        @Override
        public TrackEntry createFromParcel(Parcel in) {
            // Read back in the order writeToParcel wrote them.
            int trackNumber = in.readInt();
            return new TrackEntry(trackNumber, in.readString());
        }

        @Override
        public TrackEntry[] newArray(int size) {
            return new TrackEntry[size];
        }
    };
}
