package updatelistener;

import java.io.File;

/**
 * Progress of the self-update download. Calls come from the download thread.
 */
public interface DownloadListener {

    /**
     * @param total    size of the whole file in bytes, or -1 while unknown
     * @param progress share already downloaded, 0 to 100
     */
    void onProgress(long total, int progress);

    /** The file is complete and matches its checksum. */
    void onComplete(File file);

    void onError(Exception e);
}
