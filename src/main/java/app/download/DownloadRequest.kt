package app.download

/**
 * One file of the download server: a folder and a file name. Results carry the file name as their
 * key; the address is the folder and name below the server's base address, or the name itself
 * where it is already a full address (as the backend's music entry lists them).
 */
class DownloadRequest(val directory: String, val fileName: String) {
    val key: String
        get() = fileName

    val url: String
        get() = if (fileName.contains("://")) fileName else "$directory/$fileName"

    companion object {
        @JvmStatic
        fun create(directory: String, fileName: String): DownloadRequest = DownloadRequest(directory, fileName)
    }
}
