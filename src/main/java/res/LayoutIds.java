/*
 * Gives each layout a constant under the name its callers use; each value is read from the
 * generated R.layout class, so renaming a layout file needs a change only on the right-hand side
 * here.
 */
package res;

import com.sellavo.play.R;

/**
 * Layouts of the app screens, dialogs and the video player; each stands for the R.layout field of that layout.
 */
public final class LayoutIds {

    /**
     * Holds constants only, so the private constructor keeps the class from being instantiated.
     */
    private LayoutIds() {
    }

    public static final int activityPage = R.layout.activity_page;
    /**
     * dialogLoadingMini and dialogSimpleNew are layout files of their own with their own ids, not
     * settings of dialogLoading or dialogSimple.
     */
    public static final int dialogLoading = R.layout.dialog_loading;
    public static final int dialogLoadingMini = R.layout.dialog_loading_mini;
    public static final int dialogSimple = R.layout.dialog_simple;
    public static final int dialogSimpleNew = R.layout.dialog_simple_new;
    public static final int fragmentItems = R.layout.fragment_items;
    public static final int fragmentPage = R.layout.fragment_page;
    public static final int toolbarDefault = R.layout.toolbar_default;
    public static final int toolbarGray = R.layout.toolbar_gray;
    public static final int uiDefault = R.layout.ui_default;
    public static final int viewDatePicker = R.layout.view_date_picker;
    public static final int viewDefault = R.layout.view_default;
    public static final int viewItems = R.layout.view_items;
    public static final int viewLoading = R.layout.view_loading;
    public static final int viewMenu = R.layout.view_menu;
    public static final int confirmDialog = R.layout.dialog_confirm;
    /**
     * The JZ_ constants keep upper-case names and cover the video player's brightness, progress
     * and volume dialogs, its clarity list and its video views.
     */
    public static final int JZ_DIALOG_BRIGHTNESS = R.layout.jz_dialog_brightness;
    public static final int JZ_DIALOG_PROGRESS = R.layout.jz_dialog_progress;
    public static final int JZ_DIALOG_VOLUME = R.layout.jz_dialog_volume;
    public static final int JZ_LAYOUT_CLARITY = R.layout.jz_layout_clarity;
    public static final int JZ_LAYOUT_CLARITY_ITEM = R.layout.jz_layout_clarity_item;
    public static final int JZ_VIEW_VIDEO = R.layout.jz_view_video;
    public static final int JZ_VIEW_VIDEO_ITEM = R.layout.jz_view_video_item;
    public static final int JZ_VIEW_VIDEO_ITEM_VIEW = R.layout.jz_view_video_item_view;
}
