/*
 * Wraps a BufferedReader in a line sequence that constrainOnce limits to a single iteration;
 * asking for a second iterator throws IllegalStateException.
 */
package app.io;

import java.io.BufferedReader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class TextReadersKt {
    public static final Sequence lines(BufferedReader bufferedReader) {
        Intrinsics.checkNotNullParameter(bufferedReader, "<this>");
        return SequencesKt.constrainOnce(new ReaderLineSequence(bufferedReader));
    }
}
