package app.data;

import java.util.List;

import ru.lannera.trainer.fit.db.captug.entities.ProgramType;

import xa.c_2;
import xa.r_2;

public interface ExerciseSource {
    /**
     * The observe queries return c_2, and only the id-and-name lookup returns r_2.
     */
    c_2 observeByIds(List ids, List names);

    c_2 observeByType(ProgramType type);

    c_2 observeByTypeAndName(ProgramType type, String name);

    c_2 observeByTypeIndexName(ProgramType type, int index, String name);

    r_2 findByIdAndName(int id, String name);
}
