/*
 * Converts a JSON object with the keys "success" and "data" to and from
 * UserPositionLeaderboardResponseEntity using Moshi. The constructor obtains one adapter for the
 * boolean flag and one for TrainingUserLeaderboardEntity. fromJson matches each key against a
 * fixed option list and hands the value to the matching adapter. toJson writes both keys in a
 * fixed order through the same two adapters. "success" is required and may not be null, while
 * "data" may be absent or null.
 */
package ru.lannera.trainer.fit.backend.entities;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class UserPositionLeaderboardResponseEntityJsonAdapter extends JsonAdapter {
    /**
     * Option indices follow this order: selectName returns 0 for "success", 1 for "data" and -1
     * for any other key.
     */
    private final JsonReader.Options options = JsonReader.Options.of("success", "data");
    private final JsonAdapter booleanAdapter;
    private final JsonAdapter entityAdapter;

    public UserPositionLeaderboardResponseEntityJsonAdapter(Moshi moshi) {
        super();
        // Boolean.TYPE asks Moshi for the primitive boolean adapter, and the field name passed
        // last is used in Moshi's error messages.
        JsonAdapter adapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "success");
        this.booleanAdapter = adapter;
        JsonAdapter adapter2 = moshi.adapter(TrainingUserLeaderboardEntity.class, SetsKt.emptySet(), "data");
        this.entityAdapter = adapter2;
    }

    @Override
    public UserPositionLeaderboardResponseEntity fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Boolean bool = null;
        TrainingUserLeaderboardEntity trainingUserLeaderboardEntity = null;
        while (reader.hasNext()) {
            int i0 = reader.selectName(this.options);
            // Unknown keys are skipped together with their values so the reader stays positioned
            // on the next name; a key that appears twice keeps its later value.
            if (i0 == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (i0 == 0) {
                bool = (Boolean) this.booleanAdapter.fromJson(reader);
                // A JSON null for "success" fails here, before the rest of the object is read.
                if (bool == null) {
                    JsonDataException exception = Util.unexpectedNull("success", "success", reader);
                    throw exception;
                }
            } else if (i0 == 1) {
                trainingUserLeaderboardEntity = (TrainingUserLeaderboardEntity) this.entityAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        // Example: {"success":true} builds the entity with a null user, while {"data":{}} leaves
        // bool null and reaches the missingProperty error below.
        if (bool != null) {
            return new UserPositionLeaderboardResponseEntity(bool.booleanValue(), trainingUserLeaderboardEntity);
        }
        JsonDataException exception = Util.missingProperty("success", "success", reader);
        throw exception;
    }

    public void writeEntity(JsonWriter writer, UserPositionLeaderboardResponseEntity userPositionLeaderboardResponseEntity) throws IOException {
        // A null entity is rejected with a NullPointerException instead of being written as JSON
        // null.
        if (userPositionLeaderboardResponseEntity != null) {
            writer.beginObject();
            writer.name("success");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(userPositionLeaderboardResponseEntity.getSuccess()));
            writer.name("data");
            this.entityAdapter.toJson(writer, userPositionLeaderboardResponseEntity.getUser());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        writeEntity(writer, (UserPositionLeaderboardResponseEntity) value);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(59);
        sb.append("GeneratedJsonAdapter(");
        sb.append("UserPositionLeaderboardResponseEntity");
        sb.append(')');
        String sb2 = sb.toString();
        return sb2;
    }
}
