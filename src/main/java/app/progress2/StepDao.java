package app.progress2;

import java.util.Date;

import ru.lannera.trainer.fit.db.old.personal.entity.StepObject;

/**
 * insertSteps returns nothing. The lookups by date return xa.c_2 or xa.g_2.
 */
public interface StepDao {
    void insertSteps(StepObject... steps);

    xa.c_2 observeStepDay(Date date);

    xa.g_2 getStepDay(Date date);
}
