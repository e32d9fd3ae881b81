/*
 * Holds the four strings of a blog post to create, serialized by a generated Moshi adapter in
 * which imageUrl uses the JSON name image_url. copy is the only member here that null-checks its
 * arguments before building a new instance, and equality and hashing cover all four fields.
 */
package ru.lannera.trainer.fit.backend.entities;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
   generateAdapter = true
)
public final class CreateBlogEntity {
   private final String body;
   private final String imageUrl;
   private final String language;
   private final String title;

   public CreateBlogEntity(String title, String body, @Json(name = "image_url") String imageUrl, String language) {
      this.title = title;
      this.body = body;
      this.imageUrl = imageUrl;
      this.language = language;
   }

   public final String getBody() {
      return this.body;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public final String getLanguage() {
      return this.language;
   }

   public final String getTitle() {
      return this.title;
   }

   /**
    * Arguments are checked in order, so a null title fails first even if others are null too; the
    * result is a new instance built from the given references.
    */
   public final CreateBlogEntity copy(String title, String body, @Json(name = "image_url") String imageUrl, String language) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(body, "body");
      Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
      Intrinsics.checkNotNullParameter(language, "language");
      return new CreateBlogEntity(title, body, imageUrl, language);
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof CreateBlogEntity)) {
         return false;
      } else {
         CreateBlogEntity entity = (CreateBlogEntity)other;
         if(!Intrinsics.areEqual(this.title, entity.title)) {
            return false;
         } else if(!Intrinsics.areEqual(this.body, entity.body)) {
            return false;
         } else if(!Intrinsics.areEqual(this.imageUrl, entity.imageUrl)) {
            return false;
         } else if(!Intrinsics.areEqual(this.language, entity.language)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Folds the four string hashes with multiplier 31 in the order title, body, imageUrl, language,
    * the same fields that equals compares.
    */
   public int hashCode() {
      return ((this.title.hashCode() * 31 + this.body.hashCode()) * 31 + this.imageUrl.hashCode()) * 31 + this.language.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CreateBlogEntity(title=");
      builder.append(this.title);
      builder.append(", body=");
      builder.append(this.body);
      builder.append(", imageUrl=");
      builder.append(this.imageUrl);
      builder.append(", language=");
      builder.append(this.language);
      builder.append(')');
      return builder.toString();
   }
}
