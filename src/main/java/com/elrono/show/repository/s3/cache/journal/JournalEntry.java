/*
 * Immutable cache journal record holding a file name, its size, a completion flag and the time it
 * was added. Moshi serializes it through the generated JournalEntryJsonAdapter.
 */
package com.elrono.show.repository.s3.cache.journal;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class JournalEntry {
    private final String fileName;
    private final long fileSize;
    private final boolean isCompleted;
    private final long timeAdded;

    public JournalEntry(String fileName, long fileSize, boolean isCompleted, long timeAdded) {
        // A null file name throws a NullPointerException here, so every entry holds a non-null
        // name.
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.isCompleted = isCompleted;
        this.timeAdded = timeAdded;
    }

    public final String getFileName() {
        return fileName;
    }

    public final long getTimeAdded() {
        return timeAdded;
    }

    public final long getFileSize() {
        return fileSize;
    }

    public final boolean isCompleted() {
        return isCompleted;
    }
}
