/*
 * Abstract ListSource whose static emptyList returns Collections' shared immutable list.
 */
package app.progress2;

import java.util.Collections;
import java.util.List;

public abstract class EmptyLists implements ListSource {
    public static List emptyList() {
        return Collections.emptyList();
    }
}
