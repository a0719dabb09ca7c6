package app.scheduler;

import o7.c0_2;

import app.scheduler.g_2;
import app.scheduler.h_2;

public final class DispatchedTask extends g_2 {
    public final Runnable block;

    public DispatchedTask(Runnable block, long submissionTime, h_2 taskInfo) {
        super(submissionTime, taskInfo);
        this.block = block;
    }

    @Override
    public final void run() {
        // e.a() sits in finally so it runs even when the block throws.
        try {
            block.run();
        } finally {
            e.a();
        }
    }

    @Override
    public final String toString() {
        Runnable block = this.block;
        // Shows the block's simple class name and c0_2.d(block), then the fields d and e.
        return "Task[" + block.getClass().getSimpleName() + "@" + c0_2.d(block) + ", " + d + ", " + e + "]";
    }
}
