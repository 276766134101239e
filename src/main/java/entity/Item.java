package entity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * One image or video of the device's media store, as the media picker lists it. The capture cell
 * of the grid is an item too, with id {@link #ITEM_ID_CAPTURE}.
 */
public class Item {

    public static final long ITEM_ID_CAPTURE = -1;

    public final long id;
    public final String mimeType;
    public final Uri uri;
    public final long size;
    /** Duration of a video in milliseconds; 0 for images. */
    public final long duration;

    public Item(long id, String mimeType, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
        Uri contentUri;
        if (isImage()) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (isVideo()) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            contentUri = MediaStore.Files.getContentUri("external");
        }
        this.uri = ContentUris.withAppendedId(contentUri, id);
    }

    /**
     * Reads the item at the cursor's position (media store columns _id, mime_type, _size,
     * duration).
     */
    public static Item valueOf(Cursor cursor) {
        int durationColumn = cursor.getColumnIndex("duration");
        return new Item(
                cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)),
                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)),
                cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)),
                durationColumn >= 0 ? cursor.getLong(durationColumn) : 0);
    }

    public Uri getContentUri() {
        return uri;
    }

    public boolean isPlaceholder() {
        return id == ITEM_ID_CAPTURE;
    }

    public boolean isImage() {
        return mimeType != null && mimeType.startsWith("image/");
    }

    public boolean isGif() {
        return "image/gif".equals(mimeType);
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }

    /**
     * Items are the same media when their ids are.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Item && ((Item) obj).id == id;
    }

    @Override
    public int hashCode() {
        return Long.valueOf(id).hashCode();
    }
}
