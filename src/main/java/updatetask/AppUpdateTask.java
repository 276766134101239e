package updatetask;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.install.FileUtils2;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import updateconfig.UpdateConfig;
import updatelistener.DownloadListener;
import updateutils.FileUtils;

/**
 * The one self-update download of the app. It fetches the new APK into the app's cache directory
 * under a temporary name, continues a paused download where it stopped, and gives the file its
 * real name only once it is complete and its MD5 (when one is known) matches. Progress goes to the
 * listener registered on {@link #getConfig()}.
 */
public final class AppUpdateTask {

    private static final int STATE_IDLE = 0;
    private static final int STATE_DOWNLOADING = 1;
    private static final int STATE_PAUSED = 2;

    private static final String TEMP_SUFFIX = ".tmp";

    private static volatile AppUpdateTask instance;

    private final Context context;

    private final OkHttpClient client = new OkHttpClient();

    /** One download at a time; a start while one runs only changes the listener. */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private UpdateConfig config = new UpdateConfig();

    private String url;
    private String fileName;
    private String md5;
    private String versionName;
    private String description;
    private String size;

    private volatile int state = STATE_IDLE;

    private volatile Call call;

    private AppUpdateTask(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppUpdateTask getInstance(Context context) {
        if (instance == null) {
            synchronized (AppUpdateTask.class) {
                if (instance == null) {
                    instance = new AppUpdateTask(context);
                }
            }
        }
        return instance;
    }

    public UpdateConfig getConfig() {
        return config;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSize() {
        return size;
    }

    /**
     * The external cache directory, where old update files are also looked for and removed; the
     * internal cache when there is no external storage.
     */
    public String getSaveDirectory() {
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getPath();
    }

    public boolean isDownloading() {
        return state == STATE_DOWNLOADING;
    }

    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    /**
     * Whether the complete file is already on disk and, when an MD5 was given, matches it.
     */
    public boolean isDownloaded() {
        if (TextUtils.isEmpty(fileName) || state == STATE_DOWNLOADING) {
            return false;
        }
        File file = FileUtils.createFile(getSaveDirectory(), fileName);
        return file.isFile() && matchesMd5(file);
    }

    /**
     * Starts, or continues, the download and reports to the listener. A file that is already
     * complete is reported at once.
     */
    public synchronized void start(DownloadListener listener) {
        config.register(listener);
        if (state == STATE_DOWNLOADING) {
            return;
        }
        if (isDownloaded()) {
            if (listener != null) {
                listener.onComplete(FileUtils.createFile(getSaveDirectory(), fileName));
            }
            return;
        }
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
            if (listener != null) {
                listener.onError(new IllegalStateException("No update file to download"));
            }
            return;
        }
        state = STATE_DOWNLOADING;
        final String requestUrl = url;
        final File target = FileUtils.createFile(getSaveDirectory(), fileName);
        executor.execute(() -> download(requestUrl, target));
    }

    /** Stops the transfer and keeps what has arrived, so a later start continues from there. */
    public synchronized void pause() {
        if (state == STATE_DOWNLOADING) {
            state = STATE_PAUSED;
            cancelCall();
        }
    }

    /**
     * Hands the download to another listener, or to none; a paused download that gets a listener
     * starts again.
     */
    public synchronized void resume(DownloadListener listener) {
        config.register(listener);
        if (state == STATE_PAUSED && listener != null) {
            start(listener);
        }
    }

    /** Stops the transfer and throws away what has arrived. */
    public synchronized void cancel() {
        state = STATE_IDLE;
        cancelCall();
        if (!TextUtils.isEmpty(fileName)) {
            FileUtils.createFile(getSaveDirectory(), fileName + TEMP_SUFFIX).delete();
        }
    }

    /**
     * Forgets the listener and the options of this update once it is finished with; a running
     * download goes on without a listener.
     */
    public synchronized void release() {
        config = new UpdateConfig();
    }

    private void cancelCall() {
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }

    private boolean matchesMd5(File file) {
        return TextUtils.isEmpty(md5) || md5.equalsIgnoreCase(FileUtils2.getFileMd5(file));
    }

    private void download(String requestUrl, File target) {
        File temp = new File(target.getPath() + TEMP_SUFFIX);
        long existing = temp.isFile() ? temp.length() : 0L;
        Request.Builder request = new Request.Builder().url(requestUrl);
        if (existing > 0) {
            // Ask only for the part that is still missing.
            request.header("Range", "bytes=" + existing + "-");
        }
        Call current = client.newCall(request.build());
        call = current;
        try (Response response = current.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("Update download failed: HTTP " + response.code());
            }
            // A server that ignores the range sends the whole file again.
            boolean append = existing > 0 && response.code() == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                existing = 0L;
            }
            long length = body.contentLength();
            long total = length < 0 ? -1L : length + existing;
            long done = existing;
            int lastProgress = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp, append)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (state != STATE_DOWNLOADING) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        int progress = (int) (done * 100 / total);
                        // Only whole-percent steps are reported.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            DownloadListener listener = config.getListener();
                            if (listener != null) {
                                listener.onProgress(total, progress);
                            }
                        }
                    }
                }
            }
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("Cannot rename " + temp + " to " + target);
            }
            if (!matchesMd5(target)) {
                target.delete();
                throw new IOException("Update file checksum mismatch");
            }
            state = STATE_IDLE;
            DownloadListener listener = config.getListener();
            if (listener != null) {
                listener.onComplete(target);
            }
        } catch (IOException e) {
            // A pause or cancel also ends here, as an aborted call; only a real failure is told.
            if (state == STATE_DOWNLOADING && !current.isCanceled()) {
                state = STATE_IDLE;
                DownloadListener listener = config.getListener();
                if (listener != null) {
                    listener.onError(e);
                }
            }
        } finally {
            if (call == current) {
                call = null;
            }
        }
    }
}
