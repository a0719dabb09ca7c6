// Stand-in for Google Play services' task Continuation (compile only).
package com.google.android.gms.tasks;

public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
