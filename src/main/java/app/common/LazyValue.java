/*
 * Caches the first non-null result of a wrapped supplier using double-checked locking. The
 * volatile value is read without a lock, and only a miss takes the monitor and checks again.
 */
package app.common;

public final class LazyValue<T> implements Supplier<T> {
    public final Supplier<T> supplier;
    public volatile T value;

    public volatile boolean initialized;

    public LazyValue(Supplier<T> supplier) {
        this.initialized = false;
        this.supplier = supplier;
    }

    @Override
    public final T get() {
        T v = this.value;

        // Null marks the unset state, so a supplier that returns null is called again on every
        // get.
        if (v == null) {
            synchronized (this) {
                if ((v = this.value) == null) {
                    this.value = v = this.supplier.get();
                    this.initialized = true;
                }
            }
        }

        return v;
    }
}
