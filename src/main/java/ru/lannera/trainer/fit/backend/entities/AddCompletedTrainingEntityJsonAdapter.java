package ru.lannera.trainer.fit.backend.entities;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import ha.c_2;

import kc.l_2;

import xb.n0_2;

public final class AddCompletedTrainingEntityJsonAdapter extends JsonAdapter {
   private final JsonAdapter intAdapter;
   private final JsonReader.Options options;
   private final JsonAdapter stringAdapter;

   public AddCompletedTrainingEntityJsonAdapter(Moshi moshi) {
      // Index order here drives the branches in fromJson: 0 training, 1 level, 2 day, 3 email, 4
      // app. Reordering the array needs matching changes there.
      JsonReader.Options names = JsonReader.Options.of(new String[]{"training", "level", "day", "email", "app"});
      l_2.e(names, "of(...)");
      this.options = names;
      // One int adapter serves all three int fields and one string adapter both string fields.
      JsonAdapter adapter = moshi.adapter(Integer.TYPE, n0_2.e(), "training");
      l_2.e(adapter, "adapter(...)");
      this.intAdapter = adapter;
      adapter = moshi.adapter(String.class, n0_2.e(), "email");
      l_2.e(adapter, "adapter(...)");
      this.stringAdapter = adapter;
   }

   public AddCompletedTrainingEntity fromJson(JsonReader reader) {
      l_2.f(reader, "reader");
      reader.b();
      Integer training = null;
      Integer level = null;
      Integer day = null;
      String email = null;
      String app = null;

      // A repeated key overwrites the earlier value, so the last occurrence wins.
      while(reader.j()) {
         int index = reader.i0(this.options);
         // -1 means a name outside options; it goes through E0 and H0 and sets no field.
         if(index != -1) {
            if(index != 0) {
               if(index != 1) {
                  if(index != 2) {
                     if(index != 3) {
                        if(index == 4) {
                           app = (String)this.stringAdapter.fromJson(reader);
                           // A key present with a null value throws at once, before the rest of
                           // the object is read.
                           if(app == null) {
                              JsonDataException exception = c_2.v("app", "app", reader);
                              l_2.e(exception, "unexpectedNull(...)");
                              throw exception;
                           }
                        }
                     } else {
                        email = (String)this.stringAdapter.fromJson(reader);
                        if(email == null) {
                           JsonDataException exception = c_2.v("email", "email", reader);
                           l_2.e(exception, "unexpectedNull(...)");
                           throw exception;
                        }
                     }
                  } else {
                     day = (Integer)this.intAdapter.fromJson(reader);
                     if(day == null) {
                        JsonDataException exception = c_2.v("day", "day", reader);
                        l_2.e(exception, "unexpectedNull(...)");
                        throw exception;
                     }
                  }
               } else {
                  level = (Integer)this.intAdapter.fromJson(reader);
                  if(level == null) {
                     JsonDataException exception = c_2.v("level", "level", reader);
                     l_2.e(exception, "unexpectedNull(...)");
                     throw exception;
                  }
               }
            } else {
               training = (Integer)this.intAdapter.fromJson(reader);
               if(training == null) {
                  JsonDataException exception = c_2.v("training", "training", reader);
                  l_2.e(exception, "unexpectedNull(...)");
                  throw exception;
               }
            }
         } else {
            reader.E0();
            reader.H0();
         }
      }

      reader.e();
      // After the object, missing keys are checked in declaration order, so with training and app
      // both absent only training is reported.
      if(training == null) {
         JsonDataException exception = c_2.n("training", "training", reader);
         l_2.e(exception, "missingProperty(...)");
         throw exception;
      } else {
         int trainingValue = training.intValue();
         if(level == null) {
            JsonDataException exception = c_2.n("level", "level", reader);
            l_2.e(exception, "missingProperty(...)");
            throw exception;
         } else {
            int levelValue = level.intValue();
            if(day == null) {
               JsonDataException exception = c_2.n("day", "day", reader);
               l_2.e(exception, "missingProperty(...)");
               throw exception;
            } else {
               int dayValue = day.intValue();
               if(email == null) {
                  JsonDataException exception = c_2.n("email", "email", reader);
                  l_2.e(exception, "missingProperty(...)");
                  throw exception;
               } else if(app == null) {
                  JsonDataException exception = c_2.n("app", "app", reader);
                  l_2.e(exception, "missingProperty(...)");
                  throw exception;
               } else {
                  return new AddCompletedTrainingEntity(trainingValue, levelValue, dayValue, email, app);
               }
            }
         }
      }
   }

   /**
    * Keys are written in fixed order, training, level, day, email, app, e.g.
    * {"training":1,"level":2,"day":3,"email":"e","app":"a"}. A null entity throws
    * NullPointerException.
    */
   public void writeEntity(JsonWriter writer, AddCompletedTrainingEntity entity) {
      l_2.f(writer, "writer");
      if(entity != null) {
         writer.b();
         writer.y("training");
         this.intAdapter.toJson(writer, Integer.valueOf(entity.getTraining()));
         writer.y("level");
         this.intAdapter.toJson(writer, Integer.valueOf(entity.getLevel()));
         writer.y("day");
         this.intAdapter.toJson(writer, Integer.valueOf(entity.getDay()));
         writer.y("email");
         this.stringAdapter.toJson(writer, entity.getEmail());
         writer.y("app");
         this.stringAdapter.toJson(writer, entity.getApp());
         writer.g();
      } else {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) {
      // A value that is not an AddCompletedTrainingEntity throws ClassCastException.
      this.writeEntity(writer, (AddCompletedTrainingEntity)value);
   }

   public String toString() {
      // Capacity 48 equals the result length: 20 + 1 + 26 + 1 characters.
      StringBuilder builder = new StringBuilder(48);
      builder.append("GeneratedJsonAdapter");
      builder.append('(');
      builder.append("AddCompletedTrainingEntity");
      builder.append(')');
      String result = builder.toString();
      l_2.e(result, "StringBuilder(capacity).…builderAction).toString()");
      return result;
   }
}
