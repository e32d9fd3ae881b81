package app.progress2;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.Date;

import ru.lannera.trainer.fit.db.old.personal.entity.StepObject;

/**
 * insertSteps returns nothing. The lookups by date return Flowable or Maybe.
 */
public interface StepDao {
    void insertSteps(StepObject... steps);

    Flowable observeStepDay(Date date);

    Maybe getStepDay(Date date);
}
