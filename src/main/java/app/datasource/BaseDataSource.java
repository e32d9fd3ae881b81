package app.datasource;

import app.exercise.ExerciseDataSource;
import app.migration.convert.Converter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A content database behind ExerciseDataSource, with the converters that turn its rows into the
 * common entities, in the order they were registered.
 */
public abstract class BaseDataSource implements ExerciseDataSource {
    private final List converters = new ArrayList();

    public final void registerConverter(Converter converter) {
        Intrinsics.checkNotNullParameter(converter, "converter");
        this.converters.add(converter);
    }

    public final List getConverters() {
        return this.converters;
    }

    /**
     * The database this source reads; ExerciseRepository routes each call by it.
     */
    public abstract Gender getSourceType();
}
