package app.dao;

import kotlin.coroutines.Continuation;

import ru.lannera.trainer.fit.db.captug.entities.ProgramType;

/**
 * Implementations give null when no program row matches the name.
 */
public interface ProgramIdQuery {
    /**
     * Looks up the p_id of the program with the given name.
     */
    Object findProgramId(ProgramType name, Continuation $completion);
}
