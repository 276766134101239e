package app.ui.items;

/**
 * What a list screen must do after a load step of its view model.
 */
public enum LoadState {
    REFRESHING,
    ERROR,
    MORE_LOADING,
    MORE_LOAD_END,
    MORE_LOAD_FINISH,
    NOTIFY_DATA_CHANGED,
    SCROLL_TO_TOP,
    REFRESH_FINISH
}
