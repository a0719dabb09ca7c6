// Stand-in for Google Play services' TaskCompletionSource under its shrunk name (compile only):
// completes a task with a result or an exception.
package tasks;

public class CompletionSource<T> {
    public T result;
    public Exception exception;

    public void setResult(T result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
