/*
 * Downloads a list of entities together and reports their combined progress as a stream of
 * BatchResult snapshots. observe() first reuses a stream that is still running, kept in
 * sharedResult. It returns one finished snapshot when completedEntities has as many items as the
 * input list. Otherwise it merges one per-entity download from ConnectionPool, folds each update
 * into a synchronized map keyed by entity, and emits a full snapshot after every update.
 * completedEntities and that map are written from operator callbacks on the io scheduler, and
 * doFinally clears sharedResult so the next observe() call builds a new stream.
 */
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

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.reactivestreams.Publisher;

public final class BatchDownloadTask extends BatchDownload {
    /**
     * Input list; its size is compared with completedEntities to decide whether the whole batch is
     * already finished.
     */
    private final List entities;
    private final ConnectionPool connectionPool;
    private final EntityFileCache cache;
    /**
     * Entities whose download reported Completed; an entity is added only when no isSameEntity
     * match is present yet; synchronized because merge callbacks add to it from background
     * threads.
     */
    private final List completedEntities;
    /**
     * Holds the shared batch Flowable while it runs so repeated observe() calls return the same
     * stream; set back to null in doFinally when that stream ends or is cancelled.
     */
    private final AtomicReference sharedResult;

    public BatchDownloadTask(List entities, ConnectionPool connectionPool, EntityFileCache cache) {
        super();
        Intrinsics.checkNotNullParameter(entities, "entities");
        Intrinsics.checkNotNullParameter(connectionPool, "firebaseSkConnectionsPool");
        Intrinsics.checkNotNullParameter(cache, "cache");
        this.entities                = entities;
        this.connectionPool          = connectionPool;
        this.cache                   = cache;
        this.completedEntities       = Collections.synchronizedList(new ArrayList());
        this.sharedResult            = new AtomicReference();
    }

    /**
     * Static accessor the anonymous operator classes below use to reach the private list.
     */
    public static final List completedEntitiesOf(BatchDownloadTask task) {
        return task.completedEntities;
    }

    /**
     * Static accessor used by the doFinally action to clear the shared stream.
     */
    public static final AtomicReference sharedResultOf(BatchDownloadTask task) {
        return task.sharedResult;
    }

