// Stand-in for Google Play services' TaskCompletionSource (compile only).
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> extends CompletionSource<T> {
}
