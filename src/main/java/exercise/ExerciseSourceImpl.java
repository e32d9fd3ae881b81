/*
 * Turns a list of ToggleItems into one shared RxJava stream of VideoBatch snapshots, and into
 * streams of DownloadResult for single items. Visible items are fetched through a VideoSource as
 * DownloadRequests, with .m4v in their title changed to .mp4. Hidden items go through a
 * DownloadManager batch as DownloadEntities. Results from both sources are mapped back to their
 * ToggleItem, paired by combineLatest and merged into one VideoBatch, and each item that has a
 * file is recorded. observe reads the stream that observeAll caches, so observeAll must run first.
 */
package exercise;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.Flowables;

import download.BatchDownload;
import download.DownloadManager;
import download.BatchItemResult;
import download.BatchResult;
import download.DownloadEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.NotImplementedError;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import garverix.ToggleItem;

import app.download.DownloadRequest;
import app.download.DownloadResult;
import video.VideoBatchItem;
import video.VideoBatchResult;
import video.VideoSource;
import app.download.VideoSourceFactory;

public final class ExerciseSourceImpl extends ExerciseSource {
    /**
     * Builds the batch download used for items that are not visible.
     */
    private final DownloadManager batchDownloadFactory;
    /**
     * Null until observeAll has built the shared stream.
     */
    private final AtomicReference cachedFlowable;
    /**
     * Maps each entity to the first file seen for it. Synchronized because doOnNext may write it
     * on the stream's thread while observe reads it on the caller's.
     */
    private final Map completedEntities;
    /**
     * Results from both sources are matched back to these items by title, and the first item that
     * fits is used.
     */
    private final List entities;
    private final VideoSourceFactory videoSourceFactory;

    public ExerciseSourceImpl(List entities, VideoSourceFactory videoSourceFactory, DownloadManager downloadManager) {
        Intrinsics.checkNotNullParameter(entities, "entities");
        Intrinsics.checkNotNullParameter(videoSourceFactory, "videoSourceFactory");
        Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");
        this.entities = entities;
        this.videoSourceFactory = videoSourceFactory;
        this.batchDownloadFactory = downloadManager;
        this.cachedFlowable = new AtomicReference();
        this.completedEntities = Collections.synchronizedMap(new HashMap());
    }

