package app.db.dao;

import java.util.Date;

import ru.lannera.trainer.fit.db.old.personal.entity.StepObject;

import xa.c_2;
import xa.g_2;

public abstract class StepDao {
    public abstract g_2 getStep(Date date);

    /**
     * Varargs, so a call with no steps passes an empty array.
     */
    public abstract void insertSteps(StepObject... steps);

    public abstract c_2 observeSteps(Date date);
}
