package gamestate;

import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.download.DownloadBean;

/**
 * Resets what a game card shows about the logged-in user, when the user changes: the play time
 * and whether the game was bought.
 */
public final class GameStateUpdater {

    private GameStateUpdater() {
    }

    public static void clearUserState(GameInfo info) {
        if (info == null) {
            return;
        }
        info.setDuration(null);
        DownloadBean download = info.getDownloadInfo();
        if (download != null) {
            download.setPurchased(false);
        }
    }
}
