/*
 * Maps the names the bindings and custom views use to generated R.id values, so lookups such as
 * findViewById go through these constants; one id can appear in many layouts, and a lookup finds
 * it only within the hierarchy it searches.
 */
package res;

import com.sellavo.play.R;

/**
 * View ids of the app layouts under the names the bindings and views use; each stands for the R.id field of that view.
 */
public final class ViewIds {

    /**
     * Holds constants only; the private constructor keeps it from being instantiated.
     */
    private ViewIds() {
    }

    /**
     * Names follow their users: the picker ids keep snake_case (album_cover, media_thumbnail,
     * check_view), the rest use camelCase, and where the two forms differ the R field name on the
     * right is the one in the layout file.
     */
    public static final int action = R.id.action;
    public static final int album_cover = R.id.album_cover;
    public static final int album_media_count = R.id.album_media_count;
    public static final int album_name = R.id.album_name;
    public static final int arrow = R.id.arrow;
    public static final int back = R.id.back;
    public static final int backTiny = R.id.back_tiny;
    /**
     * batteryLevel and bottomSeekProgress map to battery_level and bottom_seek_progress; the Java
     * name and the XML id differ in form, so search the layouts by the right-hand name.
     */
    public static final int batteryLevel = R.id.battery_level;
    public static final int batteryTimeLayout = R.id.battery_time_layout;
    public static final int bottom_select_view = R.id.bottom_select_view;
    public static final int bottomProgress = R.id.bottom_progress;
    public static final int bottomSeekProgress = R.id.bottom_seek_progress;
    public static final int brightnessProgressbar = R.id.brightness_progressbar;
    public static final int button_apply = R.id.button_apply;
    public static final int button_back = R.id.button_back;
    public static final int check_view = R.id.check_view;
    public static final int clarity = R.id.clarity;
    public static final int close = R.id.close;
    public static final int collection = R.id.collection;
    public static final int container = R.id.container;
    public static final int content = R.id.content;
    public static final int current = R.id.current;
    public static final int day = R.id.day;
    public static final int delete = R.id.delete;
    public static final int divider = R.id.divider;
    public static final int durationImageTip = R.id.duration_image_tip;
    public static final int durationProgressbar = R.id.duration_progressbar;
    public static final int empty_view = R.id.empty_view;
    public static final int empty_view_content = R.id.empty_view_content;
    public static final int fullscreen = R.id.fullscreen;
    public static final int gif = R.id.gif;
    public static final int gotoTop = R.id.goto_top;
    /**
     * hint is the same R.id.hint that Ids.placeholder_label points to, so both constants find the
     * same view.
     */
    public static final int hint = R.id.hint;
    public static final int icon = R.id.icon;
    public static final int image = R.id.image;
    public static final int image_view = R.id.image_view;
    public static final int imageLayout = R.id.image_layout;
    public static final int layoutBottom = R.id.layout_bottom;
    public static final int layoutContainer = R.id.layout_container;
    public static final int layoutTop = R.id.layout_top;
    public static final int leftButton = R.id.left_button;
    public static final int linkIv = R.id.link_iv;
    public static final int linkLayout = R.id.link_layout;
    public static final int linkTv = R.id.link_tv;
    public static final int loading = R.id.loading;
    /**
     * lottieAnimationView keeps its R field name unchanged, since the id in the layout is itself
     * camelCase.
     */
    public static final int lottieAnimationView = R.id.lottieAnimationView;
    public static final int mask = R.id.mask;
    public static final int maskBottom = R.id.mask_bottom;
    public static final int maskTop = R.id.mask_top;
    public static final int media_thumbnail = R.id.media_thumbnail;
    public static final int message = R.id.message;
    public static final int month = R.id.month;
    public static final int other = R.id.other;
    public static final int pager = R.id.pager;
    public static final int pickers = R.id.pickers;
    public static final int poster = R.id.poster;
    /**
     * recyclerview and recyclerView are two different R fields with different values; a lookup
     * with the one the layout does not declare returns null.
     */
    public static final int recyclerview = R.id.recyclerview;
    public static final int recyclerView = R.id.recyclerView;
    public static final int refreshLayout = R.id.refresh_layout;
    public static final int replayText = R.id.replay_text;
    public static final int retryBtn = R.id.retry_btn;
    public static final int retryLayout = R.id.retry_layout;
    public static final int right = R.id.right;
    public static final int rightButton = R.id.right_button;
    public static final int selected_album = R.id.selected_album;
    public static final int selected_data = R.id.selected_data;
    public static final int start = R.id.start;
    public static final int startLayout = R.id.start_layout;
    public static final int subTitle = R.id.sub_title;
    public static final int surfaceContainer = R.id.surface_container;
    public static final int thumb_frame = R.id.thumb_frame;
    public static final int title = R.id.title;
    /**
     * toolbar, toolbarTitleText and top_toolbar are three separate ids with different values, so
     * each lookup must name the one the layout declares.
     */
    public static final int toolbar = R.id.toolbar;
    public static final int toolbarTitleText = R.id.toolbar_title_text;
    public static final int top_toolbar = R.id.top_toolbar;
    public static final int top_view = R.id.top_view;
    public static final int total = R.id.total;
    /**
     * tvBrightness, tvCurrent, tvDuration and tvVolume map to tv_ prefixed XML ids, apart from the
     * _progressbar ids listed above.
     */
    public static final int tvBrightness = R.id.tv_brightness;
    public static final int tvCurrent = R.id.tv_current;
    public static final int tvDuration = R.id.tv_duration;
    public static final int tvVolume = R.id.tv_volume;
    public static final int video_duration = R.id.video_duration;
    public static final int video_play_button = R.id.video_play_button;
    public static final int videoBack = R.id.video_back;
    public static final int videoCurrentTime = R.id.video_current_time;
    public static final int videoTitle = R.id.video_title;
    public static final int volume = R.id.volume;
    public static final int volumeImageTip = R.id.volume_image_tip;
    public static final int volumeProgressbar = R.id.volume_progressbar;
    public static final int year = R.id.year;
}
