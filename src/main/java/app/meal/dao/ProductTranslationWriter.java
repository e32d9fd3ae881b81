package app.meal.dao;

/**
 * The meal database's writer for product translations (see ProductTranslationInsertAdapter).
 */
public interface ProductTranslationWriter {
}
