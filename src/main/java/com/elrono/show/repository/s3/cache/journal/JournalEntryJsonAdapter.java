/*
 * Converts JournalEntry objects to and from JSON objects with the four keys fileName, fileSize,
 * isCompleted and timeAdded. The constructor asks Moshi once for a String, a long and a boolean
 * adapter and keeps them, with a precomputed key table, for reuse on every call. fromJson collects
 * each field into a nullable local while scanning the object, then checks that all four were seen
 * before building the entry. toJson delegates to writeEntry, which writes the keys in a fixed
 * order.
 */
package com.elrono.show.repository.s3.cache.journal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.SetsKt;

public final class JournalEntryJsonAdapter extends JsonAdapter {
    private final JsonAdapter booleanAdapter;
    private final JsonAdapter longAdapter;
    private final JsonReader.Options options;
    private final JsonAdapter stringAdapter;

    public JournalEntryJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order of these names fixes the indices selectName returns in fromJson: 0 fileName, 1
        // fileSize, 2 isCompleted, 3 timeAdded.
        JsonReader.Options options = JsonReader.Options.of("fileName", "fileSize", "isCompleted", "timeAdded");
        Intrinsics.checkNotNullExpressionValue(options, "JsonReader.Options.of(\"f…sCompleted\", \"timeAdded\")");
        this.options = options;
        JsonAdapter stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "fileName");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl…ySet(),\n      \"fileName\")");
        this.stringAdapter = stringAdapter;
        // This single long adapter is shared by fileSize and timeAdded.
        JsonAdapter longAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "fileSize");
        Intrinsics.checkNotNullExpressionValue(longAdapter, "moshi.adapter(Long::clas…ySet(),\n      \"fileSize\")");
        this.longAdapter = longAdapter;
        JsonAdapter booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "isCompleted");
        Intrinsics.checkNotNullExpressionValue(booleanAdapter, "moshi.adapter(Boolean::c…t(),\n      \"isCompleted\")");
        this.booleanAdapter = booleanAdapter;
    }

    @Override
    public JournalEntry fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each local stays null until its key is read, which is how absent keys are found after
        // the loop.
        String fileName = null;
        Long fileSize = null;
        Boolean isCompleted = null;
        Long timeAdded = null;
        while (reader.hasNext()) {
            // selectName matches the next property name against the options table and returns its
            // index, or -1 when the name is none of the four.
            int index = reader.selectName(this.options);
            if (index != -1) {
                // If a key appears twice, the later value overwrites the earlier one; an explicit
                // JSON null is rejected at once rather than treated as absent.
                if (index == 0) {
                    fileName = (String) this.stringAdapter.fromJson(reader);
                    if (fileName == null) {
                        JsonDataException e = Util.unexpectedNull("fileName", "fileName", reader);
                        Intrinsics.checkNotNullExpressionValue(e, "Util.unexpectedNull(\"fil…      \"fileName\", reader)");
                        throw e;
                    }
                } else if (index == 1) {
                    fileSize = (Long) this.longAdapter.fromJson(reader);
                    if (fileSize == null) {
                        JsonDataException e = Util.unexpectedNull("fileSize", "fileSize", reader);
                        Intrinsics.checkNotNullExpressionValue(e, "Util.unexpectedNull(\"fil…      \"fileSize\", reader)");
                        throw e;
                    }
                } else if (index == 2) {
                    isCompleted = (Boolean) this.booleanAdapter.fromJson(reader);
                    if (isCompleted == null) {
                        JsonDataException e = Util.unexpectedNull("isCompleted", "isCompleted", reader);
                        Intrinsics.checkNotNullExpressionValue(e, "Util.unexpectedNull(\"isC…\", \"isCompleted\", reader)");
                        throw e;
                    }
                } else if (index == 3) {
                    timeAdded = (Long) this.longAdapter.fromJson(reader);
                    if (timeAdded == null) {
                        JsonDataException e = Util.unexpectedNull("timeAdded", "timeAdded", reader);
                        Intrinsics.checkNotNullExpressionValue(e, "Util.unexpectedNull(\"tim…     \"timeAdded\", reader)");
                        throw e;
                    }
                }
            } else {
                // Unknown property: skip both its name and its value.
                reader.skipName();
                reader.skipValue();
            }
        }
        // Absent keys are checked in declaration order, so when several are missing only the first
        // is reported; for example, an object lacking both fileName and timeAdded fails on
        // fileName.
        reader.endObject();
        if (fileName == null) {
            JsonDataException e = Util.missingProperty("fileName", "fileName", reader);
            Intrinsics.checkNotNullExpressionValue(e, "Util.missingProperty(\"fi…ame\", \"fileName\", reader)");
            throw e;
        } else if (fileSize == null) {
            JsonDataException e = Util.missingProperty("fileSize", "fileSize", reader);
            Intrinsics.checkNotNullExpressionValue(e, "Util.missingProperty(\"fi…ize\", \"fileSize\", reader)");
            throw e;
        } else if (isCompleted == null) {
            JsonDataException e = Util.missingProperty("isCompleted", "isCompleted", reader);
            Intrinsics.checkNotNullExpressionValue(e, "Util.missingProperty(\"is…ted\",\n            reader)");
            throw e;
        } else if (timeAdded != null) {
            // Reached only when all four values are present, so the unboxing calls never meet
            // null.
            return new JournalEntry(fileName, fileSize.longValue(), isCompleted.booleanValue(), timeAdded.longValue());
        } else {
            JsonDataException e = Util.missingProperty("timeAdded", "timeAdded", reader);
            Intrinsics.checkNotNullExpressionValue(e, "Util.missingProperty(\"ti…ed\", \"timeAdded\", reader)");
            throw e;
        }
    }

    /**
     * Writes the fields in the same order as the options table; a null entry is refused with a
     * NullPointerException instead of being written as JSON null.
     */
    public void writeEntry(JsonWriter writer, JournalEntry entry) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (entry != null) {
            writer.beginObject();
            writer.name("fileName");
            this.stringAdapter.toJson(writer, entry.getFileName());
            writer.name("fileSize");
            this.longAdapter.toJson(writer, Long.valueOf(entry.getFileSize()));
            writer.name("isCompleted");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(entry.isCompleted()));
            writer.name("timeAdded");
            this.longAdapter.toJson(writer, Long.valueOf(entry.getTimeAdded()));
            writer.endObject();
            return;
        }
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Produces the fixed text GeneratedJsonAdapter(JournalEntry).
        StringBuilder sb = new StringBuilder(34);
        sb.append("GeneratedJsonAdapter(");
        sb.append("JournalEntry");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // The cast throws ClassCastException for any other type; null passes the cast and is
        // refused by writeEntry.
        writeEntry(writer, (JournalEntry) value);
    }
}
