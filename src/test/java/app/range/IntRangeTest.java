/*
 * Tests IntRange's stepping in both directions, empty ranges, rejected steps, and its equals,
 * hashCode and toString, which in these cases depend on the first value and the last value
 * actually reached rather than on the step or the given bound.
 */
package app.range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class IntRangeTest {
    private static List<Integer> values(IntRange range) {
        List<Integer> values = new ArrayList<>();
        for (Iterator<Integer> it = range.iterator(); it.hasNext(); ) {
            values.add(it.next());
        }
        return values;
    }

    @Test
    public void stepsUpToTheLastValueReached() {
        // The end bound need not be hit: 1, 5, 9 stops because 13 passes 10, and 10, 6, 2 stops
        // because -2 passes 1.
        assertEquals(List.of(1, 5, 9), values(new IntRange(1, 10, 4)));
        assertEquals(List.of(10, 6, 2), values(new IntRange(10, 1, -4)));
        assertEquals(List.of(-7, -4, -1), values(new IntRange(-7, 0, 3)));
    }

    @Test
    public void emptyRangeYieldsNothing() {
        // The cast gives access to the primitive nextInt; start 5 above end 1 with a positive step
        // is empty.
        IntProgressionIterator it = (IntProgressionIterator) new IntRange(5, 1, 1).iterator();
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::nextInt);
        assertThrows(UnsupportedOperationException.class, it::remove);
    }

    @Test
    public void zeroAndMinValueStepsThrow() {
        assertThrows(IllegalArgumentException.class, () -> new IntRange(1, 5, 0));
        assertThrows(IllegalArgumentException.class, () -> new IntRange(1, 5, Integer.MIN_VALUE));
    }

    @Test
    public void equalityHashAndTextIgnoreStep() {
        assertEquals(new IntRange(1, 9, 1), new IntRange(1, 9, 4));
        assertEquals(new IntRange(1, 9, 1).hashCode(), new IntRange(1, 9, 4).hashCode());
        assertNotEquals(new IntRange(1, 9, 1), new IntRange(1, 8, 1));
        // Two empty ranges are equal whatever their bounds, and an empty range hashes to -1.
        assertEquals(new IntRange(5, 1, 1), new IntRange(9, 0, 2));
        assertEquals(-1, new IntRange(5, 1, 1).hashCode());
        assertEquals("1..9", new IntRange(1, 10, 4).toString());
    }
}
