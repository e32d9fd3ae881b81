/*
 * Reads and updates a day streak through a StreakDao and turns the stored streak date into a
 * Today, Recent or Missed shortcut. loadStreak is the shared read path: it falls back to a fresh
 * record on error, then classifies the date with StreakStatusMapper. markDay chains loadStreak, a
 * day save, an optional second load and an optional resetStreak. syncHistory writes the days from
 * yesterday back toward the saved date, and observeStreakCount streams the number of stored days.
 * The DAO is the only state, so each result comes from the database when the Single or Flowable
 * runs.
 */
package app.core;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.db.dao.StreakDao;
import app.streak.StreakStatus;
import app.util2.DateUtils;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import ru.lannera.trainer.fit.db.old.personal.entity.StreakDto;

public final class StreakRepository {

    private final StreakDao dataSource;

    public StreakRepository(StreakDao streakDataSource) {
        this.dataSource = streakDataSource;
    }

    // Fallback streak used when loading fails
    private static final StreakDto fallbackStreak(Throwable error) {
        // The error is ignored. Because the date is the current time, StreakStatusMapper
        // classifies this record as Today.
        return new StreakDto(0, new Date(), true, true);
    }

    /**
     * The DAO read is subscribed on the io scheduler and delivered on the Android main thread.
     * onErrorReturn comes before map, so the fallback record is classified exactly like a stored
     * one and a read error does not reach the subscriber.
     */
    public final Single loadStreak() {
        return this.dataSource.observeStreaks().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(error -> fallbackStreak((Throwable) error)).map(StreakStatusMapper.INSTANCE);
    }

    /**
     * Deletes through the DAO helper and then emits true. If the delete throws, Single.create
     * sends the exception to onError instead.
     */
    private static final void clearStreak(StreakRepository repository, SingleEmitter emitter) {
        StreakDao.deleteAllWithDefaults(repository.dataSource, null, 1, null);
        emitter.onSuccess(true);
    }

    /**
     * No scheduler is set here, so the delete runs on the subscribing thread; markDay adds
     * subscribeOn(io) before using it.
     */
    public final Single resetStreak() {
        return Single.create(emitter -> clearStreak(this, emitter));
    }

    /**
     * Emits the size of each list that observeDays delivers, so an empty list gives 0.
     */
    public final Flowable observeStreakCount() {
        return this.dataSource.observeDays().map(SizeMapper.INSTANCE);
    }

    /**
     * For each day counted back from yesterday, calls updateDay(start of that day, true, true),
     * then emits true.
     */
    private static final void fillHistory(StreakRepository repository, SingleEmitter emitter) {
        // Date of the saved streak
        StreakDto dto = repository.dataSource.getStreak();
        Calendar dbDate = Calendar.getInstance();
        dbDate.setTimeInMillis(dto.getDate().getTime());

        // Yesterday
        Calendar lastDate = Calendar.getInstance();
        lastDate.add(Calendar.DAY_OF_YEAR, -1);

        long difference = lastDate.getTimeInMillis() - dbDate.getTimeInMillis();
        // lastDate keeps the current time of day and dbDate keeps the saved time, and toDays
        // truncates. Example: saved three days ago at 10:00, now 12:00, gives 2 days 2 hours, so 2
        // days are written. Saved yesterday at 09:00 gives 3 hours, so 0 days and nothing is
        // written. A saved date later than this time yesterday gives a negative difference, which
        // forces 1 day.
        long days = difference < 0 ? 1 : TimeUnit.MILLISECONDS.toDays(difference);

        // Mark each day of the gap, going back from yesterday
        for (long day = 0; day < days; day++) {
            Calendar date = Calendar.getInstance();
            // Each pass starts from a fresh calendar set to now, shifted back 1 + day days, so day
            // 0 is yesterday and day 1 is the day before it.
            date.add(Calendar.DAY_OF_YEAR, -1 - (int) day);

            // Only the first pass sets the last date, so whenever at least one day is written it
            // becomes the start of yesterday.
            if (day == 0) {
                repository.dataSource.setLastDate(
                    DateUtils.instance.startOfDay(date.getTime())
                );
            }

            repository.dataSource.updateDay(
                    DateUtils.instance.startOfDay(date.getTime()),
                    true,
                    true
            );
        }

        // Success is emitted even when days is 0. A DAO exception thrown earlier reaches onError
        // through Single.create.
        emitter.onSuccess(true);
    }

    public final Single syncHistory() {
        // The DAO reads and writes run on the io scheduler. With no observeOn, the result also
        // arrives there.
        return Single.create(emitter -> fillHistory(this, emitter)).subscribeOn(Schedulers.io());
    }

    // Applies the default for refresh when bit 2 of the mask is set
    public static Single markDayDefault(
            final StreakRepository this0, final Date date, boolean refresh, int mask, Object handler) {
        // The default is false. Example: mask 2 with refresh true calls markDay(date, false),
        // while mask 0 keeps refresh as passed.
        if ((mask & 2) != 0) {
            refresh = false;
        }
        return this0.markDay(date, refresh);
    }

