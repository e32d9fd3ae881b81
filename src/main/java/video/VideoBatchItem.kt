package video

import app.download.DownloadRequest
import java.io.File

/**
 * One video of a snapshot: progress 0 to 1 (-1 while the length is unknown), the file once done.
 */
class VideoBatchItem(val progress: Float, val entity: DownloadRequest, val file: File?)
