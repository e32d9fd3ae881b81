/*
 * Declares a Room database whose four abstract getters each return one data access object:
 * CompletedDao, StepDao, StreakDao and WeightDao.
 */
package ru.lannera.trainer.fit.db.old.personal;

import androidx.room.RoomDatabase;

import app.progress2.CompletedDao;
import app.progress2.StepDao;
import app.progress2.StreakDao;
import app.progress2.WeightDao;

public abstract class PersonalDatabase extends RoomDatabase {
    public abstract CompletedDao getStepDao();
    public abstract StepDao getWeightDao();
    public abstract StreakDao getStreakDao();
    public abstract WeightDao getLevelDao();
}
