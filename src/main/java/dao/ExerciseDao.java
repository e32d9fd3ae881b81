package dao;

/**
 * DAO of the old exercise database's content tables; app.db.DtoInsertionAdapters implements it.
 */
public interface ExerciseDao {
}
