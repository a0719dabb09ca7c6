// Stand-in for Google Play services' ObjectWrapper binder (compile only).
package wrapper;

public final class ObjectWrapper {
}
