/*
 * Int iterator over an arithmetic progression from first to last by step, counting either up or
 * down. It stops only when the current value equals last exactly, and u records whether last has
 * yet to be returned.
 */
package pc;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class e_2 extends IntIterator {
    private final int s;
    private final int t;
    private boolean u;
    private int v;

    public e_2(int first, int last, int step) {
        this.s = step;
        this.t = last;
        boolean hasItems = true;
        // With step 1, first 5 and last 3 gives no items. v then parks on last and nextInt() throws.
        if (step > 0 ? first > last : first < last) {
            hasItems = false;
        }
        this.u = hasItems;
        this.v = !hasItems ? last : first;
    }

    @Override
    public int nextInt() {
        int value = this.v;
        // Example: first 1, last 5, step 2 yields 1 and then 3; the value 5 matches last, so u
        // turns false and hasNext() ends the run.
        if (value == this.t) {
            if (!this.u) {
                throw new NoSuchElementException();
            }
            this.u = false;
        } else {
            this.v = this.s + value;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.u;
    }
}
