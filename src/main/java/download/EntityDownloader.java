package download;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import com.google.firebase.storage.FirebaseStorage;

import kc.l_2;

/**
 * Downloads one entity into its cache file and lets repeated callers share one running download.
 */
public final class EntityDownloader {
    private final DownloadEntity entity;
    private final EntityFileCache cache;
    private final AtomicReference sharedResult;

    public EntityDownloader(DownloadEntity entity, EntityFileCache cache) {
        l_2.f(entity, "skEntity");
        l_2.f(cache, "skCache");
        this.entity       = entity;
        this.cache        = cache;
        this.sharedResult = new AtomicReference();
    }

    public static final AtomicReference sharedResultOf(EntityDownloader downloader) {
        return downloader.sharedResult;
    }

    public final xa.c_2 download() {
        File file = this.cache.fileFor(this.entity);
        if (file != null) {
            // Any file already at the cache path is treated as finished and returned without
            // downloading.
            if (file.exists()) {
                xa.c_2 finished = xa.c_2.y(new TaskDataProvider.Finished(this.entity.getFileName(), file));
                l_2.e(finished, "Flowable.just(FirebaseDo\u2026ity.fileName, cacheFile))");
                return finished;
            }
            xa.c_2 running = (xa.c_2) this.sharedResult.get();
            if (running != null) {
                return running;
            }
            String fileName = this.entity.getFileName();
            xa.c_2 share = xa.c_2.g(new xa.e_2() {
                @Override
                public final void a(xa.d_2 flowableEmitter) {
                    FirebaseStorage storage = FirebaseStorage.getInstance();
                    l_2.e(storage, "FirebaseStorage.getInstance()");
                    // The remote path is the entity's directory followed by its file name, the
                    // same pair that names the cache file.
                    com.google.firebase.storage.l_2 task = storage.j().a(EntityDownloader.this.getEntity().getDirectory()).a(fileName).e(file).I(new s9.c_2() {
                        @Override
                        public void a(Object o) {
                            onProgress((com.google.firebase.storage.b_2.a_2) o);
                        }

                        public final void onProgress(com.google.firebase.storage.b_2.a_2 taskSnapshot) {
                            l_2.f(taskSnapshot, "it");
                            // The fraction is a() divided by b(); 512 and 2048 give 0.25. A zero
                            // b() yields NaN or Infinity in float division, not an exception.
                            flowableEmitter.f(new TaskDataProvider.Progress(EntityDownloader.this.getEntity().getFileName(), taskSnapshot.b(), (float) taskSnapshot.a() / taskSnapshot.b()));
                        }
                    }).f(new x6.f_2() {
                        @Override
                        public final void c(Exception exc) {
                            l_2.f(exc, "it");
                            xa.d_2 flowableEmitter2 = flowableEmitter;
                            l_2.e(flowableEmitter2, "flowableEmitter");
                            // Failures are not forwarded once the emitter reports itself
                            // cancelled.
                            if (flowableEmitter2.isCancelled()) {
                                return;
                            }
                            flowableEmitter.c(exc);
                        }
                    }).h(new x6.g_2() {
                        public final void onFinished(com.google.firebase.storage.b_2.a_2 taskSnapshot) {
                            // Success reports the cache file this download wrote into.
                            flowableEmitter.f(new TaskDataProvider.Finished(EntityDownloader.this.getEntity().getFileName(), file));
                        }

                        @Override
                        public void onSuccess(Object o) {
                            onFinished((com.google.firebase.storage.b_2.a_2) o);
                        }
                    });
                    l_2.e(task, "FirebaseStorage.getInsta\u2026e))\n                    }");
                    // The cancel hook also clears the stored result, so a later call builds a new
                    // download instead of returning this one.
                    flowableEmitter.b(new bb.d_2() {
                        @Override
                        public final void cancel() {
                            task.L();
                            EntityDownloader.sharedResultOf(EntityDownloader.this).set(null);
                        }
                    });
                }
            }, xa.a_2.BUFFER).j(new bb.a_2() {
                @Override
                public final void run() {
                    // This callback clears the stored result as well.
                    EntityDownloader.sharedResultOf(EntityDownloader.this).set(null);
                }
            }).K();
            l_2.e(share, "Flowable.create<Firebase\u2026\n                .share()");
            // Let later callers join the running download instead of starting another one.
            this.sharedResult.set(share);
            return share;
        }
        // Reached only when fileFor returned null; that case is reported as a disk-space error.
        xa.c_2 o = xa.c_2.o(new IOException("Not enough space on disk"));
        l_2.e(o, "Flowable.error(IOExcepti\u2026t enough space on disk\"))");
        return o;
    }

    public final DownloadEntity getEntity() {
        return this.entity;
    }
}
