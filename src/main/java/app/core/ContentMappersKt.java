/*
 * Converts an exercise DTO or a workout DTO into a VideoDbObject toggle item. Each takes the video
 * URL from the DTO's entity, plus the DTO's image URL and its inverted fromOld flag.
 */
package app.core;

import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto;
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto;
import garverix.ToggleItem;

public abstract class ContentMappersKt {

    public static final ToggleItem toExerciseItem(ExerciseQueryDto dto) {
        return new VideoDbObject(dto.getEntity().getVideoUrl(), dto.getImageUrl(), !dto.getFromOld());
    }

    public static final ToggleItem toWorkoutItem(WorkoutDto dto) {
        return new VideoDbObject(dto.getEntity().getVideoUrl(), dto.getImageUrl(), !dto.getFromOld());
    }
}
