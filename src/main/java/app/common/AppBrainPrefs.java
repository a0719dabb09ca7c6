/*
 * Coordinates SDK start-up around three named preference holders, two queues of deferred tasks and
 * a shared state number. Before init, state is 1, and checkInit is built to reject that. Tasks
 * passed to runOnMain or runAfterInit are parked in the queues. InitTask later fills each holder
 * through PrefsHolder.load, sets state to 3 and drains both queues. From then on, enqueue refuses
 * new tasks and the callers run them themselves. While state is 2, PrefsHolder.getPrefs blocks
 * until the holder it was asked for has loaded.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class AppBrainPrefs {
    /**
     * Shared instance that CachedValue, RefreshTask and ValueWriter all read the sdkPrefs holder
     * from.
     */
    public static final AppBrainPrefs INSTANCE = new AppBrainPrefs();
    public final PrefsHolder sdkPrefs = new PrefsHolder("ab_sdk_pref");
    public final PrefsHolder intPrefs = new PrefsHolder("ab_pref_int");
    public final PrefsHolder extPrefs = new PrefsHolder("ab_pref_ext");
    /**
     * Holds runAfterInit tasks, which InitTask runs on the main thread once loading is finished.
     */
    public final PendingQueue mainQueue = new PendingQueue();
    /**
     * Holds runOnMain tasks, which InitTask runs on its own thread straight after setting state 3.
     */
    public final PendingQueue backgroundQueue = new PendingQueue();
    /**
     * 1 means init has not been called, 3 means every holder is loaded and the queues have been
     * drained; only state 2 makes getPrefs wait.
     */
    public volatile int state = 1;
    /** The app's context, set at start-up. */
    public volatile Context context;


    public final class PendingQueue {
        public final ArrayList tasks;
        public PendingQueue() {
            this.tasks = new ArrayList<>();
        }

        /**
         * Copies and clears under the queue lock so the caller can run the snapshot outside the
         * lock.
         */
        public static ArrayList drain(PendingQueue queue) {
            synchronized (queue) {
                ArrayList list = new ArrayList<>(queue.tasks);
                queue.tasks.clear();
                return list;
            }
        }

        /**
         * InitTask sets state 3 before it drains, and this check and drain share the queue lock,
         * so a task either gets into a drain or is refused; it is never stranded in the list.
         */
        public static boolean enqueue(PendingQueue queue, Runnable block) {
            synchronized (queue) {
                if (queue.appBrainPrefs().state == 3) {
                    return false;
                } else {
                    queue.tasks.add(block);
                    return true;
                }
            }
        }

        private AppBrainPrefs appBrainPrefs() {
            return AppBrainPrefs.this;
        }
    }

    public final class PrefsHolder {
        public final String name;
        public volatile PrefsStore prefs;
        public final CountDownLatch ready;

        public PrefsHolder(String name) {
            this.name = name;
            this.ready = new CountDownLatch(1);
        }

        /**
         * A timeout is turned into an InterruptedException so that a timeout and a real interrupt
         * both end in the same RuntimeException.
         */
        public final void awaitLoaded() {
            try {
                if (!this.ready.await(1L, TimeUnit.MINUTES)) {
                    throw new InterruptedException();
                }
            } catch (InterruptedException ignored) {
                throw new RuntimeException(
                        "Timeout waiting for SharedPreferences to initialize.");
            }
        }

        /**
         * Returns null without waiting when the store is unset and state is 1 or 3; only in state
         * 2 does it block, for up to one minute.
         */
        public static PrefsStore getPrefs(PrefsHolder holder) {
            PrefsStore store = holder.prefs;
            if (store == null) {
                if (holder.appBrainPrefs().state == 2) {
                    holder.awaitLoaded();
                    store = holder.prefs;
                }
            }

            return store;
        }

        /**
         * Holders with the same name share one PrefsStore through the INSTANCES map. The store is
         * published before the latch opens, so waiters released by countDown see it.
         */
        public static void load(PrefsHolder prefs) {
            String name = prefs.name;
            Context context = AppContext.get();

            PrefsStore prefsStore;
            synchronized (PrefsStore.INSTANCES) {
                prefsStore = PrefsStore.INSTANCES.get(name);
                if (prefsStore == null) {
                    prefsStore =
                            PrefsStore.open(context, name);
                    PrefsStore.INSTANCES.put(name, prefsStore);
                }
            }

            prefs.prefs = prefsStore;
            prefs.ready.countDown();
        }

        private AppBrainPrefs appBrainPrefs() {
            return AppBrainPrefs.this;
        }
    }


    public AppBrainPrefs() {
        new AtomicReference<>();
    }

    /**
     * On the main thread the edits are applied asynchronously; on any other thread commit writes
     * them synchronously.
     */
    public static void applyEdits(SharedPreferences.Editor prefs) {
        if (UiUtils.isOnMainThread()) {
            prefs.apply();
        } else {
            prefs.commit();
        }
    }

    /**
     * The SDK's own store (sdkPrefs) as PrefsHolder.getPrefs gives it, whatever the context.
     */
    public static final class Loader {
        public static PrefsStore sdkStore(Context context) {
            return PrefsHolder.getPrefs(INSTANCE.sdkPrefs);
        }
    }

    public final void checkInit() {
        Preconditions.checkArgument("AppBrainPrefs init not called", this.state != 1);
    }

    /**
     * Before InitTask finishes, the block is only queued. Afterwards it runs at once on a
     * background thread: through BackgroundTask when called from the main thread, otherwise on the
     * caller's thread.
     */
    public final void runOnMain(final Runnable block) {
        checkInit();
        if (!PendingQueue.enqueue(this.backgroundQueue, block)) {
            if (UiUtils.isOnMainThread()) {
                BackgroundTask.execute(block);
            } else {
                block.run();
            }
        }
    }

    /**
     * Once init is done the task goes straight to UiUtils.runOnMainThread instead of being queued.
     */
    public final void runAfterInit(Runnable task) {
        checkInit();
        if (!PendingQueue.enqueue(this.mainQueue, task)) {
            UiUtils.runOnMainThread(task);
        }
    }
}
