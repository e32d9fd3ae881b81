/*
 * Builds a WorkoutItem from a workout DTO using its entity id, name and image URL, the repeats
 * text formatted by WorkoutFormatter with the flag true, the duration units, and
 * ContentMappersKt's own conversion of the DTO.
 */
package app.progress;

import app.core.ContentMappersKt;

import app.core.WorkoutFormatter;

import app.model.WorkoutItem;

import kotlin.jvm.internal.Intrinsics;

import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto;

public abstract class WorkoutMapper {
   public static final WorkoutItem toWorkoutItem(WorkoutDto dto, WorkoutFormatter repeatsRepository) {
      Intrinsics.checkNotNullParameter(dto, "<this>");
      Intrinsics.checkNotNullParameter(repeatsRepository, "repeatsRepository");
      return new WorkoutItem(dto.getEntity().getId(), dto.getName(), dto.getImageUrl(),
            repeatsRepository.formatRepeats(dto, true),
            repeatsRepository.getDurationUnits(dto), ContentMappersKt.toWorkoutItem(dto));
   }
}
