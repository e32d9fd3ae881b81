/*
 * Reads and writes MusicRepositoryEntity as a JSON object with keys success, data and error. The
 * constructor obtains three adapters from Moshi: primitive boolean, List<String> and String.
 * fromJson requires success and data to be present and non-null, accepts error as absent or null,
 * and then builds the entity. write always emits all three keys in that order.
 */
package ru.lannera.trainer.fit.backend.entities;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.SetsKt;

public final class MusicRepositoryEntityJsonAdapter extends JsonAdapter {

    /**
     * Index order success=0, data=1, error=2 must match the branches in fromJson.
     */
    private final JsonReader.Options options;

    private final JsonAdapter booleanAdapter;

    /**
     * Built from Types.newParameterizedType(List.class, String.class), so the list's element type
     * is String.
     */
    private final JsonAdapter listAdapter;

    /**
     * Used only for the optional error field, whose null result is kept.
     */
    private final JsonAdapter stringAdapter;

    public MusicRepositoryEntityJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("success", "data", "error");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        JsonAdapter successAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "success");
        Intrinsics.checkNotNullExpressionValue(successAdapter, "adapter(...)");
        this.booleanAdapter = successAdapter;
        JsonAdapter dataAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "data");
        Intrinsics.checkNotNullExpressionValue(dataAdapter, "adapter(...)");
        this.listAdapter = dataAdapter;
        JsonAdapter errorAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "error");
        Intrinsics.checkNotNullExpressionValue(errorAdapter, "adapter(...)");
        this.stringAdapter = errorAdapter;
    }

    @Override
    public MusicRepositoryEntity fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each local stays null until its key appears; success is boxed so that absence can be
        // told apart from false.
        List data = null;
        String error = null;
        Boolean success = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // An unknown key has its name skipped before its value, because selectName leaves the
            // name unread when it returns -1.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                success = (Boolean) this.booleanAdapter.fromJson(reader);
                if (success == null) {
                    JsonDataException exception = Util.unexpectedNull("success", "success", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                    throw exception;
                }
            } else if (index == 1) {
                // A null data value fails at once. The exception names the property data_ while
                // pointing at the JSON key data.
                data = (List) this.listAdapter.fromJson(reader);
                if (data == null) {
                    JsonDataException exception = Util.unexpectedNull("data_", "data", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                    throw exception;
                }
            } else if (index == 2) {
                // No null check here: a missing error key and "error": null both leave error null.
                error = (String) this.stringAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        // Missing required keys are reported success first, then data. For example, {"data":[]}
        // fails on success, {"success":false} fails on data_, and {"success":true,"data":["a"]}
        // builds an entity with a null error.
        if (success == null) {
            JsonDataException exception = Util.missingProperty("success", "success", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        boolean successValue = success.booleanValue();
        if (data != null) {
            return new MusicRepositoryEntity(successValue, data, error);
        }
        JsonDataException exception = Util.missingProperty("data_", "data", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
        throw exception;
    }

    public void write(JsonWriter writer, MusicRepositoryEntity value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null entity is refused; nullable output needs nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("success");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value_.getSuccess()));
        writer.name("data");
        this.listAdapter.toJson(writer, value_.getData_());
        writer.name("error");
        this.stringAdapter.toJson(writer, value_.getError());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // Unchecked cast: a value of any other type throws ClassCastException.
        write(writer, (MusicRepositoryEntity) value);
    }

    public String toString() {
        // 43 = 21 + 21 + 1 chars, the exact length of the result.
        StringBuilder sb = new StringBuilder(43);
        sb.append("GeneratedJsonAdapter(");
        sb.append("MusicRepositoryEntity");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
