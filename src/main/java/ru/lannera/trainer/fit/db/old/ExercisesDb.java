/*
 * Room database declaring its two DAOs; the concrete subclass supplies the tables and the DAO
 * instances.
 */
package ru.lannera.trainer.fit.db.old;

import androidx.room.RoomDatabase;

import dao.ExerciseDao;
import app.db.TrainingDao;

public abstract class ExercisesDb extends RoomDatabase {
    public abstract ExerciseDao exerciseDao();
    public abstract TrainingDao trainingDao();
}
