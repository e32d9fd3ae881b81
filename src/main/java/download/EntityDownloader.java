/*
 * Downloads one entity's file from Firebase Storage into its cache file and reports it as a
 * Flowable of DownloadState. download() returns a Completed state at once when the cache file
 * exists, and an IOException error when no cache path can be made. Otherwise it returns a shared
 * Flowable that starts a storage task on first subscription, stored in sharedResult so concurrent
 * callers join it. The stored stream is cleared when it terminates or is cancelled. Progress
 * events become Downloading states; a failure deletes the partial file and emits the error.
 */
package download;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageTask;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Cancellable;

import kotlin.jvm.internal.Intrinsics;

public final class EntityDownloader {
    private final DownloadEntity entity;
    private final EntityFileCache cache;
    /**
     * The in-flight shared stream, or null when no download is running.
     */
    private final AtomicReference sharedResult;

    public EntityDownloader(DownloadEntity entity, EntityFileCache cache) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        Intrinsics.checkNotNullParameter(cache, "cache");
        this.entity       = entity;
        this.cache        = cache;
        this.sharedResult = new AtomicReference();
    }

    public static final AtomicReference sharedResultOf(EntityDownloader downloader) {
        return downloader.sharedResult;
    }

    public final Flowable download() {
        // fileFor returns null when the cache directory cannot be created; that case falls to the
        // error at the end.
        File file = this.cache.fileFor(this.entity);
        if (file != null) {
            // An existing cache file is reported as done without contacting storage.
            if (file.exists()) {
                Flowable finished = Flowable.just(new DownloadState.Completed(this.entity.getFileName(), file));
                Intrinsics.checkNotNullExpressionValue(finished, "Flowable.just(FirebaseDo\u2026ity.fileName, cacheFile))");
                return finished;
            }
            // Join a download that is still running.
            Flowable running = (Flowable) this.sharedResult.get();
            if (running != null) {
                return running;
            }
            String fileName = this.entity.getFileName();
            // Flowable.create is lazy: the storage task starts only when the shared stream gets
            // its first subscriber.
            Flowable share = Flowable.create(new FlowableOnSubscribe() {
                @Override
                public final void subscribe(FlowableEmitter flowableEmitter) {
                    FirebaseStorage storage = FirebaseStorage.getInstance();
                    Intrinsics.checkNotNullExpressionValue(storage, "FirebaseStorage.getInstance()");
                    // Remote path is the entity's directory followed by its file name, written
                    // into the cache file.
                    StorageTask task = storage.getReference().child(EntityDownloader.this.getEntity().getDirectory()).child(fileName).getFile(file).addOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(Object o) {
                            onProgress((FileDownloadTask.TaskSnapshot) o);
                        }

                        public final void onProgress(FileDownloadTask.TaskSnapshot taskSnapshot) {
                            Intrinsics.checkNotNullParameter(taskSnapshot, "it");
                            // The fraction is getBytesTransferred() divided by getTotalByteCount();
                            // 512 and 2048 give 0.25. A zero total yields NaN or Infinity in float division, not an exception.
                            flowableEmitter.onNext(new DownloadState.Downloading(EntityDownloader.this.getEntity().getFileName(), taskSnapshot.getTotalByteCount(), (float) taskSnapshot.getBytesTransferred() / taskSnapshot.getTotalByteCount()));
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public final void onFailure(Exception exc) {
                            Intrinsics.checkNotNullParameter(exc, "it");
                            // Remove the partial file so a later download() does not see it as
                            // finished through the exists check.
                            file.delete();
                            Intrinsics.checkNotNullExpressionValue(flowableEmitter, "flowableEmitter");
                            // An error on a cancelled emitter would go to RxJavaPlugins.onError
                            // instead of a subscriber, so it is dropped.
                            if (flowableEmitter.isCancelled()) {
                                return;
                            }
                            flowableEmitter.onError(exc);
                        }
                    }).addOnSuccessListener(new OnSuccessListener() {
                        public final void onFinished(FileDownloadTask.TaskSnapshot taskSnapshot) {
                            // Emit the final Completed state before completing so subscribers
                            // receive the file.
                            flowableEmitter.onNext(new DownloadState.Completed(EntityDownloader.this.getEntity().getFileName(), file));
                            flowableEmitter.onComplete();
                        }

                        @Override
                        public void onSuccess(Object o) {
                            onFinished((FileDownloadTask.TaskSnapshot) o);
                        }
                    });
                    Intrinsics.checkNotNullExpressionValue(task, "FirebaseStorage.getInsta\u2026e))\n                    }");
                    // Runs when the last subscriber leaves the shared stream: stops the storage
                    // task and clears the stored stream.
                    flowableEmitter.setCancellable(new Cancellable() {
                        @Override
                        public final void cancel() {
                            task.cancel();
                            EntityDownloader.sharedResultOf(EntityDownloader.this).set(null);
                        }
                    });
                }
            }, BackpressureStrategy.BUFFER).doFinally(new Action() {
                @Override
                public final void run() {
                    EntityDownloader.sharedResultOf(EntityDownloader.this).set(null);
                }
            }).share();
            Intrinsics.checkNotNullExpressionValue(share, "Flowable.create<Firebase\u2026\n                .share()");
            // Let later callers join the running download instead of starting another one.
            if (!this.sharedResult.compareAndSet(null, share)) {
                // Another caller stored its stream first; returning it means the stream built here
                // is never subscribed and never starts a task.
                Flowable other = (Flowable) this.sharedResult.get();
                if (other != null) {
                    return other;
                }
            }
            return share;
        }
        // Reached only when fileFor returned null, meaning the cache directory could not be
        // created.
        Flowable o = Flowable.error(new IOException("Not enough space on disk"));
        Intrinsics.checkNotNullExpressionValue(o, "Flowable.error(IOExcepti\u2026t enough space on disk\"))");
        return o;
    }

    public final DownloadEntity getEntity() {
        return this.entity;
    }
}
