package program.repository;

import app.dao.ProgramIdQuery;
import app.dao.WorkoutQueries;

import app.data.DataRepository;

import app.coroutines.d_2;

import java.util.List;

import kc.l_2;

import ru.lannera.trainer.fit.db.captug.entities.ProgramType;

import xa.c_2;
import xa.r_2;

/**
 * Each method forwards to one of two DAOs. rxDao calls return reactive types, and the ktxDao call
 * takes a continuation.
 */
public final class FemaleProgramRepository extends DataRepository {
    private final WorkoutQueries rxDao;
    private final ProgramIdQuery ktxDao;

    public FemaleProgramRepository(WorkoutQueries femaleRxDao, ProgramIdQuery femaleKtxDao) {
        super();
        // Non-primitive arguments go through l_2.f with their parameter names before any DAO call.
        l_2.f(femaleRxDao, "femaleRxDao");
        l_2.f(femaleKtxDao, "femaleKtxDao");
        this.rxDao = femaleRxDao;
        this.ktxDao = femaleKtxDao;
    }

    @Override
    public r_2 findByIdAndName(int id, String lang) {
        l_2.f(lang, "lang");
        // The second argument is a language passed to findExercise, not a name.
        return rxDao.findExercise(id, lang);
    }

    @Override
    public Object fetchRepeats(ProgramType type, d_2 continuation) {
        // The result is findProgramId's result for type, returned as-is with the given
        // continuation.
        return ktxDao.findProgramId(type, continuation);
    }

    @Override
    public c_2 observeByTypeIndexName(ProgramType level, int index, String lang) {
        l_2.f(level, "level");
        l_2.f(lang, "lang");
        return rxDao.observeWorkouts(level, index, lang);
    }

    @Override
    public c_2 observeByType(ProgramType programName) {
        l_2.f(programName, "programName");
        // This returns the workout day count stream for programName.
        return rxDao.countWorkoutDays(programName);
    }

    @Override
    public c_2 observeByIds(List level, List day) {
        l_2.f(level, "level");
        l_2.f(day, "day");
        return rxDao.observeWorkoutsByProgramsAndDays(level, day);
    }

    @Override
    public c_2 observeByTypeAndName(ProgramType level, String lang) {
        l_2.f(level, "level");
        l_2.f(lang, "lang");
        return rxDao.observeWorkoutsWithExercises(level, lang);
    }
}
