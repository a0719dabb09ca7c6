/*
 * Start-up routine that loads the SDK preferences and sets up the experiment bits. It first loads
 * sdkPrefs, then reads or creates the persisted "expbits" value and derives one hash per enabled
 * experiment. Next it may switch UiUtils to an async main handler and loads the other two holders.
 * Finally it sets state 3 and runs the tasks that were queued before init.
 */
package app.common;

import android.os.Looper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import util.Hashes;

public final class InitTask implements Runnable {
    public final AppBrainPrefs prefs;

    public InitTask(AppBrainPrefs prefs) {
        this.prefs = prefs;
    }

    @Override
    public final void run() {
        // sdkPrefs is loaded first because expbits is stored in it.
        AppBrainPrefs.PrefsHolder.load(this.prefs.sdkPrefs);
        PrefsStore sdkPrefs = this.prefs.sdkPrefs.prefs;
        String packageName = AppContext.get().getPackageName();
        CountDownLatch countDownLatch = ExperimentBits.ready;
        boolean hasBits;
        synchronized (sdkPrefs) {
            // The key counts as present whether it is stored as a string or as a long.
            hasBits = sdkPrefs.stringValues.containsKey("expbits") || sdkPrefs.longValues.containsKey("expbits");
        }
        if (!hasBits) {
            // New bits come from hashing the package name plus a random hex suffix, and they are
            // saved so later starts reuse them.
            long bits = ExperimentBits.bits =
                    Hashes.hashToLong(packageName + Long.toHexString(new SecureRandom().nextLong()));
            PrefsEditor prefsEditor = new PrefsEditor(sdkPrefs);
            prefsEditor.putLong("expbits", bits);
            prefsEditor.apply();
        } else {
            ExperimentBits.bits = sdkPrefs.getLong("expbits", -1L);
        }

        // Disabled experiments keep a hash of 0.
        ExperimentBits.hashes =
                new long[ExperimentBits.Experiment.values().length];
        String bitsHex = Long.toHexString(ExperimentBits.bits);
        for (int i = 0; i < ExperimentBits.hashes.length; i++) {
            if (ExperimentBits.Experiment.values()[i].enabled) {
                ExperimentBits.hashes[i] =
                        Hashes.hashToLong(bitsHex + Integer.toString(i));
            }
        }

        // Threads waiting on ExperimentBits.ready are released only after every hash is filled in.
        ExperimentBits.ready.countDown();

        // Experiment 7 (parity of its hash read as unsigned) enables the async main handler
        long hash = ExperimentBits.hashes[7];
        // Clearing the sign bit keeps the remainder non-negative. For example, a hash of -1
        // becomes 0x7FFF...FFFF, which is odd, and a disabled experiment's 0 is even.
        if ((int) ((hash < 0L ? hash ^ 0x8000000000000000L : hash) % 2) == 1) {
            UiUtils.mainHandler =
                    PlatformSupport.getInstance().createHandler(Looper.getMainLooper());
        }

        AppBrainPrefs.PrefsHolder.load(this.prefs.intPrefs);
        AppBrainPrefs.PrefsHolder.load(this.prefs.extPrefs);
        // State 3 is set before either queue is drained, so any task enqueued later is refused and
        // run directly.
        this.prefs.state = 3;
        UiUtils.postToMain(new Runnable() {
            @Override
            public final void run() {
                for (Runnable runnable : (ArrayList<Runnable>) AppBrainPrefs.PendingQueue
                        .drain(prefs.mainQueue)) {
                    runnable.run();
                }
            }
        });

        // Background tasks run here on the init thread, while main-queue tasks wait for the posted
        // runnable.
        for (Runnable task : (ArrayList<Runnable>) AppBrainPrefs.PendingQueue
                .drain(this.prefs.backgroundQueue)) {
            task.run();
        }
    }
}
