package app.callback;

/**
 * Told when the user has picked a training level on the level sheet.
 */
public interface LevelPickListener {

    void onLevelPicked();
}
