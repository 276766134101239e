package store;

import com.sellavo.play.model.entity.gamedetail.GameDetailInfo;
import com.sellavo.play.model.entity.gamedetail.detail.GameDetailStatus;

import java.util.Collections;

import net.NetManager;

/**
 * Keeps the state a game detail shows for the signed-in user in step with the login.
 */
public final class GameStateStore {

    private GameStateStore() {
    }

    /**
     * After a logout: the detail no longer shows the game as followed, collected, reserved, set to
     * auto-download, bought or played.
     */
    public static void update(GameDetailInfo info) {
        if (info == null) {
            return;
        }
        GameDetailStatus status = info.getGameDetailStatus();
        if (status != null) {
            status.setFollow(false);
            status.setCollect(false);
            status.setAppointment(false);
            status.setAutoDownload(false);
            status.setPurchased(false);
            status.setPlayTime(0L);
        }
        NetManager.syncUserStatus(Collections.singletonList(info.getDownloadInfo()));
    }
}
