package volume

/**
 * The music stream's volume as the workout player shows it: Muted at 0, else the raw Level.
 */
sealed class VolumeState {
    object Muted : VolumeState()

    data class Level(val value: Int) : VolumeState()
}
