/*
 * Exposes a BufferedReader's lines as a Kotlin Sequence whose iterator reads lazily, one readLine
 * per element. hasNext fetches and caches the next line, and next hands out that cached line and
 * clears it, so calling hasNext several times consumes only one line. Once readLine returns null,
 * the done flag stops further reads. Every iterator reads from the same reader, so iterators share
 * its position.
 */
package app.io;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

final class ReaderLineSequence implements Sequence {
    private final BufferedReader reader;

    public ReaderLineSequence(BufferedReader bufferedReader) {
        Intrinsics.checkNotNullParameter(bufferedReader, "reader");
        this.reader = bufferedReader;
    }

    public static final BufferedReader getReader(ReaderLineSequence readerLineSequence) {
        return readerLineSequence.reader;
    }

    @Override
    public Iterator iterator() {
        final class LineIterator implements Iterator, KMappedMarker {
            private boolean done;
            private String nextValue;

            @Override
            public String next() {
                // next calls hasNext itself, so it works without a prior hasNext call and throws
                // at the end of input.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                String value = nextValue;
                // Clearing the cache makes the following hasNext read a fresh line.
                nextValue = null;
                Intrinsics.checkNotNull(value);
                return value;
            }

            @Override
            public boolean hasNext() {
                try {
                    // Reads only when nothing is cached and the end has not been reached, so
                    // repeated calls are idempotent.
                    if (nextValue == null && !done) {
                        nextValue = ReaderLineSequence.getReader(ReaderLineSequence.this).readLine();
                        if (nextValue == null) {
                            done = true;
                        }
                    }
                    return nextValue != null;
                } catch (Throwable thrown) {
                    // rethrow never returns normally; the throw here only satisfies the compiler,
                    // and an IOException reaches the caller unwrapped.
                    throw rethrow(thrown);
                }
            }

            @Override
            public void remove() {
                // The iterator is read-only, so removal always throws.
                throw new UnsupportedOperationException(
                    "Operation is not supported for read-only collection"
                );
            }

            // Passes checked exceptions from readLine on without declaring them.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        return new LineIterator();
    }
}
