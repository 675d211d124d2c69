/*
 * Returns the calling thread's ThreadLocalRandom from b(), so no generator is shared between
 * threads.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends a0.a_2 {
    @Override // a0.a_2
    public Random b() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        K.a_2.i(current, "current()");
        return current;
    }
}
