/*
 * Models an arithmetic sequence of ints from first toward last by a non-zero step. The constructor
 * moves the end bound onto the last value that start can actually reach, so iteration can stop on
 * an exact equality. Iteration is handed to IntProgressionIterator, which gets the three adjusted
 * fields and relies on last being hit exactly when the sequence is non-empty.
 */
package app.range;

import java.util.Iterator;

public abstract class IntProgression implements Iterable {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        int endMod;
        if (step != 0) {
            // Integer.MIN_VALUE is refused because the negative branch computes -step, and
            // negating it overflows back to the same value.
            if (step != Integer.MIN_VALUE) {
                this.first = start;
                if (step > 0) {
                    // With a positive step and start below the end, the end is pulled down to the
                    // largest value congruent to start modulo step; for start 0, end 10, step 3:
                    // endMod 1, startMod 0, difference 1, so last is 9.
                    if (start < endInclusive) {
                        int endRemainder = endInclusive % step;
                        // Java's % keeps the dividend's sign, so a negative remainder is shifted
                        // into 0..step-1 before the remainders are compared.
                        if (endRemainder < 0) {
                            endMod = endRemainder + step;
                        } else {
                            endMod = endRemainder;
                        }
                        int startMod = start % step;
                        if (startMod < 0) {
                            startMod += step;
                        }
                        int difference = endMod - startMod;
                        if (difference < 0) {
                            difference += step;
                        }
                        endInclusive -= difference;
                    }
                } else {
                    if (step >= 0) {
                        throw new IllegalArgumentException("Step is zero.");
                    }
                    // Mirror of the positive case: the end is raised to the smallest value
                    // reachable downward from start; for start 10, end 1, step -4: startMod 2,
                    // endRemainder 1, difference 1, so last is 2, giving 10, 6, 2.
                    if (start > endInclusive) {
                        int negatedStep = -step;
                        int startMod = start % negatedStep;
                        if (startMod < 0) {
                            startMod += negatedStep;
                        }
                        int endRemainder = endInclusive % negatedStep;
                        if (endRemainder < 0) {
                            endRemainder += negatedStep;
                        }
                        int difference = startMod - endRemainder;
                        if (difference < 0) {
                            difference += negatedStep;
                        }
                        endInclusive += difference;
                    }
                }
                // When start is not before the end in the step's direction, the bound is kept as
                // given: equal bounds give one element and crossed bounds give an empty sequence.
                this.last = endInclusive;
                this.step = step;
                return;
            }
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        throw new IllegalArgumentException("Step must be non-zero.");
    }

    /**
     * Each call builds a fresh iterator, so the sequence can be walked more than once.
     */
    @Override
    public final Iterator iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step);
    }
}
