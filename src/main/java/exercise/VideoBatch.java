package exercise;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One snapshot of every exercise video: the server's videos first, then the Firebase ones.
 */
public final class VideoBatch {
    private final List items;

    public VideoBatch(List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    public final List getItems() {
        return this.items;
    }
}
