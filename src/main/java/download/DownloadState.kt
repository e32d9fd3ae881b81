package download

import java.io.File

/**
 * State of one Firebase download, tagged with the file name: the bytes so far, then the file.
 */
sealed class DownloadState {
    class Downloading(val key: String, val contentLength: Long, val progress: Float) : DownloadState()

    class Completed(val key: String, val file: File) : DownloadState()
}
