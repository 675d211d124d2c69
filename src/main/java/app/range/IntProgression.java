/*
 * Holds an int progression from first by a non-zero step. The constructor moves last onto the
 * final value actually reached, which IntProgressionIterator needs because it stops only on
 * equality with last. A step of zero or Integer.MIN_VALUE throws.
 */
package app.range;

import java.util.Iterator;

public abstract class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = first;
        // Move last onto the final element actually reached from first with this step.
        if (step > 0) {
            if (first < last) {
                // Forcing each remainder non-negative keeps this right for negative bounds.
                // Example: first 1, last 10, step 4 give remainders 2 and 1 and diff 1, so last
                // becomes 9 and the values are 1, 5, 9.
                int lastMod = last % step;
                int lastRem = lastMod < 0 ? lastMod + step : lastMod;
                int firstMod = first % step;
                int diff = (lastRem - (firstMod < 0 ? firstMod + step : firstMod)) % step;
                last -= diff < 0 ? diff + step : diff;
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (first > last) {
                // Mirror case that raises last: first 10, last 1, step -4 give remainders 2 and 1
                // and diff 1, so last becomes 2 and the values are 10, 6, 2.
                int negStep = -step;
                int firstMod = first % negStep;
                int firstRem = firstMod < 0 ? firstMod + negStep : firstMod;
                int lastMod = last % negStep;
                int diff = (firstRem - (lastMod < 0 ? lastMod + negStep : lastMod)) % negStep;
                last += diff < 0 ? diff + negStep : diff;
            }
        }
        this.last = last;
        this.step = step;
    }

    @Override // java.lang.Iterable
    public final Iterator<Integer> iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step);
    }
}