    @Override
    public Flowable observe() {
        // A stream is already running, so callers share one set of downloads instead of starting
        // duplicates.
        Flowable shared = (Flowable) this.sharedResult.get();
        if (shared != null) {
            return shared;
        }
        // Everything is already downloaded: report the cached files straight away.
        if (this.completedEntities.size() == this.entities.size()) {
            List completed = this.completedEntities;
            Intrinsics.checkNotNullExpressionValue(completed, "completedEntities");
            Iterable iterable = (Iterable) completed;
            // collectionSizeOrDefault uses the list size as capacity, or 10 when the iterable is
            // not a Collection.
            ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (DownloadEntity entity : (Iterable<DownloadEntity>) iterable) {
                Intrinsics.checkNotNullExpressionValue(entity, "it");
                // fileFor returns null when the cache directory cannot be created, and the item
                // then carries a null file.
                File file = this.cache.fileFor(entity);
                // Progress 1.0 marks each item as finished in this snapshot.
                results.add(new BatchItemResult(1.0F, entity, file));
            }
            Flowable finished = Flowable.just(new BatchResult(results));
            Intrinsics.checkNotNullExpressionValue(finished, "Flowable.just(FirebaseBa\u2026File(it))\n            }))");
            return finished;
        }
        Iterable entityIterable = (Iterable) this.entities;
        Collection runners = new ArrayList(CollectionsKt.collectionSizeOrDefault(entityIterable, 10));
        // One downloader stream per input entity; acquire returns an existing downloader for a
        // matching entity, so two matching inputs share one transfer.
        for (DownloadEntity entity : (Iterable<DownloadEntity>) entityIterable) {
            runners.add(this.connectionPool.acquire(entity).download().map(new Function() {
                public final EntityResult toEntityResult(DownloadState result) {
                    BatchDownloadTask task = BatchDownloadTask.this;
                    Intrinsics.checkNotNullExpressionValue(result, "it");
                    // Pairs each DownloadState with its entity so the flatMap below knows which
                    // map entry to update; task.new is required because EntityResult is an inner
                    // class.
                    return task.new EntityResult(result, entity);
                }

                @Override
                public Object apply(Object o) {
                    return toEntityResult((DownloadState) o);
                }
            }));
        }
        // Latest progress per entity, seeded at 0 with no file so every entity appears in each
        // snapshot from the first update on; synchronized because updates arrive on io threads.
        Map keyedProgress = Collections.synchronizedMap(new HashMap());
        Iterable progressIterable = (Iterable) this.entities;
        Collection units = new ArrayList(CollectionsKt.collectionSizeOrDefault(progressIterable, 10));
        for (DownloadEntity entity : (Iterable<DownloadEntity>) progressIterable) {
            Intrinsics.checkNotNullExpressionValue(keyedProgress, "keyedProgress");
            keyedProgress.put(entity, new EntityProgress(0.0F, null));
            units.add(Unit.INSTANCE);
        }
        // Merges all per-entity streams, subscribes on the io scheduler, and shares them so the
        // flatMap sees one upstream subscription.
        Flowable merged = Flowable.merge(runners).subscribeOn(Schedulers.io()).share().flatMap(new Function() {
            public final Publisher toBatchResult(EntityResult entityResult) {
                DownloadState result = entityResult.getResult();
                // Completed: record the entity once in completedEntities, then store progress 1.0
                // with the downloaded file.
                if (result instanceof DownloadState.Completed) {
                    List completed = BatchDownloadTask.completedEntitiesOf(BatchDownloadTask.this);
                    Intrinsics.checkNotNullExpressionValue(completed, "completedEntities");
                    Iterator iterator = ((Iterable) completed).iterator();
                    Object found;
                    // Linear search using isSameEntity; found stays null when the entity is not
                    // yet recorded.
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
                    Intrinsics.checkNotNullExpressionValue(map, "keyedProgress");
                    DownloadEntity identifier = entityResult.getIdentifier();
                    BatchDownloadTask task = BatchDownloadTask.this;
                    File file = ((DownloadState.Completed) result).getFile();
                    map.put(identifier, task.new EntityProgress(1.0F, file));
                } else if (result instanceof DownloadState.Downloading) {
                    Map map = keyedProgress;
                    Intrinsics.checkNotNullExpressionValue(map, "keyedProgress");
                    DownloadEntity identifier = entityResult.getIdentifier();
                    BatchDownloadTask task = BatchDownloadTask.this;
                    float progress = ((DownloadState.Downloading) result).getProgress();
                    map.put(identifier, task.new EntityProgress(progress, null));
                }
                // Builds one item per map key, in HashMap iteration order rather than input order;
                // for example, entities at 0.5 and completed give items (0.5, null file) and (1.0,
                // its file).
                Iterable keys = (Iterable) keyedProgress.keySet();
                ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(keys, 10));
                for (DownloadEntity entity : (Iterable<DownloadEntity>) keys) {
                    EntityProgress entry = (EntityProgress) keyedProgress.get(entity);
                    float progress = entry != null ? entry.getProgress() : 0.0F;
                    Intrinsics.checkNotNullExpressionValue(entity, "it");
                    EntityProgress fileEntry = (EntityProgress) keyedProgress.get(entity);
                    File file = fileEntry != null ? fileEntry.getFile() : null;
                    items.add(new BatchItemResult(progress, entity, file));
                }
                return Flowable.just(new BatchResult(items));
            }

            @Override
            public Object apply(Object o) {
                return toBatchResult((EntityResult) o);
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                // Runs on completion, error or cancellation, so a later observe() either builds a
                // new stream or returns the finished snapshot.
                BatchDownloadTask.sharedResultOf(BatchDownloadTask.this).set(null);
            }
        }).share();
        // Stored before returning so the next observe() call reuses this stream.
        this.sharedResult.set(merged);
        Intrinsics.checkNotNullExpressionValue(merged, "Flowable.merge(runners)\n\u2026t(this)\n                }");
        return merged;
    }

    /**
     * Latest fraction for one entity; the file is non-null only after that entity completed.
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
     * Couples one DownloadState with the entity it belongs to while it passes through the merged
     * stream.
     */
    final class EntityResult {
        private final DownloadState result;
        private final DownloadEntity identifier;

        public EntityResult(DownloadState task, DownloadEntity downloadEntity) {
            Intrinsics.checkNotNullParameter(task, "result");
            Intrinsics.checkNotNullParameter(downloadEntity, "identifier");
            this.result     = task;
            this.identifier = downloadEntity;
        }

        public final DownloadEntity getIdentifier() {
            return this.identifier;
        }

        public final DownloadState getResult() {
            return this.result;
        }
    }
}
