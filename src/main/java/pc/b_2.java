package pc;

import java.util.NoSuchElementException;

import kotlin.collections.CharIterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Iterates chars from first toward last by step. last itself is the final item returned.
 */
public final class b_2 extends CharIterator {
    private final int s;
    private final int t;
    private boolean u;
    private int v;

    public b_2(char first, char last, int step) {
        this.s = step;
        this.t = last;
        boolean hasItems = true;
        // Empty when first and last lie against the direction of step. In that case v starts at
        // last and u is false, so the first nextChar() throws.
        if (step > 0 ? Intrinsics.compare(first, last) > 0 : Intrinsics.compare(first, last) < 0) {
            hasItems = false;
        }
        this.u = hasItems;
        this.v = !hasItems ? (int) last : (int) first;
    }

    @Override
    public char nextChar() {
        int value = this.v;
        // Stops only on exact equality, so last must lie on the stepped sequence: 'a' to 'e' by 2
        // gives a, c, e.
        if (value == this.t) {
            if (!this.u) {
                throw new NoSuchElementException();
            }
            this.u = false;
        } else {
            this.v = this.s + value;
        }
        return (char) value;
    }

    @Override
    public boolean hasNext() {
        return this.u;
    }
}
