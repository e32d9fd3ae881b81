package app.meal.dao;

/**
 * The meal database's writer for products, translations and schedules (see MealInsertAdapters).
 */
public interface MealWriter {
}
