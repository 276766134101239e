package app.model.gamelist;

import android.content.Context;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.sellavo.play.arch.utils.ContextUtils;

import java.io.File;

import app.common.AppPaths;

/**
 * Data sources of the video players. Network videos pass through one disk cache in the video
 * cache folder, so replaying a video does not download it again; settings clear that folder.
 */
public final class DataSourceProvider {

    /**
     * The oldest videos are dropped once the cache passes this size.
     */
    private static final long MAX_CACHE_BYTES = 256L * 1024 * 1024;

    private static volatile DataSourceProvider instance;

    private final DataSource.Factory dataSourceFactory;

    private DataSourceProvider(Context context) {
        // ExoPlayer allows one SimpleCache per folder, which is why this provider is a singleton.
        SimpleCache cache = new SimpleCache(new File(AppPaths.cachePath),
                new LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES), new StandaloneDatabaseProvider(context));
        DataSource.Factory upstream = new DefaultDataSource.Factory(context,
                new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true));
        dataSourceFactory = new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstream)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    public static DataSourceProvider getInstance() {
        if (instance == null) {
            synchronized (DataSourceProvider.class) {
                if (instance == null) {
                    instance = new DataSourceProvider(ContextUtils.getContext());
                }
            }
        }
        return instance;
    }

    public DataSource.Factory getDataSourceFactory() {
        return dataSourceFactory;
    }
}
