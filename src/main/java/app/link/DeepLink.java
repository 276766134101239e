package app.link;

import android.net.Uri;
import android.text.TextUtils;

import app.common.NumericUtils;
import app.event.MainEvent;
import user.UserManager;

import org.greenrobot.eventbus.EventBus;

import com.sellavo.play.AppConfig;
import com.sellavo.play.ui.login.LoginActivity;
import com.sellavo.play.ui.mygame.MyGameActivity;

public class DeepLink {

    private String base;
    private String params = "";
    /**
     * Records whether the ? has been written, so later parameters are joined with &.
     */
    private boolean hasParams;

    public interface TabSelector {
        void selectTab(int position);
    }

    public DeepLink(String path) {
        this.base = "sellavo://" + path;
    }

    public static void route(String deepLink, TabSelector tabSelector) {
        if (TextUtils.isEmpty(deepLink)) {
            return;
        }

        String path;
        Uri uri = Uri.parse(deepLink);

        path = uri.getHost();
        // With no host, as in "ranks?position=2", the text before ? is used and every slash is
        // removed, so "/ranks/" becomes "ranks".
        if (TextUtils.isEmpty(path)) {
            path = deepLink.split("\\?")[0];
            if (TextUtils.isEmpty(path)) {
                return;
            }
            if (path.contains("/")) {
                path = path.replace("/", "");
            }
        }
        String position = uri.getQueryParameter("position");

        MainEvent mainEvent = null;

        // index maps to tab 0, discover to 1, message to 2 and my to 3. Sub-pages of index and
        // message select the same tab and also prepare a MainEvent. A path matching no case
        // selects nothing and posts nothing.
        switch (path) {
            case "recommend":
                tabSelector.selectTab(0);
                mainEvent = new MainEvent("index", "recommend");
                break;
            case "ranks":
                tabSelector.selectTab(0);
                mainEvent = new MainEvent("index", "ranks");
                break;
            case "discover":
                tabSelector.selectTab(1);
                break;
            case "index":
                tabSelector.selectTab(0);
                break;
            case "coming":
                tabSelector.selectTab(0);
                mainEvent = new MainEvent("index", "coming");
                break;
            case "mini_game":
                tabSelector.selectTab(0);
                mainEvent = new MainEvent("index", "mini_game");
                break;
            case "message":
                tabSelector.selectTab(2);
                break;
            case "system_notify":
                tabSelector.selectTab(2);
                mainEvent = new MainEvent("message", "system_notify");
                break;
            case "interaction":
                tabSelector.selectTab(2);
                mainEvent = new MainEvent("message", "interaction");
                break;
            case "game_notify":
                tabSelector.selectTab(2);
                mainEvent = new MainEvent("message", "game_notify");
                break;
            case "my":
                tabSelector.selectTab(3);
                break;
            case "my_game":
                // Opens MyGameActivity directly instead of selecting a tab, passing 1 to
                // NumericUtils as the default position.
                MyGameActivity.launchAtTab(NumericUtils.parseIntOrDefault(position, 1));
                break;
        }

        // The event is posted after the tab switch and carries a position only when the link had
        // one.
        if (mainEvent != null) {
            if (!TextUtils.isEmpty(position)) {
                mainEvent.setPosition(position);
            }
            EventBus.getDefault().post(mainEvent);
        }
    }

    public static void navigateToTab(String key, MainEvent event, TabSelector tabSelector) {
        // Handles only events for which matches(key) is true; applyPosition handles the opposite
        // case.
        if (event == null || !event.matches(key)) {
            return;
        }

        switch (key) {
            case "index":
                switch (event.subTab) {
                    case "recommend":
                        // The recommend and mini_game sub-tabs swap indexes with
                        // AppConfig.launchCount: when it is 1, recommend is 0 and mini_game is 1;
                        // otherwise recommend is 1 and mini_game is 0.
                        tabSelector.selectTab(AppConfig.launchCount != 1 ? 1 : 0);
                        break;
                    case "ranks":
                        tabSelector.selectTab(2);
                        break;
                    case "coming":
                        tabSelector.selectTab(3);
                        break;
                    case "mini_game":
                        tabSelector.selectTab(AppConfig.launchCount == 1 ? 1 : 0);
                        break;
                }
                break;
            case "message":
                // Message sub-tabs require a logged-in user. Without one, login opens and the
                // method returns, so the event is neither marked handled nor posted again.
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.openLogin();
                    return;
                }
                switch (event.subTab) {
                    case "game_notify":
                        tabSelector.selectTab(2);
                        break;
                    case "system_notify":
                        tabSelector.selectTab(1);
                        break;
                    case "interaction":
                        tabSelector.selectTab(0);
                        break;
                }
                break;
        }

        event.markHandled();

        // An event whose getPosition is below 0 stops here; one with a position of 0 or more is
        // posted again after markHandled.
        if (event.getPosition() >= 0) {
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Acts only when matches(key) is false and the event's subTab equals key, and then selects the
     * event's position if it is 0 or more.
     */
    public static void applyPosition(String key, MainEvent event, TabSelector tabSelector) {
        if (event == null || event.matches(key)) {
            return;
        }
        if (key.equals(event.subTab)) {
            int position = event.getPosition();
            if (position < 0) {
                return;
            }
            tabSelector.selectTab(position);
        }
    }

    public DeepLink appendParam(String key, String value) {
        String symbol = hasParams ? "&" : "?";
        params += symbol + key + "=" + value;
        hasParams = true;
        return this;
    }

    public DeepLink appendInt(String key, int value) {
        appendParam(key, "" + value);
        return this;
    }

    public DeepLink appendLong(String key, long value) {
        appendParam(key, "" + value);
        return this;
    }

    public DeepLink appendPosition(int position) {
        appendParam("position", "" + position);
        return this;
    }

    /**
     * Clears the parameters, so a second toString on the same builder returns only the base link;
     * append again before reusing it.
     */
    @Override
    public String toString() {
        String s = base + params;
        params = "";
        hasParams = false;
        return s;
    }
}
