/*
 * Fixed set of exercise categories, each pairing an int image id taken from ExerciseImages with a
 * lowercase string key; both values are set once by the constructor and only read back through the
 * two getters.
 */
package ru.lannera.trainer.fit.db.captug.entities;

import images.ExerciseImages;

/*
 * Тип упражнения
 */

public enum ExerciseType {
    BUTTOCKS(ExerciseImages.buttocks, "buttocks"),
    ABS(ExerciseImages.abs, "abs"),
    SHOULDERS(ExerciseImages.shoulders, "shoulders"),
    BACK(ExerciseImages.back, "back"),
    ARMS(ExerciseImages.arms, "arms"),
    CHEST(ExerciseImages.chest, "chest"),
    STRETCHING(ExerciseImages.stretching, "stretching");

    private final int bitmapId;
    private final String type;

    ExerciseType(int bitmapId, String type) {
        this.bitmapId = bitmapId;
        this.type = type;
    }

    public int getBitmapId() {
        return bitmapId;
    }

    /**
     * The key is the constant's name in lowercase, e.g. ABS gives "abs".
     */
    public String getType() {
        return type;
    }

}
