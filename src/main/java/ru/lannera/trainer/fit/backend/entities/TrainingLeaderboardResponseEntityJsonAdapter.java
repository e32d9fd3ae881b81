/*
 * Converts TrainingLeaderboardResponseEntity to and from a JSON object with keys success and data,
 * both required. The constructor resolves a boolean adapter and a List<TrainingLeaderboardEntity>
 * adapter from Moshi. The list adapter relies on Moshi's adapter for TrainingLeaderboardEntity for
 * each element, so a bad row raises its error from inside fromJson here. After the object closes,
 * success is checked before data, so the first absent key in that order is the one reported.
 */
package ru.lannera.trainer.fit.backend.entities;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;

import com.squareup.moshi.internal.Util;

public final class TrainingLeaderboardResponseEntityJsonAdapter extends JsonAdapter<TrainingLeaderboardResponseEntity> {
    private final JsonReader.Options options;
    private final JsonAdapter booleanAdapter;
    private final JsonAdapter listOfTrainingLeaderboardEntityAdapter;

    public TrainingLeaderboardResponseEntityJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // success is index 0 and data is index 1 in fromJson.
        JsonReader.Options of = JsonReader.Options.of("success", "data");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        JsonAdapter<Boolean> adapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "success");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.booleanAdapter = adapter;
        // The parameterized type is built at runtime because the List class literal alone carries
        // no element type.
        JsonAdapter<List<TrainingLeaderboardEntity>> adapter2 = moshi.adapter(Types.newParameterizedType(List.class, TrainingLeaderboardEntity.class), SetsKt.emptySet(), "data");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.listOfTrainingLeaderboardEntityAdapter = adapter2;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, TrainingLeaderboardResponseEntity trainingLeaderboardResponseEntity) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null response throws NullPointerException rather than being written as JSON null.
        if (trainingLeaderboardResponseEntity != null) {
            jsonWriter.beginObject();
            jsonWriter.name("success");
            this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(trainingLeaderboardResponseEntity.getSuccess()));
            jsonWriter.name("data");
            this.listOfTrainingLeaderboardEntityAdapter.toJson(jsonWriter, trainingLeaderboardResponseEntity.getData());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Returns the fixed label GeneratedJsonAdapter(TrainingLeaderboardResponseEntity). The 55
        // is only an initial capacity.
        return new StringBuilder(55).append("GeneratedJsonAdapter(").append("TrainingLeaderboardResponseEntity").append(')').toString();
    }

    @Override // com.squareup.moshi.JsonAdapter
    public TrainingLeaderboardResponseEntity fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Boolean success = null;
        // Raw List holder, where null means data has not been read yet.
        List data = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                jsonReader.skipName();
                // The unmatched name is skipped first, then its value, so extra keys are ignored.
                jsonReader.skipValue();
            } else if (selectName == 0) {
                success = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                // An explicit null for success fails at once rather than waiting for the presence
                // check.
                if (success == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("success", "success", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                    throw unexpectedNull;
                }
            } else if (selectName == 1) {
                List<TrainingLeaderboardEntity> parsedData = (List) this.listOfTrainingLeaderboardEntityAdapter.fromJson(jsonReader);
                if (parsedData != null) {
                    data = parsedData;
                } else {
                    // The error reports the property as data_, alongside the JSON key data that
                    // appears in the input.
                    JsonDataException unexpectedNull2 = Util.unexpectedNull("data_", "data", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                    throw unexpectedNull2;
                }
            }
        }
        jsonReader.endObject();
        // Missing keys are checked with success first, so {} reports success and {"success":true}
        // reports data.
        if (success == null) {
            JsonDataException missingProperty = Util.missingProperty("success", "success", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }
        boolean booleanValue = success.booleanValue();
        // An empty JSON array is accepted here and yields an empty list.
        if (data != null) {
            return new TrainingLeaderboardResponseEntity(booleanValue, data);
        }
        JsonDataException missingProperty2 = Util.missingProperty("data_", "data", jsonReader);
        Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
        throw missingProperty2;
    }
}
