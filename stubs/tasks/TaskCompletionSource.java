// Stand-in for Google Play services' TaskCompletionSource (compile only).
package tasks;

public class TaskCompletionSource<T> extends CompletionSource<T> {
}
