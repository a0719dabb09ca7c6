// Stand-in for Google Play services' task Continuation (compile only).
package tasks;

public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
