/*
 * Stand-in for the language runtime's map building from pairs.
 */
package T;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import S.a_2;

public final class f_2 {
    private f_2() {}

    /** A map from each pair's first to its second, in the pairs' order. */
    public static <K, V> Map<K, V> i0(List<a_2<K, V>> pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (a_2<K, V> pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }
}
