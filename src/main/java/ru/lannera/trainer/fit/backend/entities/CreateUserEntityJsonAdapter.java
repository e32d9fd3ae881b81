/*
 * Converts CreateUserEntity objects to and from a JSON object of fifteen keys: email and app are
 * required non-null strings, and the other thirteen are optional and may be null. The constructor
 * fetches one adapter per value type from Moshi. fromJson reads keys into locals, clearing one bit
 * of an int mask for each optional key it sees. It then uses the plain fifteen-argument
 * constructor when every optional key appeared, or else a reflectively found constructor that
 * receives the mask so it can fill defaults for keys still marked. write emits all fifteen keys in
 * fixed order, and toJson hands off to it.
 */
package ru.lannera.trainer.fit.backend.entities;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.SetsKt;

public final class CreateUserEntityJsonAdapter extends JsonAdapter {

    /**
     * A key's index in this list is both its case label in fromJson and, for optional keys, its
     * mask bit (name is 2 through surname is 14), so reordering it breaks both.
     */
    private final JsonReader.Options options;

    /**
     * Used for the required email and app; fromJson rejects a null result from it.
     */
    private final JsonAdapter stringAdapter;

    /**
     * Requested for the same String type as stringAdapter; the only difference is that fromJson
     * accepts its null results. Used for name, avatarUrl, lang, fcm_token, country, login_provider
     * and surname.
     */
    private final JsonAdapter nullableStringAdapter;

    /**
     * Boolean, Float and Integer are requested as boxed classes, so an absent or null optional
     * value can travel as null through the locals and into the constructor.
     */
    private final JsonAdapter booleanAdapter;

    /**
     * Shared by weight, target_weight and height.
     */
    private final JsonAdapter floatAdapter;

    /**
     * Shared by age and training_level.
     */
    private final JsonAdapter intAdapter;

    /**
     * Cached reflective constructor, filled on the first use of the defaults path. It is volatile
     * so a value stored by one thread is seen by others; two threads racing here both look it up
     * and store an equivalent Constructor.
     */
    private volatile Constructor constructor;

