/*
 * Adapts the personal database's step DAO to the app's StepDao type. A day's steps come back once
 * as a Maybe or keep coming as a Flowable, and inserts pass the varargs array on as it is.
 */
package app.db.impl;

import java.util.Date;

import app.db.dao.StepDao;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import ru.lannera.trainer.fit.db.old.personal.entity.StepObject;

/**
 * Step data source over the personal database's step DAO; every call goes straight through.
 */
public final class StepDaoImpl extends StepDao {
    private final app.progress2.StepDao dao;

    public StepDaoImpl(app.progress2.StepDao dao) {
        this.dao = dao;
    }

    @Override
    public Maybe getStep(Date date) {
        return dao.getStepDay(date);
    }

    @Override
    public void insertSteps(StepObject... steps) {
        dao.insertSteps(steps);
    }

    @Override
    public Flowable observeSteps(Date date) {
        return dao.observeStepDay(date);
    }
}
