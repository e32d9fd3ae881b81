/*
 * Downloads one request into a cache file, resumes from the bytes already cached, and lets
 * concurrent callers share one in-flight download. fetch returns the finished file at once, or
 * else, under a lock, reuses the active Flowable or starts a new one. The pipeline makes a
 * blocking request through ResponseObservable, with the cached length as the offset, and retries
 * without a range after a 416. processResponse then works out where writing starts, emits
 * Progress, hands the body to ResponseStreamer and emits Success. isFetching and activeFlowable
 * are cleared whenever a run ends, so the next fetch builds a fresh pipeline.
 */
package app.network

import app.cache.CacheManager
import app.download.BaseFetcher
import app.download.DownloadRequest
import app.download.DownloadResult
import app.download.XiFetcherInterface
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import okhttp3.Response

class RangeCacheFetcher(
    private val cacheManager: CacheManager,
    val xiEntity: DownloadRequest,
    private val xiFetcherInterface: XiFetcherInterface,
    private val scheduler: Scheduler
) : BaseFetcher() {

    /**
     * isFetching and activeFlowable together mark a download in progress; fetch reuses
     * activeFlowable only while both are set.
     */
    private val isFetching = AtomicBoolean(false)
    private val lock = Any()
    private val activeFlowable = AtomicReference<Flowable<DownloadResult>>()
    /**
     * Serializes processResponse calls on this fetcher, so only one response body is written to
     * the cache file at a time.
     */
    private val emitterLock = Any()

    companion object {
        // Parses a Content-Range value: for "bytes 100-999/1000", group 1 is the start (100) and
        // group 3 is the total (1000).
        private val CONTENT_RANGE_PATTERN =
            Pattern.compile("bytes ([0-9]*)-([0-9]*)/([0-9]*)")
    }

    /**
     * Emits one Response for the offset and then completes, or emits an error; a response that
     * arrives after disposal is closed instead of passed on.
     */
    inner class ResponseObservable(private val offset: Long) : Observable<Response>() {
        override fun subscribeActual(subscriber: Observer<in Response>?) {
            val disposable = ResponseDisposable()
            subscriber?.onSubscribe(disposable)
            // If the subscriber disposes during onSubscribe, no request is made.
            if (disposable.isDisposed) return
            try {
                val response = xiFetcherInterface.fetch(xiEntity.url, offset)
                // A 416 means the cached offset lies beyond what the server can serve, so the
                // cache entry is dropped and the whole file is requested again without a range.
                if (response.code == 416) {
                    invalidateEntry()
                    try {
                        response.close()
                    } catch (_: Exception) {
                    }
                    val fullResponse = xiFetcherInterface.fetch(xiEntity.url, null)
                    // A response that nobody will read is closed, so its connection is released.
                    if (!disposable.isDisposed) {
                        subscriber?.onNext(fullResponse)
                    } else {
                        fullResponse.close()
                    }
                } else {
                    if (!disposable.isDisposed) {
                        subscriber?.onNext(response)
                    } else {
                        response.close()
                    }
                }
                subscriber?.onComplete()
            } catch (e: Exception) {
                // Errors that arrive after disposal are dropped rather than delivered.
                if (!disposable.isDisposed) {
                    subscriber?.onError(e)
                }
            }
        }

        inner class ResponseDisposable : Disposable {
            private val disposedRef = AtomicReference(false)

            override fun isDisposed(): Boolean = disposedRef.get()

            /**
             * Disposing also passes the URL to the fetcher's invalidate, which OkHttpXiFetcher
             * forwards to okHttpClient.cancel.
             */
            override fun dispose() {
                disposedRef.set(true)
                xiFetcherInterface.invalidate(xiEntity.url)
            }
        }
    }

    /**
     * Called from the terminate hook, from the cache-hit path and from processResponse, so a
     * finished or failed run never leaves a stale Flowable to reuse.
     */
    private fun resetState() {
        isFetching.set(false)
        activeFlowable.set(null)
    }

    /**
     * Runs inside fetch's lock, so setting the flag and publishing the Flowable happen together.
     */
    private fun startFetch(): Flowable<DownloadResult> {
        isFetching.set(true)
        val flowable = buildResponseFlowable()
        activeFlowable.set(flowable)
        return flowable
    }

    private fun buildResponseFlowable(): Flowable<DownloadResult> {
        // The cached length read here becomes the offset of the request.
        val currentSize = cacheManager.getCachedLength(xiEntity)
        val expectedSize = cacheManager.getExpectedLength(xiEntity)

        // When the cached file already has the expected length, no request is made: with 1000 of
        // 1000 bytes cached, Success is returned at once.
        if (expectedSize != null && currentSize == expectedSize) {
            resetState()
            return Flowable.just(DownloadResult.Success(xiEntity.key, cacheManager.getFile(xiEntity)))
        }

        // No subscribeOn is applied, so the blocking request runs on the thread that first
        // subscribes. Each Response is turned into DownloadResults under emitterLock, resetState
        // runs on completion or error, and share() gives every subscriber one upstream run.
        return ResponseObservable(currentSize)
            .toFlowable(BackpressureStrategy.BUFFER)
            .observeOn(scheduler)
            .flatMap { response ->
                return@flatMap Flowable.create(FlowableOnSubscribe<DownloadResult> { emitter ->
                    synchronized(emitterLock) {
                        processResponse(response, emitter)
                    }
                }, BackpressureStrategy.BUFFER)
                    .observeOn(scheduler)
            }
            .doOnTerminate { resetState() }
            .observeOn(scheduler)
            .share()
    }

    /**
     * Streams one response into the cache file; the finally block resets state and completes the
     * emitter on every path unless the subscriber has cancelled.
     */
    private fun processResponse(
        response: Response,
        emitter: FlowableEmitter<DownloadResult>
    ) {
        try {
            val body = response.body
            // A non-2xx status or a missing body ends the run with an error after the body is
            // released.
            if (!response.isSuccessful || body == null) {
                try {
                    body?.close()
                } catch (_: Exception) {
                }
                if (!emitter.isCancelled) {
                    emitter.onError(IOException("Invalid stream"))
                }
                return
            }

            val targetFile = cacheManager.getFile(xiEntity)
            var downloadSuccess = false

            body.use { responseBody ->

                var startOffset = cacheManager.getCachedLength(xiEntity)
                // rangeStart is where the server's bytes begin in the file; totalSize is the full
                // file length, or -1 when it is unknown.
                val rangeStart: Long
                val totalSize: Long
                var isResume = false

                // For a 206, both values come from Content-Range, and a missing or unmatched
                // header fails the run.
                if (response.code == 206) { // Partial Content
                    val contentRange = response.header("Content-Range")
                    if (contentRange == null) {
                        emitter.onError(IOException("Invalid partial response"))
                        return@use
                    }

                    val matcher = CONTENT_RANGE_PATTERN.matcher(contentRange)
                    if (!matcher.find()) {
                        emitter.onError(IOException("Invalid partial response"))
                        return@use
                    }

                    // An empty group gives "", whose toLong throws NumberFormatException into the
                    // outer catch.
                    rangeStart = matcher.group(1)?.toLong() ?: run {
                        emitter.onError(IOException("Invalid partial response"))
                        return@use
                    }
                    totalSize = matcher.group(3)?.toLong() ?: run {
                        emitter.onError(IOException("Invalid partial response"))
                        return@use
                    }
                } else {
                    // A full response starts at byte 0; contentLength is -1 when the server sends
                    // no length.
                    totalSize = responseBody.contentLength()
                    rangeStart = 0
                }

                // A cached prefix takes precedence over the server's range start
                if (totalSize != -1L) {
                    // The cached length already equals the total, so the entry is marked complete
                    // without reading the body.
                    if (startOffset == totalSize) {
                        try {
                            responseBody.close()
                        } catch (_: Exception) {
                        }
                        cacheManager.updateLength(xiEntity, totalSize, true)
                        emitter.onNext(DownloadResult.Success(xiEntity.key, targetFile))
                        return@use
                    }

                    // A cached prefix is resumed from its own length on a partial response; otherwise
                    // writing starts at the server's range start.
                    if (startOffset > 0 && response.code == 206) {
                        // Example: 400 bytes are cached and the server answers "bytes
                        // 400-999/1000", so writing resumes at 400 with resumeDownload set.
                        isResume = true
                    } else {
                        // A 200 response holds the whole file from its first byte, so a cached
                        // prefix is ignored and writing restarts at 0.
                        startOffset = rangeStart
                    }
                } else {
                    // With an unknown total, no resume is attempted and writing starts at
                    // rangeStart.
                    startOffset = rangeStart
                }

                // An unknown total always streams, and progress is reported as -1; with 400 of
                // 1000 bytes, the first Progress is 0.4.
                if (startOffset < totalSize || totalSize == -1L) {
                    emitter.onNext(
                        DownloadResult.Progress(
                            key = xiEntity.key,
                            totalSize,
                            progress = if (totalSize == -1L) -1f else (startOffset.toFloat() / totalSize.toFloat())
                        )
                    )
                    val responseStreamer = ResponseStreamer(
                        xiEntity = xiEntity,
                        cacheManager = cacheManager,
                        resumeDownload = isResume,
                        downloadedBytes = startOffset,
                        totalSize = totalSize,
                        source = responseBody.source(),
                        emitter = emitter
                    )
                    responseStreamer.start()
                    // Set only when start returns without throwing; an exception skips the final
                    // Success and goes to the catch.
                    downloadSuccess = true
                }
            }

            // The final Success follows the stream unless the subscriber has cancelled.
            if (downloadSuccess && !emitter.isCancelled) {
                emitter.onNext(DownloadResult.Success(xiEntity.key, targetFile))
            }

        } catch (e: Exception) {
            resetState()
            if (!emitter.isCancelled) {
                emitter.onError(e)
            }
        } finally {
            resetState()
            if (!emitter.isCancelled) {
                emitter.onComplete()
            }
        }
    }

    private fun invalidateEntry() {
        cacheManager.invalidate(xiEntity)
    }

    /**
     * A complete cache entry is returned without touching the lock; otherwise callers that arrive
     * during a download share its Flowable.
     */
    override fun fetch(): Flowable<DownloadResult> {

        if (cacheManager.isComplete(xiEntity)) {
            return Flowable.just(DownloadResult.Success(xiEntity.key, cacheManager.getFile(xiEntity)))
        }

        synchronized(lock) {
            // Both markers are checked under the lock, so two concurrent callers cannot each start
            // a request.
            return if (isFetching.get() && activeFlowable.get() != null) {
                activeFlowable.get() ?: startFetch()
            } else {
                startFetch()
            }
        }
    }
}
