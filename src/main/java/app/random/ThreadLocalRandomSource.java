/*
 * Kotlin Random whose numbers come from the calling thread's ThreadLocalRandom. getImpl supplies
 * that generator to AbstractPlatformRandom for the methods not overridden here, while the range
 * methods call ThreadLocalRandom directly. Every call fetches current() again, so one instance can
 * be shared between threads, with each thread drawing from its own generator.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.AbstractPlatformRandom;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {

    @Override
    public Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        // Kotlin null-safety check; it fails at once if current() ever returned null.
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }

    @Override
    public double nextDouble(double until) {
        // until is exclusive; ThreadLocalRandom rejects a bound that is not positive with
        // IllegalArgumentException.
        return ThreadLocalRandom.current().nextDouble(until);
    }

    @Override
    public int nextInt(int from, int until) {
        // from is inclusive and until exclusive; from >= until throws IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public long nextLong(long until) {
        return ThreadLocalRandom.current().nextLong(until);
    }

    @Override
    public long nextLong(long from, long until) {
        return ThreadLocalRandom.current().nextLong(from, until);
    }
}
