package download;

import java.util.List;

import kc.l_2;

public final class BatchResult {
    private final List results;

    public BatchResult(List list) {
        l_2.f(list, "result");
        // Keeps the given list itself, so later changes to it show through getResults.
        this.results = list;
    }

    public final List getResults() {
        return this.results;
    }
}
