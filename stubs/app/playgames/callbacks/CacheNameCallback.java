// Stand-in for a Play Games binder callback type (compile only).
package app.playgames.callbacks;

public interface CacheNameCallback {
}
