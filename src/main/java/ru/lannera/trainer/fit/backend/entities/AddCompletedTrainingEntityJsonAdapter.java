/*
 * Converts AddCompletedTrainingEntity to and from a JSON object with Moshi. The constructor builds
 * a name table whose indexes 0 to 4 map to training, level, day, email and app. It also gets one
 * int adapter and one string adapter, which those fields share. fromJson collects each field into
 * a nullable local and requires all five before building the entity. writeEntity emits the same
 * five names in the same order, and toJson forwards to it.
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

public final class AddCompletedTrainingEntityJsonAdapter extends JsonAdapter {
   private final JsonAdapter intAdapter;
   /**
    * Index order here must match the branches in fromJson, because selectName returns a position
    * in this table.
    */
   private final JsonReader.Options options;
   private final JsonAdapter stringAdapter;

   /**
    * Options and adapters are resolved once here, so each fromJson and toJson call reuses them
    * instead of looking them up again.
    */
   public AddCompletedTrainingEntityJsonAdapter(Moshi moshi) {
      JsonReader.Options names = JsonReader.Options.of(new String[]{"training", "level", "day", "email", "app"});
      Intrinsics.checkNotNullExpressionValue(names, "of(...)");
      this.options = names;
      // Integer.TYPE asks for the primitive int adapter, and the empty set means no qualifier
      // annotations; training, level and day all reuse this adapter.
      JsonAdapter adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "training");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.intAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "email");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.stringAdapter = adapter;
   }

   /**
    * Given {"training":1,"level":2,"day":3,"email":"a","app":"b","x":0}, the unknown x is skipped
    * and the entity (1, 2, 3, a, b) is returned; a repeated name overwrites its earlier value.
    */
   public AddCompletedTrainingEntity fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Boxed locals start as null, so null can mean the name never appeared; the checks after
      // endObject rely on that.
      Integer training = null;
      Integer level = null;
      Integer day = null;
      String email = null;
      String app = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         // -1 means a name outside options; it goes through skipName and skipValue and sets no field.
         if(index != -1) {
            if(index != 0) {
               if(index != 1) {
                  if(index != 2) {
                     if(index != 3) {
                        if(index == 4) {
                           app = (String)this.stringAdapter.fromJson(reader);
                           // A JSON null for a name that is present fails at once with
                           // unexpectedNull, which is separate from the missing-name check after
                           // the loop.
                           if(app == null) {
                              JsonDataException exception = Util.unexpectedNull("app", "app", reader);
                              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                              throw exception;
                           }
                        }
                     } else {
                        email = (String)this.stringAdapter.fromJson(reader);
                        if(email == null) {
                           JsonDataException exception = Util.unexpectedNull("email", "email", reader);
                           Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                           throw exception;
                        }
                     }
                  } else {
                     day = (Integer)this.intAdapter.fromJson(reader);
                     if(day == null) {
                        JsonDataException exception = Util.unexpectedNull("day", "day", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                     }
                  }
               } else {
                  level = (Integer)this.intAdapter.fromJson(reader);
                  if(level == null) {
                     JsonDataException exception = Util.unexpectedNull("level", "level", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                     throw exception;
                  }
               }
            } else {
               training = (Integer)this.intAdapter.fromJson(reader);
               if(training == null) {
                  JsonDataException exception = Util.unexpectedNull("training", "training", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                  throw exception;
               }
            }
         } else {
            // skipValue consumes a nested object or array whole, which keeps the reader aligned on
            // the next name.
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // Missing names are checked in the order training, level, day, email, app, and only the
      // first is reported; an object lacking both day and email fails on day.
      if(training == null) {
         JsonDataException exception = Util.missingProperty("training", "training", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
         throw exception;
      } else {
         int trainingValue = training.intValue();
         if(level == null) {
            JsonDataException exception = Util.missingProperty("level", "level", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
         } else {
            int levelValue = level.intValue();
            if(day == null) {
               JsonDataException exception = Util.missingProperty("day", "day", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
               throw exception;
            } else {
               int dayValue = day.intValue();
               if(email == null) {
                  JsonDataException exception = Util.missingProperty("email", "email", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                  throw exception;
               } else if(app == null) {
                  JsonDataException exception = Util.missingProperty("app", "app", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                  throw exception;
               } else {
                  // Reached only when all five values were read, so the unboxed ints and non-null
                  // strings are all in place for the constructor.
                  return new AddCompletedTrainingEntity(trainingValue, levelValue, dayValue, email, app);
               }
            }
         }
      }
   }

   /**
    * Writes the five names in constructor order. A null entity throws instead of writing JSON
    * null, so callers that need null support must wrap this adapter with nullSafe.
    */
   public void writeEntity(JsonWriter writer, AddCompletedTrainingEntity entity) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if(entity != null) {
         writer.beginObject();
         writer.name("training");
         this.intAdapter.toJson(writer, Integer.valueOf(entity.getTraining()));
         writer.name("level");
         this.intAdapter.toJson(writer, Integer.valueOf(entity.getLevel()));
         writer.name("day");
         this.intAdapter.toJson(writer, Integer.valueOf(entity.getDay()));
         writer.name("email");
         this.stringAdapter.toJson(writer, entity.getEmail());
         writer.name("app");
         this.stringAdapter.toJson(writer, entity.getApp());
         writer.endObject();
      } else {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   /**
    * Overrides JsonAdapter's untyped toJson; the cast throws ClassCastException for any non-null
    * value of another type.
    */
   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      this.writeEntity(writer, (AddCompletedTrainingEntity)value);
   }

   /**
    * Returns GeneratedJsonAdapter(AddCompletedTrainingEntity); the 48 is only the builder's
    * starting capacity.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder(48);
      builder.append("GeneratedJsonAdapter");
      builder.append('(');
      builder.append("AddCompletedTrainingEntity");
      builder.append(')');
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
      return result;
   }
}
