/*
 * Declares the database's three abstract data-access getters, each returning a different interface
 * type that a concrete subclass implements.
 */
package com.elrono.show.meal.database;

import app.meal.dao.MealDao;
import app.meal.dao.MealWriter;
import app.meal.dao.ProductTranslationWriter;
import androidx.room.RoomDatabase;

public abstract class MealDatabase extends RoomDatabase {

    public abstract MealDao productDao();
    public abstract MealWriter productTranslationDao();
    public abstract ProductTranslationWriter scheduleDao();

}
