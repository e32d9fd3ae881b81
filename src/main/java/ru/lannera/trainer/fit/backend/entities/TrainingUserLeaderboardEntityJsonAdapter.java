/*
 * Serializes and parses TrainingUserLeaderboardEntity as a JSON object with keys avatarUrl, email,
 * app, name, finished and position. The constructor obtains three adapters from Moshi. A single
 * int adapter serves both finished and position, as each string adapter serves a pair of fields.
 * fromJson walks the object with a switch on the key index and rejects explicit nulls for required
 * keys as they appear. After endObject it verifies that the required keys are present in the order
 * email, app, finished, position, and only then builds the entity.
 */
package ru.lannera.trainer.fit.backend.entities;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import com.squareup.moshi.internal.Util;

public final class TrainingUserLeaderboardEntityJsonAdapter extends JsonAdapter<TrainingUserLeaderboardEntity> {
    private final JsonReader.Options options;
    private final JsonAdapter nullableStringAdapter;
    private final JsonAdapter stringAdapter;
    private final JsonAdapter intAdapter;

    public TrainingUserLeaderboardEntityJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index order 0 to 5 here is what the switch cases in fromJson rely on.
        JsonReader.Options of = JsonReader.Options.of("avatarUrl", "email", "app", "name", "finished", "position");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "avatarUrl");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.nullableStringAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "email");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.stringAdapter = adapter2;
        // Resolved under the name finished but used for position as well.
        JsonAdapter<Integer> adapter3 = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "finished");
        Intrinsics.checkNotNullExpressionValue(adapter3, "adapter(...)");
        this.intAdapter = adapter3;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, TrainingUserLeaderboardEntity trainingUserLeaderboardEntity) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null entity throws NullPointerException instead of producing JSON null. Wrap the
        // adapter with nullSafe() to allow null.
        if (trainingUserLeaderboardEntity != null) {
            jsonWriter.beginObject();
            jsonWriter.name("avatarUrl");
            this.nullableStringAdapter.toJson(jsonWriter, trainingUserLeaderboardEntity.getAvatarUrl());
            jsonWriter.name("email");
            this.stringAdapter.toJson(jsonWriter, trainingUserLeaderboardEntity.getEmail());
            jsonWriter.name("app");
            this.stringAdapter.toJson(jsonWriter, trainingUserLeaderboardEntity.getApp());
            jsonWriter.name("name");
            this.nullableStringAdapter.toJson(jsonWriter, trainingUserLeaderboardEntity.getName());
            jsonWriter.name("finished");
            // Both ints are boxed because the adapter's toJson takes an object. They are written
            // in the same key order as options.
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(trainingUserLeaderboardEntity.getFinished()));
            jsonWriter.name("position");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(trainingUserLeaderboardEntity.getPosition()));
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Returns the fixed label GeneratedJsonAdapter(TrainingUserLeaderboardEntity). The 51 is
        // only an initial capacity.
        return new StringBuilder(51).append("GeneratedJsonAdapter(").append("TrainingUserLeaderboardEntity").append(')').toString();
    }

    @Override // com.squareup.moshi.JsonAdapter
    public TrainingUserLeaderboardEntity fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // The Integer holders stay null until their key is read, which is how the checks after the
        // loop detect an absent key.
        Integer finished = null;
        Integer position = null;
        String avatarUrl = null;
        String email = null;
        String app = null;
        String name = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                // For an unknown key the name is still pending, so it is skipped before the value
                // and the pair is dropped.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    // A repeated key overwrites the earlier value, and a JSON null resets this
                    // optional field.
                    avatarUrl = (String) this.nullableStringAdapter.fromJson(jsonReader);
                    break;
                case 1:
                    email = (String) this.stringAdapter.fromJson(jsonReader);
                    // An explicit null for a required key throws here, with the reader path in the
                    // message.
                    if (email == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("email", "email", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                    break;
                case 2:
                    app = (String) this.stringAdapter.fromJson(jsonReader);
                    if (app == null) {
                        JsonDataException unexpectedNull2 = Util.unexpectedNull("app", "app", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                        throw unexpectedNull2;
                    }
                    break;
                case 3:
                    name = (String) this.nullableStringAdapter.fromJson(jsonReader);
                    break;
                case 4:
                    finished = (Integer) this.intAdapter.fromJson(jsonReader);
                    if (finished == null) {
                        JsonDataException unexpectedNull3 = Util.unexpectedNull("finished", "finished", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(...)");
                        throw unexpectedNull3;
                    }
                    break;
                case 5:
                    // Same check as for finished. position has no range check, so 0 or negative
                    // values pass.
                    position = (Integer) this.intAdapter.fromJson(jsonReader);
                    if (position == null) {
                        JsonDataException unexpectedNull4 = Util.unexpectedNull("position", "position", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull4, "unexpectedNull(...)");
                        throw unexpectedNull4;
                    }
                    break;
                // selectName returns -1 or an index from 0 to 5, and all of those are handled
                // above, so this case does nothing.
                default:
                    break;
            }
        }
        jsonReader.endObject();
        // Presence is verified in a fixed order. For example, {"email":"a","app":"b"} fails on
        // finished before position is checked.
        if (email == null) {
            JsonDataException missingProperty = Util.missingProperty("email", "email", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }
        if (app == null) {
            JsonDataException missingProperty2 = Util.missingProperty("app", "app", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
            throw missingProperty2;
        }
        if (finished == null) {
            JsonDataException missingProperty3 = Util.missingProperty("finished", "finished", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(...)");
            throw missingProperty3;
        }
        // finished is unboxed right after its check, and position is checked and unboxed next, so
        // the constructor only ever receives two real ints.
        int finishedValue = finished.intValue();
        if (position == null) {
            JsonDataException missingProperty4 = Util.missingProperty("position", "position", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty4, "missingProperty(...)");
            throw missingProperty4;
        }
        int positionValue = position.intValue();
        return new TrainingUserLeaderboardEntity(avatarUrl, email, app, name, finishedValue, positionValue);
    }
}
