package app.random;

import static org.junit.Assert.assertSame;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class ThreadLocalRandomProviderTest {
    @Test
    public void givesTheCallingThreadsRandom() throws InterruptedException {
        ThreadLocalRandomProvider provider = new ThreadLocalRandomProvider();
        assertSame(ThreadLocalRandom.current(), provider.b());

        AtomicReference<Random[]> other = new AtomicReference<>();
        Thread thread = new Thread(() -> other.set(new Random[]{provider.b(), ThreadLocalRandom.current()}));
        thread.start();
        thread.join();
        assertSame(other.get()[1], other.get()[0]);
    }
}
