package app.common;

    /**
     * AppProperties posts this with runOnMain as the last step of its constructor.
     */
    public final class PrefetchTask implements Runnable {
        public final AppProperties owner;

        public PrefetchTask(AppProperties owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            // Computes the install flag ahead of its first use
            this.owner.installFlag.get();
        }
    }
