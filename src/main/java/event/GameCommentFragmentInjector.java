package event;

import app.history.AppInfo;

/**
 * EventBus event carrying a comment draft to the comment editor, which then edits that draft's
 * game.
 */
public class GameCommentFragmentInjector {
    private final AppInfo appInfo;

    public GameCommentFragmentInjector(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
