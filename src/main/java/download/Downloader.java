/*
 * Entry point built from an Android Context that creates one file cache and one connection pool
 * and hands both to every batch it creates. Because of that, single downloads and batches for the
 * same entity reuse the same EntityDownloader and its running stream. deleteCached removes an
 * entity's cached file.
 */
package download;

import android.content.Context;

import io.reactivex.Flowable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Downloader extends DownloadManager {
    private final Context context;
    private final EntityFileCache cache;
    private final ConnectionPool pool;

    public Downloader(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context  = context;
        this.cache    = new EntityFileCache(context);
        this.pool     = new ConnectionPool(this.cache);
    }

    @Override
    public BatchDownload createBatch(List entities) {
        Intrinsics.checkNotNullParameter(entities, "entities");
        // Each batch gets the shared pool and cache, so its state tracking is per batch but the
        // transfers are pooled.
        return new BatchDownloadTask(entities, pool, cache);
    }

    @Override
    public Flowable download(DownloadEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Returns the pooled downloader's stream, joining a transfer already running for a
        // matching entity.
        return pool.acquire(entity).download();
    }

    @Override
    public void deleteCached(DownloadEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        cache.deleteFor(entity);
    }
}
