/*
 * Checks that ThreadLocalRandomProvider.getImpl answers with the calling thread's
 * ThreadLocalRandom, both on the test thread and on a second thread.
 */
package app.random;

import static org.junit.Assert.assertSame;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On the Android host: Kotlin's Random reads android.os.Build, which only Robolectric can set up. */
@RunWith(RobolectricTestRunner.class)
public class ThreadLocalRandomProviderTest {
    @Test
    public void givesTheCallingThreadsRandom() throws InterruptedException {
        ThreadLocalRandomProvider provider = new ThreadLocalRandomProvider();
        assertSame(ThreadLocalRandom.current(), provider.getImpl());

        AtomicReference<Random[]> other = new AtomicReference<>();
        // Both values are read inside the second thread, and join makes its write to other visible
        // before the assertion reads it.
        Thread thread = new Thread(
                () -> other.set(new Random[]{provider.getImpl(), ThreadLocalRandom.current()}));
        thread.start();
        thread.join();
        assertSame(other.get()[1], other.get()[0]);
    }
}
