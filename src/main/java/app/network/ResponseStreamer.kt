package app.network

import app.cache.CacheManager
import app.download.DownloadRequest
import app.download.DownloadResult
import io.reactivex.FlowableEmitter
import okio.BufferedSource
import okio.buffer
import okio.sink
import java.io.FileOutputStream

/**
 * Writes a response body into the entity's cache file, after the cached prefix when resuming, and
 * reports progress per chunk. The journal gets the expected length first and marks the file
 * complete once the body is read to its end; a cancelled stream stops without marking it.
 */
class ResponseStreamer(
    private val xiEntity: DownloadRequest,
    private val cacheManager: CacheManager,
    private val resumeDownload: Boolean,
    private var downloadedBytes: Long,
    private val totalSize: Long,
    private val source: BufferedSource,
    private val emitter: FlowableEmitter<DownloadResult>
) {
    fun start() {
        cacheManager.updateLength(xiEntity, totalSize, false)
        FileOutputStream(cacheManager.getFile(xiEntity), resumeDownload).sink().buffer().use { sink ->
            while (true) {
                if (emitter.isCancelled) return
                val read = source.read(sink.buffer, CHUNK)
                if (read == -1L) break
                sink.emitCompleteSegments()
                downloadedBytes += read
                emitter.onNext(
                    DownloadResult.Progress(
                        xiEntity.key,
                        totalSize,
                        if (totalSize == -1L) -1f else downloadedBytes.toFloat() / totalSize.toFloat()
                    )
                )
            }
        }
        cacheManager.updateLength(xiEntity, if (totalSize == -1L) downloadedBytes else totalSize, true)
    }

    private companion object {
        const val CHUNK = 64L * 1024
    }
}
