package app.db.dao;

import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto;

import xa.c_2;

public abstract class WeightDao {
    public abstract Object insertWeights(WeightDto[] weights, bc.d_2 continuation);

    public abstract c_2 observeWeight(int id);
}
