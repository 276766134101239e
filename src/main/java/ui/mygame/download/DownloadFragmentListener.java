/*
 * Callback that receives a DownloadFragment through onDownloadFragment.
 */
package ui.mygame.download;

import com.sellavo.play.ui.mygame.download.DownloadFragment;

public interface DownloadFragmentListener {
    void onDownloadFragment(DownloadFragment fragment);
}
