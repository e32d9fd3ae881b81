/*
 * Combines program repeat lookups and exercise lookups into one abstract repository type.
 */
package app.data;

public abstract class DataRepository implements ProgramRepeatSource, ExerciseSource {
}
