package app.scheduler;

import kotlinx.coroutines.DebugStringsKt;

public final class DispatchedTask extends Task {
    public final Runnable block;

    public DispatchedTask(Runnable block, long submissionTime, TaskContext taskInfo) {
        super(submissionTime, taskInfo);
        this.block = block;
    }

    @Override
    public final void run() {
        // afterTask() sits in finally so it runs even when the block throws.
        try {
            block.run();
        } finally {
            taskContext.afterTask();
        }
    }

    @Override
    public final String toString() {
        Runnable block = this.block;
        // Shows the block's simple class name and hex address, then the submission time and the task
        // context.
        return "Task[" + block.getClass().getSimpleName() + "@" + DebugStringsKt.getHexAddress(block) + ", " + submissionTime + ", " + taskContext + "]";
    }
}
