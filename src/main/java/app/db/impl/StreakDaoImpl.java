package app.db.impl;

import java.util.Date;

import app.db.dao.StreakDao;
import app.streak.StreakStatus;

import io.reactivex.Flowable;
import io.reactivex.Single;

import ru.lannera.trainer.fit.db.old.personal.entity.StreakDto;

/**
 * Streak data source over the personal database's streak DAO.
 */
public final class StreakDaoImpl extends StreakDao {
    private final app.progress2.StreakDao dao;

    public StreakDaoImpl(app.progress2.StreakDao dao) {
        this.dao = dao;
    }

    // Resetting keeps the rows from the given date on and deletes every earlier one.
    @Override
    public void deleteAll(Date date) {
        dao.deleteOlderThan(date);
    }

    // The latest day with steps done, or null.
    @Override
    public StreakDto getStreak() {
        return dao.getLatestStepsCompleted();
    }

    @Override
    public Single observeStreaks() {
        return dao.observeLatest();
    }

    @Override
    public Flowable observeDays() {
        return dao.observeStepsCompleted();
    }

    // Drops the row stored for exactly this date, so the following updateDay writes it afresh.
    @Override
    public void setLastDate(Date lastDate) {
        dao.deleteByDate(lastDate);
    }

    @Override
    public StreakStatus updateDay(Date date, Boolean isFreeze, Boolean isReturn) {
        return dao.resolve(date, isFreeze, isReturn);
    }
}