    /**
     * Matches the event file name against each title after it has passed through StringsKt.replace with
     * ".m4v" and ".mp4". The first match wins, and it throws NoSuchElementException when no title
     * matches.
     */
    private final ToggleItem findVideoEntity(DownloadRequest eventFacade) {
        List list = this.entities;
        for (Object obj : list) {
            if (Intrinsics.areEqual(StringsKt.replace(((ToggleItem) obj).getTitle(), ".m4v", ".mp4", false), eventFacade.getFileName())) {
                return (ToggleItem) obj;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Compares the title to the file name exactly, with no .m4v to .mp4 change. The first match
     * wins, and a name that matches no title throws, which ends the stream with an error.
     */
    private final ToggleItem findExerciseEntity(DownloadEntity downloadEntity) {
        List list = this.entities;
        for (Object obj : list) {
            if (Intrinsics.areEqual(((ToggleItem) obj).getTitle(), downloadEntity.getFileName())) {
                return (ToggleItem) obj;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    @Override // exercise.ExerciseSource
    public Flowable observeAll() {
        // The combined stream is built once and shared by later calls
        Flowable flowable = (Flowable) this.cachedFlowable.get();
        if (flowable != null) {
            return flowable;
        }
        Iterable iterable = (Iterable) this.entities;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            // Only visible items become requests of type "videomp4". The title is renamed the same
            // way findVideoEntity renames it, so the returned file name can be matched back.
            DownloadRequest create = ((ToggleItem) obj).isVisible() ? DownloadRequest.create("videomp4", StringsKt.replace(((ToggleItem) obj).getTitle(), ".m4v", ".mp4", false)) : null;
            if (create != null) {
                arrayList.add(create);
            }
        }
        Iterable iterable2 = (Iterable) this.entities;
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : iterable2) {
            // The opposite split: only items that are not visible become "exercise_video"
            // entities, so no item is sent to both sources.
            DownloadEntity create2 = ((ToggleItem) obj2).isVisible() ? null : DownloadEntity.factory.create("exercise_video", ((ToggleItem) obj2).getTitle());
            if (create2 != null) {
                arrayList2.add(create2);
            }
        }
        VideoSource createSource = this.videoSourceFactory.createSource(arrayList);
        BatchDownload createDownload = this.batchDownloadFactory.createBatch(arrayList2);
        Flowable map = createSource.observe().map(new Function() {
            public final List toItemResults(VideoBatchResult videoBatchResult) {
                Intrinsics.checkNotNullParameter(videoBatchResult, "it");
                Iterable results = (Iterable) videoBatchResult.getResults();
                // collectionSizeOrDefault sizes the list to the result count, or to 10 when the
                // results are not a Collection.
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(results, 10));
                for (VideoBatchItem videoBatchItem : (Iterable<VideoBatchItem>) results) {
                    // Each video result is mapped to its ToggleItem by file name; an unmatched
                    // name throws inside map and ends the stream with an error.
                    arrayList3.add(new VideoBatchItemResult(videoBatchItem.getProgress(), findVideoEntity(videoBatchItem.getEntity()), videoBatchItem.getFile()));
                }
                return arrayList3;
            }

            @Override
            public Object apply(Object o) {
                return toItemResults((VideoBatchResult) o);
            }
        });
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        Flowable map2 = createDownload.observe().map(new Function() {
            public final List toItemResults(BatchResult batchResult) {
                Intrinsics.checkNotNullParameter(batchResult, "it");
                Iterable results = (Iterable) batchResult.getResults();
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(results, 10));
                for (BatchItemResult batchItemResult : (Iterable<BatchItemResult>) results) {
                    arrayList3.add(new VideoBatchItemResult(batchItemResult.getProgress(), findExerciseEntity(batchItemResult.getEntity()), batchItemResult.getFile()));
                }
                return arrayList3;
            }

            @Override
            public Object apply(Object o) {
                return toItemResults((BatchResult) o);
            }
        });
        Intrinsics.checkNotNullExpressionValue(map2, "map(...)");
        // combineLatest emits nothing until both sources have emitted once, then emits a new pair
        // whenever either one emits. MergeFunction puts video results before download results.
        // share() lets all subscribers use one upstream subscription, which the first subscriber
        // starts.
        Flowable share = Flowables.INSTANCE.combineLatest(map, map2).map(MergeFunction.INSTANCE).doOnNext(new Consumer() {
            public final void storeCompleted(VideoBatch videoBatch) {
                Intrinsics.checkNotNullParameter(videoBatch, "it");
                Iterable items = (Iterable) videoBatch.getItems();
                ArrayList arrayList3 = new ArrayList();
                for (Object obj3 : items) {
                    if (((VideoBatchItemResult) obj3).getFile() != null) {
                        arrayList3.add(obj3);
                    }
                }
                for (VideoBatchItemResult videoBatchItemResult : (ArrayList<VideoBatchItemResult>) arrayList3) {
                    // Only the first file for an entity is kept; later snapshots never replace it.
                    if (completedEntities.get(videoBatchItemResult.getEntity()) == null) {
                        completedEntities.put(videoBatchItemResult.getEntity(), videoBatchItemResult.getFile());
                    }
                }
            }

            @Override
            public void accept(Object o) {
                storeCompleted((VideoBatch) o);
            }
        }).share();
        Intrinsics.checkNotNullExpressionValue(share, "share(...)");
        this.cachedFlowable.set(share);
        return share;
    }

    @Override // exercise.ExerciseSource
    public Flowable observe(ToggleItem entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        // When the item already has a recorded file, the result is a single Success and the shared
        // stream is not used.
        File file = (File) this.completedEntities.get(entity);
        if (file != null) {
            Flowable just = Flowable.just(new DownloadResult.Success(entity.getTitle(), file));
            Intrinsics.checkNotNullExpressionValue(just, "just(...)");
            return just;
        }
        Flowable flowable = (Flowable) this.cachedFlowable.get();
        // An item with no recorded file can only be observed after observeAll has cached the
        // stream.
        if (flowable == null) {
            throw new NotImplementedError("Impossible");
        }
        // The predicate drops snapshots that lack this item. Each snapshot left becomes Success
        // once the item has a file, and Progress before that.
        Flowable map = flowable.filter(new CompletedEntityPredicate(entity)).map(new CompletedEntityMapper(entity));
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        return map;
    }
}
