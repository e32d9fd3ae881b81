/*
 * Download events: Progress carries key, content length and progress; Success carries the finished
 * File.
 */
package app.download

import java.io.File

sealed class DownloadResult {
    data class Progress(val key: String, val contentLength: Long, val progress: Float): app.download.DownloadResult()

    data class Success(
        val key: String,
        val file: File
    ): app.download.DownloadResult()
}
