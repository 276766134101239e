/*
 * Sends timing logs for a fixed set of request paths and for downloads, but only when
 * AppPackageUtils.isTestMode() is true. Per-request NetworkTimingStats objects are stored with
 * putEntry. logPage looks one up by the request path, fills it from the parsed BaseResp and
 * serializes it with toString. It then drops the entry from the map and uploads the JSON through
 * the account repository's sendPageLog with a page target. logDownload builds its record directly
 * from a JSON string instead, and getInstance lazily creates the one shared object.
 */
package app.network;

import com.sellavo.play.AppConfig;
import com.sellavo.play.model.entity.BaseUserInfo;
import com.sellavo.play.model.entity.LoginResultBean;
import com.sellavo.play.model.entity.base.BaseResp;
import com.sellavo.play.model.entity.gamedetail.GameDetailInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.AppPackageUtils;
import app.http.TaskRunner;
import app.repository.RepositoryProvider;
import user.UserManager;

public class AppLogManager {

    /**
     * The five request keys that logPage maps to a log target; they match the switch cases in
     * logPage one for one.
     */
    public final static List<CharSequence> TRACKED_PATHS = new ArrayList<>(
            Arrays.asList("/home-home-Recommend-", "/game-GameDetail-DetailInfo-",
                    "m=user&c=login&a=verifyMobileCode", "m=user&c=login&a=verifyEmailCode",
                    "m=user&c=third&a=login"));

    private static AppLogManager instance;

    /**
     * Entries are stored under the key returned by getAppVersion in putEntry, and logPage reads
     * them back using the request path.
     */
    private final androidx.collection.ArrayMap<String, NetworkTimingStats> entries = new androidx.collection.ArrayMap<>();

    private AppLogManager() {}

    /**
     * Double-checked lazy creation: the class lock is taken only while no instance exists, and the
     * second null check keeps two racing callers from building two objects.
     */
    public static AppLogManager getInstance() {
        if (instance == null) {
            synchronized (AppLogManager.class) {
                if (instance == null) {
                    instance = new AppLogManager();
                }
            }
        }
        return instance;
    }

    public void logPage(String urlPath, BaseResp resp) {
        // A call from the main thread re-enters logPage through TaskRunner.execute and
        // logPageAsync and returns at once; the checks below run only when isMainThread reports
        // false.
        if (TaskRunner.isMainThread()) {
            TaskRunner.execute(() -> logPageAsync(urlPath, resp));
            return;
        }
        if (!AppPackageUtils.isTestMode()) {
            return;
        }

        NetworkTimingStats entry = getEntry(urlPath);
        // Home recommend and any unlisted path keep "index"; for example
        // "/game-GameDetail-DetailInfo-" becomes "game_detail", and the three login paths become
        // "login".
        String target = "index";
        switch (urlPath) {
            case "/home-home-Recommend-":
                break;
            case "/game-GameDetail-DetailInfo-":
                target = "game_detail";
                break;
            case "m=user&c=login&a=verifyMobileCode":
            case "m=user&c=login&a=verifyEmailCode":
            case "m=user&c=third&a=login":
                target = "login";
                break;
        }

        // With no stored entry for the path nothing is sent, so a request that never had putEntry
        // called leaves no log.
        if (entry == null) {
            return;
        }

        // A null response also sends nothing and leaves the entry in the map.
        if (resp != null) {
            // The result type decides which extra fields are filled: a login result adds the user
            // id, and a game detail adds its id and title.
            if (resp.getResult() instanceof LoginResultBean) {
                BaseUserInfo userInfo = ((LoginResultBean) resp.getResult()).getUserInfo();
                if (userInfo != null) {
                    entry.setApp_uid(String.valueOf(userInfo.getUserId()));
                }
            }
            if (resp.getResult() instanceof GameDetailInfo) {
                GameDetailInfo detailInfo = (GameDetailInfo) resp.getResult();
                entry.setGame_id(detailInfo.getGameId());
                entry.setGame_name(detailInfo.getTitle());
            }
            if (resp.getError() != null) {
                entry.setMessage(resp.getError().getMessage());
            }
            entry.setStatus_code(resp.getCode());
            entry.setRequestResult(resp.isSuccess());
            // Serialized before the removal, so the JSON holds every field set above.
            String logJson = entry.toString();

            // Removing the entry means a second response for the same key finds nothing and is not
            // logged twice.
            removeEntry(entry.getAppVersion());
            RepositoryProvider.getInstance().getAccountRepository().sendPageLog(target, logJson);
        }
    }

    public void logDownload(String urlPath) {
        if (!AppPackageUtils.isTestMode()) return;
        try {
            // The built fragment starts with a comma and ends without one, so it can follow the
            // last existing field of a JSON object.
            StringBuilder attrBuilder = new StringBuilder();
            attrBuilder.append(",\"app_uid\":\"")
                    .append(UserManager.getInstance().getAppUid())
                    .append("\",");

            attrBuilder.append("\"user_region\":\"")
                    .append(AppConfig.country)
                    .append("\",");

            attrBuilder.append("\"app_version\":\"")
                    .append("1.1.6.17")
                    .append("\"");

            // The extra fields go in front of the last character of the JSON text
            StringBuilder urlBuilder = new StringBuilder(urlPath);
            int pos = urlPath.length() - 1;
            urlBuilder.insert(pos, attrBuilder);
            String logJson = urlBuilder.toString();

            RepositoryProvider.getInstance().getAccountRepository().sendPageLog("download", logJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serves only as the lambda target for the main-thread hop in logPage.
     */
    private void logPageAsync(String urlPath, BaseResp resp) {
        logPage(urlPath, resp);
    }

    // The map is shared by the request threads; an ArrayMap used by two threads at once corrupts
    // the array cache every ArrayMap of the process draws from.
    public synchronized NetworkTimingStats getEntry(String appVersion) {
        return entries.get(appVersion);
    }

    /**
     * Shares the instance lock with getEntry and removeEntry; a second put with the same key
     * replaces the earlier entry.
     */
    public synchronized void putEntry(NetworkTimingStats entry) {
        entries.put(entry.getAppVersion(), entry);
    }

    public synchronized void removeEntry(String appVersion) {
        entries.remove(appVersion);
    }
}
