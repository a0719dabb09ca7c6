// Stand-in for Google Play services' TaskCompletionSource under its shrunk name (compile only):
// the completion of a task with a result or an exception, which nothing here waits for.
package com.google.android.gms.tasks;

public class CompletionSource<T> {
    public void setResult(T result) {
    }

    public void setException(Exception exception) {
    }
}
