package download;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kc.l_2;

import wb.t_2;

import xb.o_2;

/**
 * Downloads a list of entities through the shared pool and reports progress for the whole list in
 * every emission.
 */
public final class BatchDownloadTask extends BatchDownload {
    private final List entities;
    private final ConnectionPool connectionPool;
    private final EntityFileCache cache;
    private final List completedEntities;
    private final AtomicReference sharedResult;

    public BatchDownloadTask(List entities, ConnectionPool connectionPool, EntityFileCache cache) {
        super();
        l_2.f(entities, "entities");
        l_2.f(connectionPool, "firebaseSkConnectionsPool");
        l_2.f(cache, "cache");
        this.entities                = entities;
        this.connectionPool          = connectionPool;
        this.cache                   = cache;
        // Synchronized because download callbacks add to it while observe may read its size.
        this.completedEntities       = Collections.synchronizedList(new ArrayList());
        this.sharedResult            = new AtomicReference();
    }

    public static final List completedEntitiesOf(BatchDownloadTask task) {
        return task.completedEntities;
    }

    public static final AtomicReference sharedResultOf(BatchDownloadTask task) {
        return task.sharedResult;
    }

    @Override
    public xa.c_2 observe() {
        // While a result is stored, every caller gets the same one and no second set of downloads
        // starts.
        xa.c_2 shared = (xa.c_2) this.sharedResult.get();
        if (shared != null) {
            return shared;
        }
        // Everything is already downloaded: report the cached files straight away.
        if (this.completedEntities.size() == this.entities.size()) {
            List completed = this.completedEntities;
            l_2.e(completed, "completedEntities");
            Iterable iterable = (Iterable) completed;
            ArrayList results = new ArrayList(o_2.t(iterable, 10));
            for (DownloadEntity entity : (Iterable<DownloadEntity>) iterable) {
                l_2.e(entity, "it");
                // fileFor returns null if the cache directory cannot be made; the result then
                // carries a null file.
                File file = this.cache.fileFor(entity);
                results.add(new BatchItemResult(1.0F, entity, file));
            }
            xa.c_2 finished = xa.c_2.y(new BatchResult(results));
            l_2.e(finished, "Flowable.just(FirebaseBa\u2026File(it))\n            }))");
            return finished;
        }
        Iterable entityIterable = (Iterable) this.entities;
        Collection runners = new ArrayList(o_2.t(entityIterable, 10));
        for (DownloadEntity entity : (Iterable<DownloadEntity>) entityIterable) {
            // The pool returns the existing downloader for an entity it has seen, so batches and
            // single downloads share one in-flight transfer.
            runners.add(this.connectionPool.acquire(entity).download().z(new bb.g_2() {
                public final EntityResult toEntityResult(TaskDataProvider result) {
                    BatchDownloadTask task = BatchDownloadTask.this;
                    l_2.e(result, "it");
                    return task.new EntityResult(result, entity);
                }

                @Override
                public Object apply(Object o) {
                    return toEntityResult((TaskDataProvider) o);
                }
            }));
        }
        // Every entity starts at 0 with no file, so each emission lists all entities, not only
        // those that have reported. Keys use the entities' own equals and hashCode, not
        // isSameEntity; entities from EntityFactory compare by identity.
        Map keyedProgress = Collections.synchronizedMap(new HashMap());
        Iterable progressIterable = (Iterable) this.entities;
        Collection units = new ArrayList(o_2.t(progressIterable, 10));
        for (DownloadEntity entity : (Iterable<DownloadEntity>) progressIterable) {
            l_2.e(keyedProgress, "keyedProgress");
            keyedProgress.put(entity, new EntityProgress(0.0F, null));
            units.add(t_2.a);
        }
        xa.c_2 merged = xa.c_2.A(runners).P(tb.a_2.c()).K().q(new bb.g_2() {
            // Folds one result into keyedProgress and builds a full snapshot of every entity from
            // it.
            public final ud.a_2 toBatchResult(EntityResult entityResult) {
                TaskDataProvider result = entityResult.getResult();
                // A finished entity is recorded as completed at most once, and its progress
                // becomes 1 with the file attached.
                if (result instanceof TaskDataProvider.Finished) {
                    List completed = BatchDownloadTask.completedEntitiesOf(BatchDownloadTask.this);
                    l_2.e(completed, "completedEntities");
                    Iterator iterator = ((Iterable) completed).iterator();
                    Object found;
                    // Linear search with isSameEntity keeps completedEntities free of duplicates.
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((DownloadEntity) found).isSameEntity(entityResult.getIdentifier()));
                    if (found == null) {
                        BatchDownloadTask.completedEntitiesOf(BatchDownloadTask.this).add(entityResult.getIdentifier());
                    }
                    Map map = keyedProgress;
                    l_2.e(map, "keyedProgress");
                    DownloadEntity identifier = entityResult.getIdentifier();
                    BatchDownloadTask task = BatchDownloadTask.this;
                    File file = ((TaskDataProvider.Finished) result).getFile();
                    map.put(identifier, task.new EntityProgress(1.0F, file));
                } else if (result instanceof TaskDataProvider.Progress) {
                    Map map = keyedProgress;
                    l_2.e(map, "keyedProgress");
                    DownloadEntity identifier = entityResult.getIdentifier();
                    BatchDownloadTask task = BatchDownloadTask.this;
                    float progress = ((TaskDataProvider.Progress) result).getProgress();
                    map.put(identifier, task.new EntityProgress(progress, null));
                }
                // Item order follows the HashMap's key order, not the order of entities.
                Iterable keys = (Iterable) keyedProgress.keySet();
                ArrayList items = new ArrayList(o_2.t(keys, 10));
                for (DownloadEntity entity : (Iterable<DownloadEntity>) keys) {
                    EntityProgress entry = (EntityProgress) keyedProgress.get(entity);
                    float progress = entry != null ? entry.getProgress() : 0.0F;
                    l_2.e(entity, "it");
                    EntityProgress fileEntry = (EntityProgress) keyedProgress.get(entity);
                    File file = fileEntry != null ? fileEntry.getFile() : null;
                    items.add(new BatchItemResult(progress, entity, file));
                }
                return xa.c_2.y(new BatchResult(items));
            }

            @Override
            public Object apply(Object o) {
                return toBatchResult((EntityResult) o);
            }
        }).j(new bb.a_2() {
            @Override
            public final void run() {
                // Clears the stored result so the next observe call builds a new run.
                BatchDownloadTask.sharedResultOf(BatchDownloadTask.this).set(null);
            }
        }).K();
        // Stored so that a later observe call returns this instead of starting again.
        this.sharedResult.set(merged);
        l_2.e(merged, "Flowable.merge(runners)\n\u2026t(this)\n                }");
        return merged;
    }

    /**
     * Latest known progress and file for one entity; file stays null until it finishes.
     */
    private final class EntityProgress {
        private final float progress;
        private final File file;

        public EntityProgress(float progress, File file) {
            this.progress = progress;
            this.file = file;
        }

        public final File getFile() {
            return this.file;
        }

        public final float getProgress() {
            return this.progress;
        }
    }

    /**
     * Tags each result with its entity so the merged results can be keyed by entity.
     */
    final class EntityResult {
        private final TaskDataProvider result;
        private final DownloadEntity identifier;

        public EntityResult(TaskDataProvider task, DownloadEntity downloadEntity) {
            l_2.f(task, "result");
            l_2.f(downloadEntity, "identifier");
            this.result     = task;
            this.identifier = downloadEntity;
        }

        public final DownloadEntity getIdentifier() {
            return this.identifier;
        }

        public final TaskDataProvider getResult() {
            return this.result;
        }
    }
}
