/*
 * Declares the Room database with two abstract DAO getters, which FemaleDatabase_Impl implements.
 */
package ru.lannera.trainer.fit.db.captug;

import androidx.room.RoomDatabase;

import app.dao.ProgramIdQuery;
import app.dao.WorkoutQueries;

public abstract class FemaleDatabase extends RoomDatabase {
    public abstract WorkoutQueries programDao();

    public abstract ProgramIdQuery exerciseDao();
}