    public CreateUserEntityJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("email", "app", "name", "avatarUrl", "lang", "is_subscribed", "fcm_token", "country", "weight", "target_weight", "age", "login_provider", "training_level", "height", "surname");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        JsonAdapter emailAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "email");
        Intrinsics.checkNotNullExpressionValue(emailAdapter, "adapter(...)");
        this.stringAdapter = emailAdapter;
        JsonAdapter nameAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
        Intrinsics.checkNotNullExpressionValue(nameAdapter, "adapter(...)");
        this.nullableStringAdapter = nameAdapter;
        JsonAdapter subscribedAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "isSubscribed");
        Intrinsics.checkNotNullExpressionValue(subscribedAdapter, "adapter(...)");
        this.booleanAdapter = subscribedAdapter;
        JsonAdapter weightAdapter = moshi.adapter(Float.class, SetsKt.emptySet(), "weight");
        Intrinsics.checkNotNullExpressionValue(weightAdapter, "adapter(...)");
        this.floatAdapter = weightAdapter;
        JsonAdapter ageAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "age");
        Intrinsics.checkNotNullExpressionValue(ageAdapter, "adapter(...)");
        this.intAdapter = ageAdapter;
    }

    @Override
    public CreateUserEntity fromJson(JsonReader reader) {
        // The whole body is wrapped because this method's signature declares no exceptions.
        // Checked exceptions from reading or reflection (IOException, NoSuchMethodException,
        // InvocationTargetException and the like) leave unchanged through rethrow.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // each optional property that is present clears its bit
            int mask = -1;
            String email = null;
            String app = null;
            String name = null;
            String avatarUrl = null;
            String lang = null;
            Boolean isSubscribed = null;
            String fcmToken = null;
            String country = null;
            Float weight = null;
            Float targetWeight = null;
            Integer age = null;
            String loginProvider = null;
            Integer trainingLevel = null;
            Float height = null;
            String surname = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Unknown key: the name is still unread after selectName returns -1, so it
                        // is skipped before its value.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A null email fails at once, and a repeated key overwrites the earlier
                        // value; app below follows the same rule.
                        email = (String) this.stringAdapter.fromJson(reader);
                        if (email == null) {
                            JsonDataException exception = Util.unexpectedNull("email", "email", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                        break;
                    case 1:
                        app = (String) this.stringAdapter.fromJson(reader);
                        if (app == null) {
                            JsonDataException exception = Util.unexpectedNull("app", "app", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                        break;
                    case 2:
                        name = (String) this.nullableStringAdapter.fromJson(reader);
                        // -5 is ~4, which clears bit 2 for name. The bit is cleared even when the
                        // value read is null, so an explicit "name": null passes null to the
                        // constructor instead of leaving the default; every optional case below
                        // works the same way.
                        mask &= -5;
                        break;
                    case 3:
                        avatarUrl = (String) this.nullableStringAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        lang = (String) this.nullableStringAdapter.fromJson(reader);
                        mask &= -17;
                        break;
                    case 5:
                        isSubscribed = (Boolean) this.booleanAdapter.fromJson(reader);
                        mask &= -33;
                        break;
                    case 6:
                        fcmToken = (String) this.nullableStringAdapter.fromJson(reader);
                        mask &= -65;
                        break;
                    case 7:
                        country = (String) this.nullableStringAdapter.fromJson(reader);
                        mask &= -129;
                        break;
                    case 8:
                        weight = (Float) this.floatAdapter.fromJson(reader);
                        mask &= -257;
                        break;
                    case 9:
                        targetWeight = (Float) this.floatAdapter.fromJson(reader);
                        mask &= -513;
                        break;
                    case 10:
                        age = (Integer) this.intAdapter.fromJson(reader);
                        mask &= -1025;
                        break;
                    case 11:
                        loginProvider = (String) this.nullableStringAdapter.fromJson(reader);
                        mask &= -2049;
                        break;
                    case 12:
                        trainingLevel = (Integer) this.intAdapter.fromJson(reader);
                        mask &= -4097;
                        break;
                    case 13:
                        height = (Float) this.floatAdapter.fromJson(reader);
                        mask &= -8193;
                        break;
                    case 14:
                        surname = (String) this.nullableStringAdapter.fromJson(reader);
                        mask &= -16385;
                        break;
                }
            }
            reader.endObject();
            // -32765 is ~0x7FFC, meaning bits 2 to 14 are all cleared and every optional key
            // appeared. For example, {"email":"e","app":"a","name":"n"} leaves mask at -5, so this
            // branch runs with bits 3 to 14 still set.
            if (mask != -32765) {
                // some optional properties are missing: use the constructor that fills in defaults
                Constructor constructor = this.constructor;
                if (constructor == null) {
                    // The parameter list is the fifteen values, a primitive int for the mask and
                    // the marker class. If no such constructor exists, the NoSuchMethodException
                    // is rethrown from the outer catch.
                    constructor = CreateUserEntity.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, Boolean.class, String.class, String.class, Float.class, Float.class, Integer.class, String.class, Integer.class, Float.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructor = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }
                // Seventeen slots match that parameter list. The required keys are checked only
                // after the lookup, but still before any slot is used.
                Object[] args = new Object[17];
                if (email == null) {
                    JsonDataException exception = Util.missingProperty("email", "email", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                    throw exception;
                }
                args[0] = email;
                if (app == null) {
                    JsonDataException exception = Util.missingProperty("app", "app", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                    throw exception;
                }
                args[1] = app;
                args[2] = name;
                args[3] = avatarUrl;
                args[4] = lang;
                args[5] = isSubscribed;
                args[6] = fcmToken;
                args[7] = country;
                args[8] = weight;
                args[9] = targetWeight;
                args[10] = age;
                args[11] = loginProvider;
                args[12] = trainingLevel;
                args[13] = height;
                args[14] = surname;
                // The constructor fills in defaults for the optional parameters whose bit is still
                // set in this mask; positions 2 to 14 line up with args[2] to args[14].
                args[15] = Integer.valueOf(mask);
                // The marker slot is passed as null.
                args[16] = null;
                // Any exception thrown by the constructor arrives wrapped in
                // InvocationTargetException, which reaches the caller as is through rethrow.
                Object instance = constructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
                return (CreateUserEntity) instance;
            }
            // Every optional key was present, so the direct constructor is used. email and app are
            // checked in the same order as on the defaults path.
            if (email == null) {
                JsonDataException exception = Util.missingProperty("email", "email", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                throw exception;
            }
            if (app != null) {
                return new CreateUserEntity(email, app, name, avatarUrl, lang, isSubscribed, fcmToken, country, weight, targetWeight, age, loginProvider, trainingLevel, height, surname);
            }
            JsonDataException exception = Util.missingProperty("app", "app", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw is never reached; it only lets the catch block
            // end the method without a return.
            throw rethrow(thrown);
        }
    }

    public void write(JsonWriter writer, CreateUserEntity value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null entity is refused; nullable output needs nullSafe(), as the message says.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("email");
        this.stringAdapter.toJson(writer, value_.getEmail());
        writer.name("app");
        this.stringAdapter.toJson(writer, value_.getApp());
        writer.name("name");
        this.nullableStringAdapter.toJson(writer, value_.getName());
        writer.name("avatarUrl");
        // The avatarUrl key is filled from getAvatar().
        this.nullableStringAdapter.toJson(writer, value_.getAvatar());
        writer.name("lang");
        this.nullableStringAdapter.toJson(writer, value_.getLang());
        writer.name("is_subscribed");
        this.booleanAdapter.toJson(writer, value_.isSubscribed());
        writer.name("fcm_token");
        this.nullableStringAdapter.toJson(writer, value_.getFcmToken());
        writer.name("country");
        this.nullableStringAdapter.toJson(writer, value_.getCountry());
        writer.name("weight");
        this.floatAdapter.toJson(writer, value_.getWeight());
        writer.name("target_weight");
        this.floatAdapter.toJson(writer, value_.getTargetWeight());
        writer.name("age");
        this.intAdapter.toJson(writer, value_.getAge());
        writer.name("login_provider");
        this.nullableStringAdapter.toJson(writer, value_.getLoginProvider());
        writer.name("training_level");
        this.intAdapter.toJson(writer, value_.getTrainingLevel());
        writer.name("height");
        this.floatAdapter.toJson(writer, value_.getHeight());
        writer.name("surname");
        this.nullableStringAdapter.toJson(writer, value_.getSurname());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // Unchecked cast: a value of any other type throws ClassCastException.
        write(writer, (CreateUserEntity) value);
    }

    public String toString() {
        // 38 = 21 + 16 + 1 chars, the exact length of the result.
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(");
        sb.append("CreateUserEntity");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site as an unchecked exception type, and the cast to T is
        // erased, so the original throwable is thrown with its own type and no wrapping. The
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
