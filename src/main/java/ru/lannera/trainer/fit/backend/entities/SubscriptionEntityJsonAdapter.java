/*
 * Converts a SubscriptionEntity to and from a JSON object with snake_case keys. purchase_token is
 * required, and the other four fields are optional strings. The constructor asks the Moshi
 * instance for its string adapters once and keeps them with a precomputed key table, so toJson and
 * fromJson only read these fields and one adapter can serve repeated calls. fromJson collects
 * values into locals while it walks the object and builds the entity only after the closing brace,
 * so a missing required key is reported only once the whole object has been read.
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

public final class SubscriptionEntityJsonAdapter extends JsonAdapter<SubscriptionEntity> {
    /**
     * Key table for selectName. Its order fixes the indexes 0 to 4 that fromJson branches on, so
     * any key added or reordered here must be matched there.
     */
    private final JsonReader.Options options;
    /**
     * Both adapters are plain String adapters from Moshi. The split between required and optional
     * comes only from the null checks in fromJson, not from the adapter itself.
     */
    private final JsonAdapter stringAdapter;
    private final JsonAdapter nullableStringAdapter;

    public SubscriptionEntityJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("purchase_token", "device_id", "user_id", "appsflyer_id", "advertising_id");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "purchaseToken");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "deviceId");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.nullableStringAdapter = adapter2;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, SubscriptionEntity subscriptionEntity) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null entity is refused rather than written as JSON null. A caller who wants null
        // output must wrap this adapter with nullSafe(), as the message says.
        if (subscriptionEntity != null) {
            jsonWriter.beginObject();
            jsonWriter.name("purchase_token");
            this.stringAdapter.toJson(jsonWriter, subscriptionEntity.getPurchaseToken());
            jsonWriter.name("device_id");
            // The four optional fields are handed to the adapter even when null, and no key is
            // left out here.
            this.nullableStringAdapter.toJson(jsonWriter, subscriptionEntity.getDeviceId());
            jsonWriter.name("user_id");
            this.nullableStringAdapter.toJson(jsonWriter, subscriptionEntity.getUserId());
            jsonWriter.name("appsflyer_id");
            this.nullableStringAdapter.toJson(jsonWriter, subscriptionEntity.getAppsFlyerId());
            jsonWriter.name("advertising_id");
            this.nullableStringAdapter.toJson(jsonWriter, subscriptionEntity.getAdvertisingId());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Returns the fixed label GeneratedJsonAdapter(SubscriptionEntity). The 40 is only the
        // builder's initial capacity.
        return new StringBuilder(40).append("GeneratedJsonAdapter(").append("SubscriptionEntity").append(')').toString();
    }

    @Override // com.squareup.moshi.JsonAdapter
    public SubscriptionEntity fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // All locals start null. After the loop, null means the key never appeared, or for an
        // optional key that it appeared as JSON null.
        String purchaseToken = null;
        String deviceId = null;
        String userId = null;
        String appsFlyerId = null;
        String advertisingId = null;
        while (jsonReader.hasNext()) {
            // selectName gives the index of the matched key in options, or -1 for any other key.
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            if (selectName != 3) {
                                if (selectName == 4) {
                                    advertisingId = (String) this.nullableStringAdapter.fromJson(jsonReader);
                                }
                            } else {
                                appsFlyerId = (String) this.nullableStringAdapter.fromJson(jsonReader);
                            }
                        } else {
                            userId = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        }
                    } else {
                        deviceId = (String) this.nullableStringAdapter.fromJson(jsonReader);
                    }
                } else {
                    // A later purchase_token overwrites an earlier one, so with duplicate keys the
                    // last value wins. The same holds in every branch, and a null on an optional
                    // key resets that field to null.
                    purchaseToken = (String) this.stringAdapter.fromJson(jsonReader);
                    // An explicit JSON null for the required token fails at once with a
                    // JsonDataException that names both the field and the JSON key. It is not
                    // treated like an absent key.
                    if (purchaseToken == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("purchaseToken", "purchase_token", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                }
            } else {
                // On -1 the unknown name is still pending, so it must be skipped before its value.
                // Unknown keys are thus ignored, not rejected.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Null here can only mean purchase_token never appeared, since a present null already
        // threw inside the loop. For example, {"device_id":"x"} ends in a missing-property error.
        if (purchaseToken != null) {
            return new SubscriptionEntity(purchaseToken, deviceId, userId, appsFlyerId, advertisingId);
        }
        JsonDataException missingProperty = Util.missingProperty("purchaseToken", "purchase_token", jsonReader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
        throw missingProperty;
    }
}
