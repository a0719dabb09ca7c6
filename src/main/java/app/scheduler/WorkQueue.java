package app.scheduler;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Ring buffer of tasks with 128 slots.
 */
public final class WorkQueue {
    private volatile Object lastScheduledTask = null;
    private volatile int producerIndex = 0;
    private volatile int consumerIndex = 0;
    /**
     * Blocking tasks (mode 1) currently in the buffer, kept by add, poll and trySteal.
     */
    private volatile int blockingTasksInBuffer = 0;

    /**
     * The task slots
     */
    public final AtomicReferenceArray<Task> buffer = new AtomicReferenceArray<>(128);

    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater
            = AtomicReferenceFieldUpdater.newUpdater(WorkQueue.class, Object.class, "lastScheduledTask");
    public static final AtomicIntegerFieldUpdater producerIndexUpdater
            = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "producerIndex");
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater
            = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "consumerIndex");
    public static final AtomicIntegerFieldUpdater blockingTasksInBufferUpdater
            = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "blockingTasksInBuffer");

    /**
     * Retrieves and removes the head task of this queue
     * or returns {@code null} if this queue is empty.
     */
    public final Task poll() {
        // Retries only when the CAS loses a race or the claimed slot is empty.
        while (true) {
            int consumerIndex = consumerIndexUpdater.get(this);
            int producerIndex = producerIndexUpdater.get(this);

            if (producerIndex - consumerIndex == 0) return null;

            final int index = (consumerIndex & 0x7f);
            // Claiming the index before clearing the slot means add can see free space while the
            // slot is still occupied.
            if (consumerIndexUpdater.compareAndSet(this, consumerIndex, consumerIndex + 1)) {
                Task task = buffer.getAndSet(index, null);

                // trySteal empties slots without moving consumerIndex, so an empty slot is skipped
                // and the loop retries.
                if (null == task) continue;
                if (task.taskContext.getTaskMode() == 1) {
                    blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return task;
            }
        }
    }

    /**
     * Adds the task to this queue or
     * returns the task if the queue is full
     *
     * @return null on success
     */
    public final Task add(Task task) {
        // At most 127 tasks are held, so one of the 128 slots is always free.
        if (producerIndexUpdater.get(this) - consumerIndexUpdater.get(this) == 127) {
            return task;
        }

        // Mode 1 marks a blocking task
        if (task.taskContext.getTaskMode() == 1) {
            blockingTasksInBufferUpdater.incrementAndGet(this);
        }

        // The slot is chosen from producerIndex without claiming it, so calls to add must not
        // overlap.
        int producerIdx = producerIndexUpdater.get(this);
        int index = (producerIdx & 0x7f);

        // Waits until the slot has been cleared
        while (true) {
            if (null == this.buffer.get(index)) {
                break;
            }

            Thread.yield();
        }

        // The slot is written before the index moves, so a poller that sees the new index also
        // sees the task.
        this.buffer.lazySet(index, task);

        producerIndexUpdater.incrementAndGet(this);
        return null;
    }

    /**
     * Takes the task at the given index if its blocking mode matches, else returns null.
     */
    public final Task trySteal(int stealingMode, boolean next) {
        // stealingMode is used as a slot index, masked to 0..127; consumerIndex is not moved.
        int idx = stealingMode & 0x7f;
        Task v = buffer.get(idx);
        // next selects blocking (mode 1) tasks when true and non-blocking ones when false.
        if (v != null && (v.taskContext.getTaskMode() == 1) == next) {
            // Retries only while the slot still holds the same task; once it has changed, null is
            // returned.
            do {
                if (buffer.compareAndSet(idx, v, null)) {
                    if (next) blockingTasksInBufferUpdater.decrementAndGet(this);
                    return v;
                }
            } while (buffer.get(idx) == v);
        }

        return null;
    }
}
