package download;

import android.content.Context;

import java.util.List;

import kc.l_2;

/**
 * Uses one cache and one pool for single downloads and for every batch it creates, so an entity
 * requested both ways shares one download.
 */
public final class Downloader extends AudioController {
    private final Context context;
    private final EntityFileCache cache;
    private final ConnectionPool pool;

    public Downloader(Context context) {
        super();
        l_2.f(context, "context");
        this.context  = context;
        this.cache    = new EntityFileCache(context);
        this.pool     = new ConnectionPool(this.cache);
    }

    @Override
    public BatchDownload createBatch(List entities) {
        l_2.f(entities, "entities");
        return new BatchDownloadTask(entities, pool, cache);
    }

    @Override
    public xa.c_2 download(DownloadEntity skEntity) {
        l_2.f(skEntity, "skEntity");
        return pool.acquire(skEntity).download();
    }

    @Override
    public void deleteCached(DownloadEntity skEntity) {
        l_2.f(skEntity, "skEntity");
        // Deletes only the cached file; the downloader the pool holds for this entity stays.
        cache.deleteFor(skEntity);
    }
}
