package app.model;

import garverix.ToggleItem;

/**
 * A workout as a list row shows it: id, name, image, formatted repeats and duration units, and
 * the video (media) to preload for it.
 */
public final class WorkoutItem {
    private final int id;
    private final String name;
    private final String imageUrl;
    private final String repeats;
    private final int durationUnits;
    private final ToggleItem media;

    public WorkoutItem(int id, String name, String imageUrl, String repeats, int durationUnits, ToggleItem media) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.repeats = repeats;
        this.durationUnits = durationUnits;
        this.media = media;
    }

    public int id() {
        return id;
    }

    public ToggleItem media() {
        return media;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRepeats() {
        return repeats;
    }

    /** Duration units of the exercise (the preloading screen sums them as seconds). */
    public int getDuration() {
        return durationUnits;
    }

    @Override
    public String toString() {
        return "WorkoutItem(id=" + id + ", name=" + name + ", imageUrl=" + imageUrl + ", repeats=" + repeats
                + ", durationUnits=" + durationUnits + ", media=" + media + ")";
    }
}
