/*
 * Reads and writes DefaultResponseEntity as a JSON object with one required boolean key, success.
 * fromJson ignores any other keys and fails if success is null or never appears. write always
 * emits exactly that one key.
 */
package ru.lannera.trainer.fit.backend.entities;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.SetsKt;

public final class DefaultResponseEntityJsonAdapter extends JsonAdapter {

    /**
     * Holds only "success", so selectName returns 0 for it and -1 for every other key.
     */
    private final JsonReader.Options options;

    /**
     * Requested for primitive boolean (Boolean.TYPE) to match the entity's field. fromJson still
     * keeps the result boxed so an absent key can be told apart from false.
     */
    private final JsonAdapter booleanAdapter;

    public DefaultResponseEntityJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("success");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        JsonAdapter adapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "success");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.booleanAdapter = adapter;
    }

    @Override
    public DefaultResponseEntity fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // null means "not seen yet", while false is a real value.
        Boolean success = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0 && (success = (Boolean) this.booleanAdapter.fromJson(reader)) == null) {
                JsonDataException exception = Util.unexpectedNull("success", "success", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                throw exception;
            }
        }
        reader.endObject();
        // The flag is unboxed only after this null check. For example, {"success":true,"x":1}
        // yields DefaultResponseEntity(success=true), while {} fails as a missing property.
        if (success != null) {
            return new DefaultResponseEntity(success.booleanValue());
        }
        JsonDataException exception = Util.missingProperty("success", "success", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
        throw exception;
    }

    public void write(JsonWriter writer, DefaultResponseEntity value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null entity is refused; callers wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("success");
        // The primitive getter result is boxed to suit the adapter.
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value_.getSuccess()));
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // Unchecked cast: a value of any other type throws ClassCastException.
        write(writer, (DefaultResponseEntity) value);
    }

    public String toString() {
        // 43 = 21 + 21 + 1 chars, the exact length of the result.
        StringBuilder sb = new StringBuilder(43);
        sb.append("GeneratedJsonAdapter(");
        sb.append("DefaultResponseEntity");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
