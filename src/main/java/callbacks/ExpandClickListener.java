package callbacks;

import gamehelper.ClientHelper;

/**
 * One Runnable for several small jobs, chosen by kind: 2 starts a sign-in the user asked for.
 */
public final class ExpandClickListener implements Runnable {
    public final Object target;
    public final int kind;

    public ExpandClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                ((ClientHelper) target).beginUserInitiatedSignIn();
                break;
        }
    }
}
