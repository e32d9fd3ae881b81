package app.progress2;

import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto;

public interface WeightDao {
    /**
     * Inserts or replaces all given weights through the continuation-based call in WeightDaoImpl.
     */
    Object saveWeights(WeightDto[] weights, bc.d_2 continuation);

    /**
     * Returns at most limit rows, newest date first.
     */
    xa.c_2 observeRecentWeights(int limit);
}
