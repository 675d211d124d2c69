/*
 * Yields first, first + step and so on, stopping when nextValue equals last, so it never adds step
 * past last. nextExists turns false as last is returned, and a later nextInt throws; remove is
 * unsupported.
 */
package app.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator<Integer> {
    public final int last;
    public boolean nextExists;
    public int nextValue;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasNext = true;
        // An empty progression, such as first 5 and last 1 with step 1, starts with nextExists
        // false and nextValue equal to last, so the first nextInt throws NoSuchElementException.
        if (step > 0 ? first > last : first < last) {
            hasNext = false;
        }
        this.nextExists = hasNext;
        this.nextValue = !hasNext ? last : first;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.nextExists;
    }

    @Override // java.util.Iterator
    public Integer next() {
        return Integer.valueOf(nextInt());
    }

    public int nextInt() {
        int value = this.nextValue;
        if (value == this.last) {
            if (this.nextExists) {
                this.nextExists = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.nextValue = this.step + value;
        }
        return value;
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
