/*
 * Checks the Stream wrapper. of(array) reads the array as it changes, and forEach returns the same
 * stream. map, filter, sorted and distinct give new results while the stream's own order stays
 * 5,1,2,3.
 */
package com.misaza.zhongnengpower.utils.stream;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class StreamTest {

    @Test
    public void callsDoWhatTheirCommentsSay() {
        Integer[] items = {3, 1, 2, 3};
        Stream<Integer> stream = Stream.of(items);
        items[0] = 5; // of(array) is a view of the array
        assertEquals(Arrays.asList(5, 1, 2, 3), stream.toList());

        List<Integer> seen = new ArrayList<>();
        assertSame(stream, stream.forEach(seen::add));
        assertEquals(Arrays.asList(5, 1, 2, 3), seen);
        // Each call starts again from the same four items, so map sees 5,1,2,3 and gives 10,2,4,6
        // as strings.
        assertEquals(Arrays.asList("10", "2", "4", "6"), stream.map(i -> String.valueOf(i * 2)).toList());
        assertEquals(Arrays.asList(5, 3), stream.filter(i -> i > 2).toList());
        assertEquals(4, stream.count());
        // A null comparator sorts by natural order; toArray below shows the stream itself is left
        // unsorted.
        assertEquals(Arrays.asList(1, 2, 3, 5), stream.sorted(null).toList());
        // Sorting is stable: among equal lengths, a stays before d and bb before cc, as in the
        // input.
        assertEquals(Arrays.asList("a", "d", "bb", "cc"),
                Stream.of(new String[]{"bb", "a", "cc", "d"}).sorted(Comparator.comparing(String::length)).toList());
        // of also takes a List, and the duplicate 2 collapses into one set entry.
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), Stream.of(Arrays.asList(2, 1, 2)).distinct().toSet());
        assertArrayEquals(new Object[]{5, 1, 2, 3}, stream.toArray());
        Integer[] typed = stream.toArray(Integer[]::new);
        assertArrayEquals(new Integer[]{5, 1, 2, 3}, typed);
    }
}
