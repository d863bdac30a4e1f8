/*
 * Walks a sequence by adding step until it lands exactly on last, boxing each value as an Integer;
 * hasNext stays true until last itself has been returned.
 */
package app.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator {
    public boolean hasNext;
    public final int last;
    public int next;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        boolean notEmpty;
        this.step = step;
        this.last = last;
        // Empty when the bounds are crossed for the step's sign; next is then parked on last, so
        // the first next() call takes the exhausted branch and throws.
        if (step <= 0 ? first < last : first > last) {
            notEmpty = false;
        } else {
            notEmpty = true;
        }
        this.hasNext = notEmpty;
        this.next = notEmpty ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final Object next() {
        int value = this.next;
        // Step is added only when value differs from last, so the sum never passes last and cannot
        // overflow near the int limits; for 1, 7, step 3 the calls return 1, 4, 7 and then throw.
        if (value != this.last) {
            this.next = this.step + value;
        } else {
            if (this.hasNext) {
                this.hasNext = false;
                return Integer.valueOf(value);
            }
            throw new NoSuchElementException();
        }
        return Integer.valueOf(value);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
