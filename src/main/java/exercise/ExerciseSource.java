/*
 * Contract for RxJava streams of exercise video batches, either all entities or a single one.
 */
package exercise;

import garverix.ToggleItem;

import io.reactivex.Flowable;

public abstract class ExerciseSource {
    public abstract Flowable observeAll();

    public abstract Flowable observe(ToggleItem entity);
}
