/*
 * Single-method interface that receives a DownloadLogDialog through attachTo.
 */
package app.settings.downloadlog;

import com.sellavo.play.ui.settings.download.log.DownloadLogDialog;

// Receives a DownloadLogDialog instance.
public interface DownloadLogDialogCallback {

    void attachTo(DownloadLogDialog receiver);
}
