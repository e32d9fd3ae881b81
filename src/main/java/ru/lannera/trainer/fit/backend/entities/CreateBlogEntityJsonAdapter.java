/*
 * Converts CreateBlogEntity objects to and from a JSON object with four string keys: title, body,
 * image_url and language. The constructor asks Moshi once for a String adapter, and every field
 * reuses it in both directions. fromJson walks the object key by key, keeps each recognised value
 * in a local and rejects a null value at once. Only after endObject does it check that all four
 * keys were seen, and then it builds the entity. write emits the same four keys in fixed order,
 * and toJson is the untyped entry point that hands off to write.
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

public final class CreateBlogEntityJsonAdapter extends JsonAdapter {

    /**
     * Key table built once. selectName returns the position of a key in this list, so this order
     * must match the index branches in fromJson (0 = title, 1 = body, 2 = image_url, 3 =
     * language).
     */
    private final JsonReader.Options options;

    /**
     * One String adapter is shared by all four fields. Whether a value may be null is decided by
     * the checks in fromJson, not by this adapter.
     */
    private final JsonAdapter stringAdapter;

    public CreateBlogEntityJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("title", "body", "image_url", "language");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "title");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
    }

    @Override
    public CreateBlogEntity fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String title = null;
        String body = null;
        String imageUrl = null;
        String language = null;
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options. The name has not been consumed yet,
            // so skipName must run before skipValue to drop both halves of the unknown pair.
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                // A repeated key overwrites the earlier value. A null value fails immediately with
                // both the property name and the JSON name, e.g. {"title": null} throws before any
                // later key is read.
                title = (String) this.stringAdapter.fromJson(reader);
                if (title == null) {
                    JsonDataException exception = Util.unexpectedNull("title", "title", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                    throw exception;
                }
            } else if (index == 1) {
                body = (String) this.stringAdapter.fromJson(reader);
                if (body == null) {
                    JsonDataException exception = Util.unexpectedNull("body", "body", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                    throw exception;
                }
            } else if (index == 2) {
                imageUrl = (String) this.stringAdapter.fromJson(reader);
                if (imageUrl == null) {
                    JsonDataException exception = Util.unexpectedNull("imageUrl", "image_url", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                    throw exception;
                }
            } else if (index == 3 && (language = (String) this.stringAdapter.fromJson(reader)) == null) {
                JsonDataException exception = Util.unexpectedNull("language", "language", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                throw exception;
            }
        }
        reader.endObject();
        // Absent keys leave their local null, so these checks report the first missing one in the
        // order title, body, image_url, language. For example, {"title":"a","body":"b"} fails on
        // imageUrl.
        if (title == null) {
            JsonDataException exception = Util.missingProperty("title", "title", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        if (body == null) {
            JsonDataException exception = Util.missingProperty("body", "body", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        if (imageUrl == null) {
            JsonDataException exception = Util.missingProperty("imageUrl", "image_url", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        if (language != null) {
            return new CreateBlogEntity(title, body, imageUrl, language);
        }
        JsonDataException exception = Util.missingProperty("language", "language", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
        throw exception;
    }

    public void write(JsonWriter writer, CreateBlogEntity value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null entity is refused rather than written as JSON null; callers that need nulls must
        // wrap the adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("title");
        this.stringAdapter.toJson(writer, value_.getTitle());
        writer.name("body");
        this.stringAdapter.toJson(writer, value_.getBody());
        writer.name("image_url");
        this.stringAdapter.toJson(writer, value_.getImageUrl());
        writer.name("language");
        this.stringAdapter.toJson(writer, value_.getLanguage());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // Unchecked cast: passing anything other than a CreateBlogEntity throws ClassCastException
        // here.
        write(writer, (CreateBlogEntity) value);
    }

    public String toString() {
        // Capacity 38 is the exact length of the result: 21 chars of "GeneratedJsonAdapter(", 16
        // of "CreateBlogEntity" and 1 for ')'.
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(");
        sb.append("CreateBlogEntity");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
