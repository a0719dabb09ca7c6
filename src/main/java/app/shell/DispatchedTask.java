package app.shell;

import pending.PendingState;

/**
 * Runs one job on the UI thread, chosen by kind: 1 takes a loaded state to the activity, which
 * reports a finished tutorial to Play Games as its achievement.
 */
public final class DispatchedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public DispatchedTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                if (((PendingState) value).completed) {
                    ((BaseActivity) target).session.unlockAchievement();
                }
                break;
        }
    }
}