    /**
     * Emits the status returned by the day save. loadStreak must emit before the save runs, the
     * saved status decides whether a second load happens, and that pair decides whether
     * resetStreak runs. forceRefresh true always skips the reset.
     */
    public final Single markDay(final Date date, final boolean forceRefresh) {
        {
            Single flow = this.loadStreak()
                    // Save the given date and emit the resulting status
                    .flatMap(new Function() {
                        private static void saveDay(StreakRepository streakRepository, Date date, SingleEmitter emitter) {
                            // Emits whatever the DAO save returns; the next step casts it to
                            // StreakStatus.
                            emitter.onSuccess(StreakDao.updateDayWithDefaults(StreakRepository.getDataSource(streakRepository), date, null, Boolean.TRUE, 2, null));;
                        }
                        @Override
                        public final Object apply(Object p0) {

                            return apply((ShortcutManager2) p0);
                        }
                        // The shortcut from loadStreak is not read; it only orders the save, which
                        // runs on io, after the first load.
                        public final SingleSource apply(ShortcutManager2 it) {
                            final StreakRepository streakRepository = StreakRepository.this;
                            return Single.create(emitter -> saveDay(streakRepository, date, emitter)).subscribeOn(Schedulers.io());
                        }
                    })
                    // A stale status is paired with a freshly loaded shortcut, any other with Today
                    .flatMap(new Function() {
                        public final SingleSource apply(final StreakStatus oldStatus) {
                            Single flowable;
                            // Only a Stale status whose isStale() is true causes a second
                            // loadStreak. Every other status is paired with Today, so the reset
                            // step below always lets it through.
                            if (oldStatus instanceof StreakStatus.Stale && ((StreakStatus.Stale) oldStatus).isStale()) {
                                {
                                    Single p = StreakRepository.this.loadStreak().subscribeOn(Schedulers.io());
                                    flowable = p.map(new Function() {
                                        public final Pair toPair(ShortcutManager2 it) {
                                            return new Pair(oldStatus, it);
                                        }
                                        @Override
                                        public final Object apply(Object p0) {
                                            return toPair((ShortcutManager2) p0);
                                        }
                                    });
                                }
                            } else {
                                flowable = Single.just(new Pair(oldStatus, ShortcutManager2.Today.INSTANCE));
                            }
                            return flowable;
                        }
                        @Override
                        public final Object apply(Object p0) {

                            return apply((StreakStatus) p0);
                        }
                    })
                    // Reset the streak when it is not current, needs an update and no refresh is forced
                    .flatMap(new Function() {
                        public final SingleSource apply(final Pair streakStatus) {
                            // Example: a stale status paired with Missed, with needsUpdate() true
                            // and forceRefresh false, resets the streak. A Today shortcut,
                            // needsUpdate() false, or forceRefresh true passes the status straight
                            // through.
                            if (!Intrinsics.areEqual(streakStatus.getSecond(), ShortcutManager2.Today.INSTANCE) && ((StreakStatus) streakStatus.getFirst()).needsUpdate() && !forceRefresh) {
                                {
                                    Single p = StreakRepository.this.resetStreak().subscribeOn(Schedulers.io());
                                    // The reset's true is replaced by the original status, so the
                                    // caller gets the same value with or without a reset.
                                    return p.map(new Function() {
                                        public final StreakStatus toStatus(boolean it) {

                                            return (StreakStatus) streakStatus.getFirst();
                                        }

                                        @Override
                                        public final Object apply(Object p0) {

                                            return toStatus(((Boolean) p0).booleanValue());
                                        }
                                    });
                                }
                            }
                            return Single.just(streakStatus.getFirst());
                        }
                        @Override
                        public final Object apply(Object p0) {

                            return apply((Pair) p0);
                        }
                    });

            return flow;
        }
    }

    static final class StreakStatusMapper implements Function {
        public static final StreakStatusMapper INSTANCE = new StreakStatusMapper();

        /**
         * The three calendars keep the current time of day and DateUtils decides each match.
         * Checks run in order and the first match wins: today or yesterday gives Today, two days
         * ago gives Recent, and a date that isDateAfterDay puts after the day four days back also
         * gives Recent. Anything else is Missed.
         */
        public final ShortcutManager2 toShortcut(StreakDto streakDto) {
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            Calendar beforeYesterday = Calendar.getInstance();
            beforeYesterday.add(Calendar.DAY_OF_YEAR, -2);
            Calendar daysBeforeYesterday = Calendar.getInstance();
            daysBeforeYesterday.add(Calendar.DAY_OF_YEAR, -4);

            // Classify how recent the streak date is
            DateUtils dateUtils = DateUtils.instance;
            if (dateUtils.isToday(streakDto.getDate()) ||
                    dateUtils.isSameDateDay(streakDto.getDate(), yesterday.getTime())) {
                return ShortcutManager2.Today.INSTANCE;
            } else if (dateUtils.isSameDateDay(streakDto.getDate(), beforeYesterday.getTime()) ||
                    dateUtils.isDateAfterDay(
                            streakDto.getDate(),
                            daysBeforeYesterday.getTime()
                    )
            ) {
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

    static final class SizeMapper implements Function {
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
     * Returns the private DAO; markDay's saveDay step reads it through this method.
     */
    public static final StreakDao getDataSource(StreakRepository streakRepository) {

        return streakRepository.dataSource;
    }
}
