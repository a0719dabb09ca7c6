/*
 * Value source with a single get, implemented by CachedValue and by the vending check in
 * ClientInfo.
 */
package app.common;

public interface Supplier<T> {
    public T get();
}
