/*
 * Abstract contract for weight records: a batch insert called in suspend style with a
 * Continuation, and a Flowable that observes one weight by its int id.
 */
package app.db.dao;

import io.reactivex.Flowable;

import kotlin.coroutines.Continuation;

import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto;

public abstract class WeightDao {
    public abstract Object insertWeights(WeightDto[] weights, Continuation continuation);

    public abstract Flowable observeWeight(int id);
}
