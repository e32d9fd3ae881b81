/*
 * Wraps the list of BatchItemResult entries forming one batch snapshot; the list reference is
 * stored as given.
 */
package download;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BatchResult {
    private final List results;

    public BatchResult(List list) {
        Intrinsics.checkNotNullParameter(list, "result");
        this.results = list;
    }

    public final List getResults() {
        return this.results;
    }
}
