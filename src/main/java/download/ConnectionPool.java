/*
 * Keeps one EntityDownloader per entity, matched by isSameEntity, so repeated requests for the
 * same directory and file name share one downloader and its running stream. acquire is
 * synchronized, making the search and the add one step for concurrent callers. Entries are never
 * removed, so the list only grows.
 */
package download;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionPool {
    private final EntityFileCache cache;
    private final List connections;

    public ConnectionPool(EntityFileCache cache) {
        Intrinsics.checkNotNullParameter(cache, "cache");
        this.cache = cache;
        this.connections = Collections.synchronizedList(new ArrayList());
    }

    /**
     * Linear search by isSameEntity; when nothing matches, a new downloader is created, stored and
     * returned.
     */
    public final synchronized EntityDownloader acquire(DownloadEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        List connections = this.connections;
        Intrinsics.checkNotNullExpressionValue(connections, "connections");
        Iterator it = ((Iterable) connections).iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object next = it.next();
            if (((EntityDownloader) next).getEntity().isSameEntity(entity)) {
                obj = next;
                break;
            }
        }
        EntityDownloader existing = (EntityDownloader) obj;
        if (existing != null) {
            return existing;
        }
        EntityDownloader created = new EntityDownloader(entity, this.cache);
        this.connections.add(created);
        return created;
    }
}
