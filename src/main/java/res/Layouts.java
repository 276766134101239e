/*
 * Keeps the media picker's layout names as they are and maps each to its generated R.layout id, so
 * the picker code can refer to them unchanged.
 */
package res;

import com.sellavo.play.R;

/**
 * Layouts of the media picker under their file names; placeholder_item is the capture cell that opens the camera.
 */
public final class Layouts {

    /**
     * Constants only; never instantiated.
     */
    private Layouts() {
    }

    public static final int activity_matisse = R.layout.activity_matisse;
    public static final int activity_media_preview = R.layout.activity_media_preview;
    public static final int album_list_item = R.layout.album_list_item;
    public static final int fragment_media_selection = R.layout.fragment_media_selection;
    public static final int fragment_preview_item = R.layout.fragment_preview_item;
    public static final int media_grid_content = R.layout.media_grid_content;
    public static final int media_grid_item = R.layout.media_grid_item;
    public static final int photo_capture_item = R.layout.photo_capture_item;
    public static final int pop_picker_directory = R.layout.pop_picker_directory;
    public static final int selected_media_grid_content = R.layout.selected_media_grid_content;
    public static final int selected_media_grid_item = R.layout.selected_media_grid_item;
    /**
     * Same id as photo_capture_item, so both names inflate one layout, and a change to that file
     * shows under either name.
     */
    public static final int placeholder_item = R.layout.photo_capture_item;
}
