package com.sellavo.play;

import com.m4399.download.DownloadManager;
import com.m4399.download.DownloadModel;
import com.m4399.download.DownloadStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's view of the download module by download id: loads the stored tasks at start-up and
 * resumes paused ones.
 */
public final class GameDownloadManager {

    private static final GameDownloadManager INSTANCE = new GameDownloadManager();

    private GameDownloadManager() {
    }

    public static GameDownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the stored download tasks into the download module.
     */
    public void load() {
        DownloadManager.getInstance().initDownloadData();
    }

    /**
     * Whether the task with this download id exists and is paused.
     */
    public boolean containsPause(long downloadId) {
        DownloadModel model = find(downloadId);
        if (model == null) {
            return false;
        }
        int status = model.getStatus();
        return status == DownloadStatus.Paused || status == DownloadStatus.Pausing;
    }

    /**
     * Resumes every listed task that is known; unknown ids are skipped.
     */
    public void start(List<Long> downloadIds) {
        if (downloadIds == null) {
            return;
        }
        for (Long id : downloadIds) {
            DownloadModel model = id == null ? null : find(id);
            if (model != null) {
                DownloadManager.getInstance().resumeDownload(model);
            }
        }
    }

    /**
     * Resumes the paused tasks of the listed games (matched by game id, not download id).
     */
    public void resumePausedGames(List<Long> gameIds) {
        if (gameIds == null || gameIds.isEmpty()) {
            return;
        }
        List<DownloadModel> models = new ArrayList<>(DownloadManager.getInstance().getDownloads().values());
        for (DownloadModel model : models) {
            if (model == null || !gameIds.contains(model.getGameId())) {
                continue;
            }
            int status = model.getStatus();
            if (status == DownloadStatus.Paused || status == DownloadStatus.Pausing) {
                DownloadManager.getInstance().resumeDownload(model);
            }
        }
    }

    private DownloadModel find(long downloadId) {
        List<DownloadModel> models = new ArrayList<>(DownloadManager.getInstance().getDownloads().values());
        for (DownloadModel model : models) {
            if (model != null && model.getId() == downloadId) {
                return model;
            }
        }
        return null;
    }
}
