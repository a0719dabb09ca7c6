package app.common;

import java.util.concurrent.CountDownLatch;

/**
 * Experiment buckets of this install: InitTask fills them in from the stored bits, then opens
 * the latch.
 */
public final class ExperimentBits {
    public static final CountDownLatch ready = new CountDownLatch(1);
    public static volatile long bits;
    public static volatile long[] hashes;

    public enum Experiment {
        EXPERIMENT_0, EXPERIMENT_1, EXPERIMENT_2, EXPERIMENT_3, EXPERIMENT_4, EXPERIMENT_5,
        EXPERIMENT_6,
        /** Posts to the main thread through an async handler. */
        ASYNC_MAIN_HANDLER;

        public final boolean enabled = true;
    }
}
