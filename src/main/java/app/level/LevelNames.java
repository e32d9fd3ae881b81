package app.level;

import app.core.AppContext;

import ru.lannera.trainer.fit.db.captug.entities.ProgramType;

import six.pack.abs.abc.workout.R;

/**
 * Titles of the training levels: 0 novice, 1 middle, 2 advanced. Any other value gets the novice
 * title.
 */
public final class LevelNames {

    private LevelNames() {
    }

    public static String titleOf(int level) {
        switch (level) {
            case 1:
                return AppContext.Companion.getString(R.string.level_middle_title);
            case 2:
                return AppContext.Companion.getString(R.string.level_advanced_title);
            default:
                return AppContext.Companion.getString(R.string.level_novice_title);
        }
    }

    /**
     * Name resource of a level, as titleOf picks it.
     */
    public static int getNameRes(int level) {
        switch (level) {
            case 1:
                return R.string.level_middle_title;
            case 2:
                return R.string.level_advanced_title;
            default:
                return R.string.level_novice_title;
        }
    }

    /**
     * The program of a level (its ordinal); any other value gets the novice program.
     */
    public static ProgramType getProgramType(int level) {
        return level >= 0 && level <= 2 ? ProgramType.values()[level] : ProgramType.BEGINNER_ABS;
    }

    /**
     * The level column of the old exercise database for a program: its ordinal.
     */
    public static int forProgram(ProgramType programType) {
        return programType.ordinal();
    }
}
