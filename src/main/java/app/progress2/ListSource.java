package app.progress2;

/**
 * DAO type of the personal database that EmptyLists implements. PersonalDatabase_Impl names it
 * among the DAOs whose required type converters it reports (none).
 */
public interface ListSource {
}
