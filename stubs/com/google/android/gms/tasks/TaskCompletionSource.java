// Stand-in for Google Play services' TaskCompletionSource (compile only): the completion of a task
// with a result or an exception, which nothing here waits for.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    public void setResult(T result) {
    }

    public void setException(Exception exception) {
    }
}
