package exercise;

import garverix.ToggleItem;

import xa.c_2;

/**
 * Gives one stream covering all entities and one per entity.
 */
public abstract class ExerciseSource {
    public abstract c_2 observeAll();

    public abstract c_2 observe(ToggleItem entity);
}
