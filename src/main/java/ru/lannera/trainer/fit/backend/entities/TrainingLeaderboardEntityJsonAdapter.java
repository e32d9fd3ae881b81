/*
 * Reads and writes TrainingLeaderboardEntity as a JSON object whose keys match the field names
 * exactly. The constructor resolves three adapters from Moshi, and toJson and fromJson reuse them.
 * One string adapter serves both nullable fields, and another serves both required ones. fromJson
 * reads keys in any order into local holders and rejects explicit nulls for required fields as it
 * meets them. Only after endObject does it check for absent required fields, in the fixed order
 * email, app, finished.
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

public final class TrainingLeaderboardEntityJsonAdapter extends JsonAdapter<TrainingLeaderboardEntity> {
    /**
     * Key order here defines the indexes 0 to 4 that fromJson tests: avatarUrl, email, app, name,
     * finished.
     */
    private final JsonReader.Options options;
    /**
     * nullableStringAdapter and stringAdapter are both String adapters. Which one is used only
     * signals whether fromJson checks the result for null.
     */
    private final JsonAdapter nullableStringAdapter;
    private final JsonAdapter stringAdapter;
    /**
     * Int values pass through this adapter boxed as Integer, so fromJson can use null to mean a
     * value not yet seen.
     */
    private final JsonAdapter intAdapter;

    public TrainingLeaderboardEntityJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("avatarUrl", "email", "app", "name", "finished");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "avatarUrl");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.nullableStringAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "email");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.stringAdapter = adapter2;
        JsonAdapter<Integer> adapter3 = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "finished");
        Intrinsics.checkNotNullExpressionValue(adapter3, "adapter(...)");
        this.intAdapter = adapter3;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, TrainingLeaderboardEntity trainingLeaderboardEntity) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null entity throws NullPointerException instead of being written as JSON null. Wrap
        // the adapter with nullSafe() to get null output.
        if (trainingLeaderboardEntity != null) {
            jsonWriter.beginObject();
            jsonWriter.name("avatarUrl");
            this.nullableStringAdapter.toJson(jsonWriter, trainingLeaderboardEntity.getAvatarUrl());
            jsonWriter.name("email");
            this.stringAdapter.toJson(jsonWriter, trainingLeaderboardEntity.getEmail());
            jsonWriter.name("app");
            this.stringAdapter.toJson(jsonWriter, trainingLeaderboardEntity.getApp());
            jsonWriter.name("name");
            this.nullableStringAdapter.toJson(jsonWriter, trainingLeaderboardEntity.getName());
            jsonWriter.name("finished");
            // The primitive count is boxed because the adapter's toJson takes an object.
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(trainingLeaderboardEntity.getFinished()));
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Returns the fixed label GeneratedJsonAdapter(TrainingLeaderboardEntity). The 47 is only
        // an initial capacity.
        return new StringBuilder(47).append("GeneratedJsonAdapter(").append("TrainingLeaderboardEntity").append(')').toString();
    }

    @Override // com.squareup.moshi.JsonAdapter
    public TrainingLeaderboardEntity fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // finished is held as an Integer so that null can stand for an absent key. The int is
        // unboxed only after the presence check.
        Integer finished = null;
        String avatarUrl = null;
        String email = null;
        String app = null;
        String name = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                // An unmatched name must be skipped before its value, so unknown keys are silently
                // dropped.
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0) {
                // Repeated keys overwrite earlier values, so the last occurrence wins. A JSON null
                // sets the optional field back to null.
                avatarUrl = (String) this.nullableStringAdapter.fromJson(jsonReader);
            } else if (selectName == 1) {
                email = (String) this.stringAdapter.fromJson(jsonReader);
                // An explicit null for a required key fails immediately with a JsonDataException
                // that carries the reader path.
                if (email == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("email", "email", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                    throw unexpectedNull;
                }
            } else if (selectName == 2) {
                app = (String) this.stringAdapter.fromJson(jsonReader);
                if (app == null) {
                    JsonDataException unexpectedNull2 = Util.unexpectedNull("app", "app", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                    throw unexpectedNull2;
                }
            } else if (selectName == 3) {
                name = (String) this.nullableStringAdapter.fromJson(jsonReader);
            } else if (selectName == 4) {
                finished = (Integer) this.intAdapter.fromJson(jsonReader);
                if (finished == null) {
                    JsonDataException unexpectedNull3 = Util.unexpectedNull("finished", "finished", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(...)");
                    throw unexpectedNull3;
                }
            }
        }
        jsonReader.endObject();
        // These checks are reached only when a key was absent. They report the first missing key
        // in the order email, app, finished, so an object holding only {"finished":2} fails on
        // email.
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
        return new TrainingLeaderboardEntity(avatarUrl, email, app, name, finished.intValue());
    }
}
