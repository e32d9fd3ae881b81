/*
 * Declares a Kotlin suspend lookup of repeat data by program type.
 */
package app.data;

import kotlin.coroutines.Continuation;

import ru.lannera.trainer.fit.db.captug.entities.ProgramType;

public interface ProgramRepeatSource {
    Object fetchRepeats(ProgramType type, Continuation continuation);
}
