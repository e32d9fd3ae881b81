/*
 * Serves the DataRepository queries by forwarding each call to one of two DAOs. The Rx one returns
 * Single and Flowable results, and the other handles a call that takes a Kotlin Continuation.
 * Arguments go through unchanged, and each DAO result is returned as is.
 */
package program.repository;

import app.dao.ProgramIdQuery;
import app.dao.WorkoutQueries;

import app.data.DataRepository;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import ru.lannera.trainer.fit.db.captug.entities.ProgramType;

public final class FemaleProgramRepository extends DataRepository {
    private final WorkoutQueries rxDao;
    /**
     * Used only by fetchRepeats.
     */
    private final ProgramIdQuery ktxDao;

    public FemaleProgramRepository(WorkoutQueries femaleRxDao, ProgramIdQuery femaleKtxDao) {
        super();
        // Non-primitive arguments go through Intrinsics.checkNotNullParameter with their parameter names before any DAO call.
        Intrinsics.checkNotNullParameter(femaleRxDao, "femaleRxDao");
        Intrinsics.checkNotNullParameter(femaleKtxDao, "femaleKtxDao");
        this.rxDao = femaleRxDao;
        this.ktxDao = femaleKtxDao;
    }

    @Override
    public Single findByIdAndName(int id, String lang) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        return rxDao.findExercise(id, lang);
    }

    @Override
    public Object fetchRepeats(ProgramType type, Continuation continuation) {
        return ktxDao.findProgramId(type, continuation);
    }

    @Override
    public Flowable observeByTypeIndexName(ProgramType level, int index, String lang) {
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(lang, "lang");
        return rxDao.observeWorkouts(level, index, lang);
    }

    @Override
    public Flowable observeByType(ProgramType programName) {
        Intrinsics.checkNotNullParameter(programName, "programName");
        return rxDao.countWorkoutDays(programName);
    }

    @Override
    public Flowable observeByIds(List level, List day) {
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(day, "day");
        return rxDao.observeWorkoutsByProgramsAndDays(level, day);
    }

    @Override
    public Flowable observeByTypeAndName(ProgramType level, String lang) {
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(lang, "lang");
        return rxDao.observeWorkoutsWithExercises(level, lang);
    }
}
