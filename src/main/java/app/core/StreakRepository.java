package app.core;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.db.dao.StreakDao;
import app.util2.DateUtils;
import kotlin.jvm.internal.Intrinsics;
import ru.lannera.trainer.fit.db.old.personal.entity.StreakDto;
import streak.StreakStatus;

/**
 * Reactive wrapper over StreakDao. Reads, resets and day marks are built as deferred streams, so
 * nothing touches the DAO until a caller subscribes.
 */
public final class StreakRepository {

    private final StreakDao dataSource;

    public StreakRepository(StreakDao streakDataSource) {
        this.dataSource = streakDataSource;
    }

    // Fallback streak used when loading fails
    private static final StreakDto loadStreak$lambda$0(Throwable it) {
        return new StreakDto(0, new Date(), true, true);
    }

    public final xa.r_2 loadStreak() {
        // A load error is turned into the fallback streak, which then goes through
        // StreakStatusMapper like a stored one, so subscribers get a shortcut instead of an error.
        xa.r_2 mainThread = this.dataSource.observeStreaks().p(tb.a_2.c()).k(wa.b_2.c())
                .m(error -> loadStreak$lambda$0((Throwable) error)).j(StreakStatusMapper.INSTANCE);

        return mainThread;
    }

    private static final void resetStreak$lambda$1(StreakRepository this$0, xa.s_2 it) {
        // Clears through the DAO's default-argument helper, then emits true only as a completion
        // signal.
        StreakDao.clearDefault(this$0.dataSource, null, 1, null);
        it.onSuccess(true);
    }

    /**
     * Deferred: the clear runs once per subscription, not when this method is called.
     */
    public final xa.r_2 resetStreak() {
        xa.r_2 background = xa.r_2.b(emitter -> resetStreak$lambda$1(this, emitter));

        return background;
    }

    public final xa.c_2 observeStreakCount() {
        // Emits the number of stored days each time the day list changes. An empty list gives 0.
        xa.c_2 mapped = this.dataSource.observeDays().z(SizeMapper.INSTANCE);

        return mapped;
    }

    /**
     * Fills the gap between the saved streak date and yesterday so that every missing day gets a
     * stored entry.
     */
    private static final void syncHistory$lambda$2(StreakRepository this$0, xa.s_2 it) {
        // Date of the saved streak
        StreakDto dto = this$0.dataSource.getStreak();
        Calendar dbDate = Calendar.getInstance();
        dbDate.setTimeInMillis(dto.getDate().getTime());

        // Yesterday
        Calendar lastDate = Calendar.getInstance();
        lastDate.add(Calendar.DAY_OF_YEAR, -1);

        // Both calendars keep their time of day, so the gap counts whole 24-hour spans. If the
        // saved date is later than this moment yesterday, the difference is negative and one day,
        // yesterday, is still marked.
        long difference = lastDate.getTimeInMillis() - dbDate.getTimeInMillis();
        // toDays truncates. For example, a saved date 3 days and 5 hours before this moment
        // yesterday gives 3, which marks yesterday and the two days before it. A difference of
        // exactly 0 marks nothing.
        long days = difference < 0 ? 1 : TimeUnit.MILLISECONDS.toDays(difference);

        // Mark each day of the gap, going back from yesterday
        for (long day = 0; day < days; day++) {
            Calendar date = Calendar.getInstance();
            date.add(Calendar.DAY_OF_YEAR, -1 - (int) day);

            // Dates are cut to the start of the day, so stored values do not depend on the time
            // the sync ran.
            this$0.dataSource.setLastDate(
                DateUtils.instance.startOfDay(date.getTime())
            );

            this$0.dataSource.updateDay(
                    DateUtils.instance.startOfDay(date.getTime()),
                    true,
                    true
            );
        }

        // Success is reported only after every day of the gap has been written.
        it.onSuccess(true);
    }

    public final xa.r_2 syncHistory() {
        // Deferred like resetStreak: the gap is computed at subscription time.
        xa.r_2 subscribeOn = xa.r_2.b(emitter -> syncHistory$lambda$2(this, emitter)).p(tb.a_2.c());

        return subscribeOn;
    }

    // Applies the default for refresh when bit 2 of the mask is set
    public static xa.r_2 markDayDefault(
            final StreakRepository this0, final Date date, boolean refresh, int mask, Object handler) {
        // Bit 2 of the mask overrides the caller's refresh value with false. Other bits are not
        // checked.
        if ((mask & 2) != 0) {
            refresh = false;
        }
        return this0.markDay(date, refresh);
    }

