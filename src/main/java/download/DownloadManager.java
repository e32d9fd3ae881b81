package download;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Downloads the exercise files kept in Firebase Storage into the cache: one entity, a batch of
 * entities, or one started ahead of the screen that will observe it.
 */
public abstract class DownloadManager {
    public abstract BatchDownload createBatch(List entities);

    /**
     * Downloading states of the entity, ending with the cached file.
     */
    public abstract Flowable<DownloadState> download(DownloadEntity skEntity);

    public abstract void deleteCached(DownloadEntity skEntity);

    /**
     * Starts the download with no one observing it; a download call made while it runs joins it.
     */
    public final void start(DownloadEntity skEntity) {
        download(skEntity).subscribe(state -> { }, error -> { });
    }
}
