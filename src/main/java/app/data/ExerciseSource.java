package app.data;

import java.util.List;

import ru.lannera.trainer.fit.db.captug.entities.ProgramType;

import io.reactivex.Flowable;
import io.reactivex.Single;

public interface ExerciseSource {
    /**
     * The observe queries return Flowable, and only the id-and-name lookup returns Single.
     */
    Flowable observeByIds(List ids, List names);

    Flowable observeByType(ProgramType type);

    Flowable observeByTypeAndName(ProgramType type, String name);

    Flowable observeByTypeIndexName(ProgramType type, int index, String name);

    Single findByIdAndName(int id, String name);
}