    /**
     * Order matters. The status is loaded first, then the date is saved, a stale status is
     * re-checked against a fresh load, and a reset may follow. The emitted status is always the
     * one returned by the save.
     */
    public final xa.r_2 markDay(final Date date, final boolean forceRefresh) {
        {
            xa.r_2 flow = this.loadStreak()
                    // Save the given date and emit the resulting status
                    .h(new bb.g_2() {
                        private static void saveDay(StreakRepository streakRepository, Date date, xa.s_2 emitter) {
                            // The value returned by the DAO's update is what the next step
                            // receives as the status.
                            emitter.onSuccess(StreakDao.updateDayDefault(StreakRepository.getDataSource(streakRepository), date, null, Boolean.TRUE, 2, null));;
                        }
                        @Override
                        public final Object apply(Object p0) {

                            return apply((ShortcutManager2) p0);
                        }
                        // The incoming shortcut only starts the save. Its value is not read.
                        public final xa.v_2 apply(ShortcutManager2 it) {
                            final StreakRepository streakRepository = StreakRepository.this;
                            return xa.r_2.b(emitter -> saveDay(streakRepository, date, emitter)).p(tb.a_2.c());
                        }
                    })
                    // A stale status is paired with a freshly loaded shortcut, any other with Today
                    .h(new bb.g_2() {
                        public final xa.v_2 apply(final StreakStatus oldStatus) {
                            xa.r_2 flowable;
                            // A fresh load happens only when the status is Stale and also reports
                            // isStale().
                            if (oldStatus instanceof StreakStatus.Stale && ((StreakStatus.Stale) oldStatus).isStale()) {
                                {
                                    // Loaded again after the save, so the shortcut reflects the
                                    // newly stored date.
                                    xa.r_2 p = StreakRepository.this.loadStreak().p(tb.a_2.c());
                                    flowable = p.j(new bb.g_2() {
                                        public final wb.m_2 toPair(ShortcutManager2 it) {
                                            return new wb.m_2(oldStatus, it);
                                        }
                                        @Override
                                        public final Object apply(Object p0) {
                                            return toPair((ShortcutManager2) p0);
                                        }
                                    });
                                }
                            } else {
                                // Pairing with Today guarantees the next step will not reset this
                                // status.
                                flowable = xa.r_2.i(new wb.m_2(oldStatus, ShortcutManager2.Today.INSTANCE));
                            }
                            return flowable;
                        }
                        @Override
                        public final Object apply(Object p0) {

                            return apply((StreakStatus) p0);
                        }
                    })
                    // Reset the streak when it is not current, needs an update and no refresh is forced
                    .h(new bb.g_2() {
                        public final xa.v_2 apply(final wb.m_2 streakStatus) {
                            // Resets only when all three conditions hold. For example, a stale
                            // status whose reload gives Missed, with needsUpdate() true and
                            // forceRefresh false, is reset. forceRefresh true always skips the
                            // reset.
                            if (!Intrinsics.areEqual(streakStatus.d(), ShortcutManager2.Today.INSTANCE) && ((StreakStatus) streakStatus.c()).needsUpdate() && !forceRefresh) {
                                {
                                    xa.r_2 p = StreakRepository.this.resetStreak().p(tb.a_2.c());
                                    final wb.m_2 streakStatusPair = streakStatus;
                                    return p.j(new bb.g_2() {
                                        public final StreakStatus toStatus(boolean it) {

                                            // The reset's boolean is dropped, and the status from
                                            // before the reset is emitted.
                                            return (StreakStatus) streakStatusPair.c();
                                        }

                                        @Override
                                        public final Object apply(Object p0) {

                                            return toStatus(((Boolean) p0).booleanValue());
                                        }
                                    });
                                }
                            }
                            // With no reset, the status passes through unchanged.
                            return xa.r_2.i(streakStatus.c());
                        }
                        @Override
                        public final Object apply(Object p0) {

                            return apply((wb.m_2) p0);
                        }
                    });

            return flow;
        }
    }

    /**
     * Maps a stored streak to Today, Recent or Missed by how far its date lies from now.
     */
    static final class StreakStatusMapper implements bb.g_2 {
        public static final StreakStatusMapper INSTANCE = new StreakStatusMapper();

        public final ShortcutManager2 toShortcut(StreakDto streakDto) {
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            Calendar beforeYesterday = Calendar.getInstance();
            beforeYesterday.add(Calendar.DAY_OF_YEAR, -2);
            Calendar daysBeforeYesterday = Calendar.getInstance();
            daysBeforeYesterday.add(Calendar.DAY_OF_YEAR, -4);

            // Classify how recent the streak date is
            DateUtils dateUtils = DateUtils.instance;
            // The Today check runs first, so a date that also passes the later tests is still
            // Today.
            if (dateUtils.isToday(streakDto.getDate()) ||
                    dateUtils.isSameDateDay(streakDto.getDate(), yesterday.getTime())) {
                return ShortcutManager2.Today.INSTANCE;
            } else if (dateUtils.isSameDateDay(streakDto.getDate(), beforeYesterday.getTime()) ||
                    dateUtils.isDateAfterDay(
                            streakDto.getDate(),
                            daysBeforeYesterday.getTime()
                    )
            ) {
                // Two days ago, or any date that isDateAfterDay places after the day four days
                // back.
                return ShortcutManager2.Recent.INSTANCE;
            } else {
                return ShortcutManager2.Missed.INSTANCE;
            }

        }

        @Override
        public Object apply(Object p1) {
            return toShortcut((StreakDto) p1);
        }
    }

    /**
     * Maps a list of streaks to its size.
     */
    static final class SizeMapper implements bb.g_2 {
        public static final SizeMapper INSTANCE = new SizeMapper();

        public final Integer toSize(List<StreakDto> it) {
            return Integer.valueOf(it.size());
        }

        @Override
        public Object apply(Object p1) {
            return toSize((List) p1);
        }
    }

    /**
     * Static accessor used by the anonymous step in markDay to reach the DAO.
     */
    public static final StreakDao getDataSource(StreakRepository streakRepository) {

        return streakRepository.dataSource;
    }
}
