/*
 * Holds one completed-training record as five immutable values, three ints and two strings, which
 * Moshi serializes through a generated adapter. Value equality covers all five fields, and
 * hashCode mixes them in the same order so that equal objects hash alike.
 */
package ru.lannera.trainer.fit.backend.entities;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
   generateAdapter = true
)
public final class AddCompletedTrainingEntity {
   private final String app;
   private final int day;
   private final String email;
   private final int level;
   private final int training;

   /**
    * Arguments go in the order training, level, day, email, app, not the alphabetical order of the
    * field declarations; swapping two of the int arguments still compiles.
    */
   public AddCompletedTrainingEntity(int training, int level, int day, String email, String app) {
      this.training = training;
      this.level = level;
      this.day = day;
      this.email = email;
      this.app = app;
   }

   public final String getApp() {
      return this.app;
   }

   public final int getDay() {
      return this.day;
   }

   public final String getEmail() {
      return this.email;
   }

   public final int getLevel() {
      return this.level;
   }

   public final int getTraining() {
      return this.training;
   }

   /**
    * Fields are compared in constructor order, and the first mismatch returns false without
    * checking the rest.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof AddCompletedTrainingEntity)) {
         return false;
      } else {
         AddCompletedTrainingEntity entity = (AddCompletedTrainingEntity)other;
         if(this.training != entity.training) {
            return false;
         } else if(this.level != entity.level) {
            return false;
         } else if(this.day != entity.day) {
            return false;
         } else if(!Intrinsics.areEqual(this.email, entity.email)) {
            return false;
         } else if(!Intrinsics.areEqual(this.app, entity.app)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Each step multiplies by 31 and adds the next field: training 1, level 2 and day 3 give
    * (1*31+2)*31+3 = 1026 before the two string hashes are folded in.
    */
   public int hashCode() {
      return (((this.training * 31 + this.level) * 31 + this.day) * 31 + this.email.hashCode()) * 31 + this.app.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("AddCompletedTrainingEntity(training=");
      builder.append(this.training);
      builder.append(", level=");
      builder.append(this.level);
      builder.append(", day=");
      builder.append(this.day);
      builder.append(", email=");
      builder.append(this.email);
      builder.append(", app=");
      builder.append(this.app);
      builder.append(')');
      return builder.toString();
   }
}
