/*
 * Stand-in for the language runtime's shared empty map.
 */
package T;

import java.util.Collections;
import java.util.Map;

public final class d_2 {
    private d_2() {}

    public static final Map a = Collections.emptyMap();
}
