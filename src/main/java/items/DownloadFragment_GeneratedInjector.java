package items;

import com.sellavo.play.ui.mygame.download.DownloadFragment;

/**
 * DownloadFragmentBase casts its generated component to this type to inject the downloads page.
 */
public interface DownloadFragment_GeneratedInjector {
    void onDownloadFragment(DownloadFragment fragment);
}
