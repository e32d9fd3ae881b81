package app.cache

/**
 * What the cache remembers of each file by name: its expected length and whether it is complete.
 */
internal interface JournalStore {
    fun isCompleted(fileName: String): Boolean

    fun getFileSize(fileName: String): Long?

    fun removeEntry(fileName: String)

    fun addEntry(fileName: String, length: Long, completed: Boolean)
}
