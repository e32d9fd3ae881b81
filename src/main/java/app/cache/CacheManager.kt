package app.cache

import android.content.Context
import app.download.DownloadRequest
import java.io.File

/**
 * The download server's files kept in the app's cache folder, one folder per request folder, with
 * a journal of each file's expected length and whether it is complete. All managers of a process
 * share one journal.
 */
class CacheManager(context: Context) {
    private val root = File(context.cacheDir, FOLDER)
    private val journal: JournalStore = journalFor(context)

    private fun nameOf(entity: DownloadRequest) = entity.directory + "/" + getFile(entity).name

    fun getFile(entity: DownloadRequest): File {
        val directory = File(root, entity.directory).apply { mkdirs() }
        return File(directory, entity.url.substringAfterLast('/'))
    }

    /**
     * Bytes already on disk, 0 without a file.
     */
    fun getCachedLength(entity: DownloadRequest): Long = getFile(entity).length()

    /**
     * The whole file's length as last reported by the server, null when never fetched.
     */
    fun getExpectedLength(entity: DownloadRequest): Long? = journal.getFileSize(nameOf(entity))

    fun updateLength(entity: DownloadRequest, length: Long, completed: Boolean) =
        journal.addEntry(nameOf(entity), length, completed)

    /**
     * Complete in the journal and still all on disk.
     */
    fun isComplete(entity: DownloadRequest): Boolean =
        journal.isCompleted(nameOf(entity)) && getCachedLength(entity) == getExpectedLength(entity)

    /**
     * Drops the file and its journal entry.
     */
    fun invalidate(entity: DownloadRequest) {
        getFile(entity).delete()
        journal.removeEntry(nameOf(entity))
    }

    companion object {
        private const val FOLDER = "xi"
        private val journals = HashMap<String, JournalStore>()

        private fun journalFor(context: Context): JournalStore = synchronized(journals) {
            journals.getOrPut(context.filesDir.path) { JournalCache(context, FOLDER) }
        }
    }
}
