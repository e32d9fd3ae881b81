package app.db.impl;

import app.db.dao.WeightDao;

import io.reactivex.Flowable;

import kotlin.coroutines.Continuation;

import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto;

/**
 * Weight data source over the personal database's weight DAO; every call goes straight through.
 */
public final class WeightDaoImpl extends WeightDao {
    private final app.progress2.WeightDao dao;

    public WeightDaoImpl(app.progress2.WeightDao dao) {
        this.dao = dao;
    }

    @Override
    public Object insertWeights(WeightDto[] weights, Continuation continuation) {
        return dao.saveWeights(weights, continuation);
    }

    // The argument is the number of most recent weights to observe.
    @Override
    public Flowable observeWeight(int id) {
        return dao.observeRecentWeights(id);
    }
}
