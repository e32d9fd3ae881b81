/*
 * Declares saving weight entries as a suspending call and streaming the newest entries.
 */
package app.progress2;

import io.reactivex.Flowable;

import kotlin.coroutines.Continuation;

import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto;

public interface WeightDao {
    Object saveWeights(WeightDto[] weights, Continuation continuation);

    Flowable observeRecentWeights(int limit);
}
