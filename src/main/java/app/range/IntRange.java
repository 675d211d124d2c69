/*
 * Gives progressions value equality, a hash and a first..last string. All three ignore step, and
 * every empty range equals every other empty range and hashes to -1.
 */
package app.range;

public final class IntRange extends IntProgression {
    static {
        new IntRange(1, 0, 1);
    }

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof IntRange intRange) {
            // Bounds are compared unless both sides are empty, so 1..9 step 1 equals 1..9 step 4.
            if (!isEmpty() || !intRange.isEmpty()) {
                if (this.first != intRange.first || this.last != intRange.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return isEmpty() ? -1 : (this.first * 31) + this.last;
    }

    public final boolean isEmpty() {
        return this.first > this.last;
    }

    public final String toString() {
        return this.first + ".." + this.last;
    }
}
