/*
 * Keeps a list of JournalEntry records, keyed by file name, in a private app file: one header
 * line, then one JSON entry per line. The constructor loads the file. Each add or remove rewrites
 * the whole file from the in-memory list. Every read and write of the list and the file happens
 * under one lock. A missing or unreadable file gives an empty list, and a file with the wrong
 * header is deleted.
 */
package app.cache

import android.content.Context
import com.elrono.show.repository.s3.cache.journal.JournalEntry
import com.squareup.moshi.Moshi
import java.io.File
import java.io.FileOutputStream
import java.util.Collections
import okio.buffer
import okio.sink
import okio.source

/**
 * Manages a simple journal of entries cached on disk.
 *
 * @param context - Used for constructing paths.
 * @param path - the sub-path for this journal.
 * @param journalName - the name for this journal.
 */
internal class JournalCache(
    private val context: Context,
    private val path: String?,
    private val journalName: String = CACHING_JOURNAL_NAME,
) : JournalStore {
    /**
     * Guards both the list and the file. removeEntry and addEntry call saveJournal while holding
     * it; JVM monitors are reentrant, so the nested synchronized does not deadlock.
     */
    private val lock = Any()
    /**
     * Turns one entry into one JSON line and back; the line-based file format relies on it.
     */
    private val entryAdapter = Moshi.Builder().build()
        .adapter(JournalEntry::class.java)

    /**
     * Changes and lookups happen under lock.
     */
    private val entries = Collections.synchronizedList(mutableListOf<JournalEntry>())

    companion object {
        private const val CACHING_JOURNAL_HEADER = "com.elrono.show.repository.s3.cache.journal"
        private const val CACHING_JOURNAL_NAME = "_caching_journal.cpt.pt"
    }

    init {
        // Construction reads the disk on the calling thread.
        loadJournal()
    }

    private fun deleteJournal() {
        fileFor(journalName).delete()
    }

    /**
     * With a null path the file sits directly in filesDir. Otherwise the subdirectory is created
     * on demand, for example path "a" with a name gives filesDir/a/name.
     */
    private fun fileFor(name: String): File {
        if (path == null) return File(context.filesDir, name)

        val parentDirectory =
            File(context.filesDir, path).apply {
                if (!exists() || !isDirectory) mkdirs()
            }

        return File(parentDirectory, name)
    }

    private fun outputStreamFor(name: String): FileOutputStream {
        // Both branches truncate the target, so each save replaces the whole journal rather than
        // appending.
        if (path == null) return context.openFileOutput(name, Context.MODE_PRIVATE)
        return FileOutputStream(fileFor(name), false)
    }

    private fun loadJournal(): Unit =
        synchronized(lock) {
            try {
                // Cleared first, so a missing file, where inputStream throws and the outer catch
                // returns, leaves an empty list.
                entries.clear()

                val file = fileFor(journalName)
                val input = file.inputStream()
                input
                    .source()
                    .buffer()
                    .apply {
                        try {
                            val stream = this

                            stream.use {
                                val streamHeader = stream.readUtf8Line()
                                // An empty file gives a null header, which also fails this check,
                                // so that file is deleted too.
                                if (streamHeader != CACHING_JOURNAL_HEADER) {
                                    deleteJournal()
                                    return
                                }

                                // A malformed line makes fromJson throw; the catch then keeps only
                                // the entries parsed before it.
                                var entryText = stream.readUtf8Line()
                                while (entryText != null) {
                                    val parsedEntry = entryAdapter.fromJson(entryText)
                                    entries.add(parsedEntry)
                                    entryText = stream.readUtf8Line()
                                }
                            }
                        } catch (e: Exception) {
                            return
                        }
                    }
            } catch (e: Exception) {
                return
            }
        }

    private fun saveJournal(): Unit =
        synchronized(lock) {
            try {
                outputStreamFor(journalName).sink().buffer().apply {
                    val stream = this

                    stream.use {
                        // Written first so that loadJournal accepts the file on the next start.
                        writeUtf8(CACHING_JOURNAL_HEADER)
                        writeUtf8("\n")

                        entries.forEach {
                            entryAdapter.toJson(stream, it)
                            // Ends each JSON value with a newline so that readUtf8Line returns
                            // exactly one entry.
                            writeUtf8("\n")
                        }

                        flush()
                    }
                }
            } catch (e: Exception) {
                // Write errors are swallowed, so the list stays changed while the file may be
                // stale or partial.
                return
            }
        }

    override fun isCompleted(fileName: String) =
        synchronized(lock) { entries.firstOrNull { it.fileName == fileName }?.isCompleted ?: false }

    override fun getFileSize(fileName: String) =
        synchronized(lock) { entries.firstOrNull { it.fileName == fileName }?.fileSize }

    override fun removeEntry(fileName: String): Unit =
        synchronized(lock) {
            val i = entries.indexOfFirst { it.fileName == fileName }
            // An unknown name leaves both the list and the file untouched.
            if (i == -1) return

            entries.removeAt(i)
            saveJournal()
        }

    override fun addEntry(
        fileName: String,
        length: Long,
        completed: Boolean,
    ) = synchronized(lock) {
        val i = entries.indexOfFirst { it.fileName == fileName }
        var entryTime = System.currentTimeMillis()

        // Replacing keeps the first timeAdded but moves the entry to the end. An entry added at
        // time T and re-added later still carries T.
        if (i != -1) {
            entryTime = entries[i].timeAdded
            entries.removeAt(i)
        }

        val entry =
            JournalEntry(
                fileName,
                length,
                completed,
                entryTime,
            )
        entries.add(entry)
        saveJournal()
    }
}
