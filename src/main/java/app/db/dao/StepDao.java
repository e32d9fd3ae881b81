/*
 * Abstract contract for step records looked up by Date: a one-shot Maybe lookup, a varargs insert
 * and a Flowable stream for one date.
 */
package app.db.dao;

import java.util.Date;

import ru.lannera.trainer.fit.db.old.personal.entity.StepObject;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

public abstract class StepDao {
    public abstract Maybe getStep(Date date);

    public abstract void insertSteps(StepObject... steps);

    public abstract Flowable observeSteps(Date date);
}
